/*
 * Tests how SplashActivity reacts to the subscription state reported by the billing stub held in
 * AppRule. When the user is unpaid, the start and close buttons are shown and an encrypted "NO"
 * token is stored. When the subscription is owned, MainActivity opens, the splash finishes and
 * "YES" is stored. Pressing start launches the stub's buy intent with request code 1111. A result
 * without purchase data shows an error toast, while one naming the subscription opens main.
 */
package com.synerex.callcustomize.ui.activities.splash;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import com.granny.game.horror.R;
import com.synerex.callcustomize.AppRule;
import com.synerex.callcustomize.data.source.prefs.AppPrefs;
import com.synerex.callcustomize.ui.activities.main.MainActivity;
import com.synerex.callcustomize.util.AppUtils;
import com.synerex.callcustomize.util.CryptoUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    @Rule public AppRule rule = new AppRule();

    /** The stored token, decrypted with the key the app's native getToken gives. */
    private String storedToken() throws Exception {
        return CryptoUtils.decrypt(new AppPrefs(rule.app).getToken(), AppRule.tokenKey(AppUtils.getAppKey(rule.app), false));
    }

    private SplashActivity startUnpaid() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View start = activity.findViewById(R.id.imageViewStart);
        // For an unpaid user the start button becomes visible only after the billing check, so
        // waiting on it means the check and token write are done.
        AppRule.waitFor(() -> start.getVisibility() == View.VISIBLE);
        return activity;
    }

    private void assertOpensMain(SplashActivity activity) {
        // getNextStartedActivity removes the intent it returns and gives null if none was started,
        // so call this once per start.
        Intent next = shadowOf(rule.app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void unpaidStartShowsStartAndCloseAndStoresNo() throws Exception {
        SplashActivity activity = startUnpaid();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageViewClose).getVisibility());
        // Null confirms the splash launched no activity and stays on screen.
        assertNull(shadowOf(rule.app).getNextStartedActivity());
        assertEquals("NO", storedToken());
    }

    @Test
    public void subscribedStartOpensMainAndStoresYes() throws Exception {
        // The stub's getPurchases now lists this SKU, so the check sees an owned subscription.
        rule.billing.setOwned("com.grannysubcall");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Subscribed users never see the start button, so the wait is on finishing instead.
        AppRule.waitFor(activity::isFinishing);

        assertOpensMain(activity);
        assertEquals("YES", storedToken());
    }

    @Test
    public void purchaseFlowStartsBuyIntentAndHandlesItsResult() throws Exception {
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android; the intent's contents
        // don't matter, only its sender identity.
        PendingIntent buy = PendingIntent.getActivity(rule.app, 0, new Intent("buy"), PendingIntent.FLAG_IMMUTABLE);
        // With a buy intent set, the stub's getBuyIntent answers code 0 with it instead of 1 and
        // null.
        rule.billing.setBuyIntent(buy);
        SplashActivity activity = startUnpaid();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.imageViewStart).performClick();
        assertEquals(1111, shadow.getLastIntentSenderRequest().requestCode);
        assertEquals(buy.getIntentSender(), shadow.getLastIntentSenderRequest().intentSender);
        // Clearing the queue ensures the null check below sees only activities started by the
        // result handling.
        shadowOf(rule.app).clearNextStartedActivities();

        // RESULT_OK alone is not enough: without INAPP_PURCHASE_DATA the splash shows
        // purchases_error and stays.
        shadow.callOnActivityResult(1111, Activity.RESULT_OK, new Intent());
        assertEquals(rule.app.getString(R.string.purchases_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(rule.app).getNextStartedActivity());

        shadow.callOnActivityResult(1111, Activity.RESULT_OK,
                new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"com.grannysubcall\"}"));
        assertOpensMain(activity);
        assertEquals("YES", storedToken());
    }
}
