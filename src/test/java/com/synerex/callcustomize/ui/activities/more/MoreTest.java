/*
 * Robolectric tests of the More screen. With the bundled config it lists two apps by title, and a
 * tap opens that app's store page through a market URI; with an empty app list it shows the empty
 * view instead. Both tests store the config first, as the splash screen does, and poll the main
 * looper until the list or the empty view appears.
 */
package com.synerex.callcustomize.ui.activities.more;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.granny.game.horror.R;
import com.synerex.callcustomize.AppRule;
import com.synerex.callcustomize.data.model.ContentConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    @Rule public AppRule rule = new AppRule();

    private static String title(RecyclerView list, int row) {
        // Reads the title at that child index of the laid-out rows, which matches the adapter
        // position only while no row has scrolled off.
        return ((TextView) list.getChildAt(row).findViewById(R.id.titleView)).getText().toString();
    }

    @Test
    public void listsTheConfiguredAppsAndOpensTheTappedOnesStorePage() {
        rule.store(AppRule.get(rule.data().loadConfig()));
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for both rows to exist and for the second row's title to be set, not just for the
        // row to be present.
        AppRule.waitFor(() -> list.getChildCount() == 2 && title(list, 1).length() > 0);

        assertEquals("Flashlight", title(list, 0));
        assertEquals("Wallpapers", title(list, 1));
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());

        list.getChildAt(1).performClick();
        Intent intent = shadowOf(rule.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=com.synerex.wallpapers"), intent.getData());
    }

    @Test
    public void noAppsShowsTheEmptyViewAndHidesTheLoadingView() {
        ContentConfig bundled = AppRule.get(rule.data().loadConfig());
        // Keeps the bundled backgrounds and dialog but stores no apps.
        rule.store(new ContentConfig(bundled.getContents(), bundled.getPurchaseDialog(), new ArrayList<>()));
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        View empty = activity.findViewById(R.id.emptyView);
        AppRule.waitFor(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
        // An empty app list lays out no rows at all.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildCount());
    }
}
