package com.synerex.callcustomize.ui.activities.splash;

import android.view.View;

import com.synerex.callcustomize.AppRule;
import com.synerex.callcustomize.data.model.PreviewItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Rule public AppRule rule = new AppRule();

    @Test
    public void firstLaunchWithoutServerStoresBundledContentAndReachesSubscriptionCheck() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View start = activity.findViewById(com.granny.game.horror.R.id.imageViewStart);
        AppRule.waitFor(() -> start.getVisibility() == View.VISIBLE);

        assertTrue(AppRule.get(rule.data().isInitialized()));
        List<PreviewItem> items = AppRule.get(rule.data().getPreviewItems());
        assertEquals("file:///android_asset/backgrounds/red.png", items.get(0).getPreviewImage());
        assertEquals(4, items.size());
        assertNull(items.get(3).getPreviewImage());
        assertEquals("content-1", rule.data().getCustomPath());
    }
}
