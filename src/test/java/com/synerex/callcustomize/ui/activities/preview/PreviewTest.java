/*
 * Checks that applying a background from PreviewActivity makes it the selected one. The test opens
 * the preview for item 1 with the same extras the app uses and recreates it as on a rotation. It
 * clicks apply, then checks both the DataSource's selected index and the "selected_url" shared
 * preference. Reopening the now-selected item must hide apply, and each back press must still
 * finish the screen with RESULT_OK.
 */
package com.synerex.callcustomize.ui.activities.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.granny.game.horror.R;
import com.synerex.callcustomize.AppRule;
import com.synerex.callcustomize.data.model.PreviewItem;
import com.synerex.callcustomize.data.source.DataSource;
import com.synerex.callcustomize.data.source.remote.PrefsNames;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    @Rule public AppRule rule = new AppRule();

    /** Opens the preview as PreviewActivity.start does and waits until its image has loaded. */
    private ActivityController<PreviewActivity> open(PreviewItem item, int position) {
        Intent intent = new Intent(rule.app, PreviewActivity.class).putExtra("background", item).putExtra("position", position);
        // setup() drives the activity through create, start and resume, so its views exist before
        // the wait below.
        ActivityController<PreviewActivity> controller = Robolectric.buildActivity(PreviewActivity.class, intent).setup();
        // The image loads asynchronously; the loading view turning GONE is the sign it is done, so
        // later assertions don't race it.
        AppRule.waitFor(() -> controller.get().findViewById(R.id.loadingView).getVisibility() == View.GONE);
        return controller;
    }

    /** Back, as the user leaves the preview: the result it gives. */
    private static int back(ActivityController<PreviewActivity> controller) {
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        // The result code is read from the shadow before teardown, while the finishing activity is
        // still live.
        int result = shadowOf(controller.get()).getResultCode();
        // Full teardown keeps this instance from overlapping the next open() in the same test.
        controller.pause().stop().destroy();
        return result;
    }

    @Test
    public void applyMakesPreviewedBackgroundTheSelectedOne() {
        DataSource data = rule.data();
        rule.store(AppRule.get(data.loadConfig()));
        PreviewItem blue = AppRule.get(data.getPreviewItems()).get(1);

        ActivityController<PreviewActivity> first = open(blue, 1);
        // Turned, the screen binds the same view model again and still offers apply.
        first.recreate();
        // recreate() builds a new activity instance that loads again, so the wait is repeated and
        // first.get() is read only afterwards.
        AppRule.waitFor(() -> first.get().findViewById(R.id.loadingView).getVisibility() == View.GONE);
        PreviewActivity activity = first.get();
        View apply = activity.findViewById(R.id.applyButton);
        assertEquals(View.VISIBLE, apply.getVisibility());
        // 255 is full image opacity, checked to be sure apply is not shown dimmed.
        assertEquals(255, ((ImageView) apply).getImageAlpha());
        apply.performClick();
        assertTrue(data.isSelectedIndex(1));
        // The "" default makes a missing key fail the comparison instead of returning null.
        assertEquals(blue.getLargeImage(), rule.app.getSharedPreferences(PrefsNames.prefsName, Context.MODE_PRIVATE)
                .getString("selected_url", ""));
        assertEquals(Activity.RESULT_OK, back(first));

        // Reopening the already-applied item: apply must now be hidden, yet back still reports
        // RESULT_OK.
        ActivityController<PreviewActivity> again = open(blue, 1);
        assertEquals(View.GONE, again.get().findViewById(R.id.applyButton).getVisibility());
        assertEquals(Activity.RESULT_OK, back(again));
    }
}
