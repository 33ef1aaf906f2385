/*
 * Robolectric tests of the call features. They cover the PHONE_STATE receiver, which starts
 * CallingService only while the stored token decrypts to YES, and the call counter, which wraps
 * after five calls and starts CheckingService. They also cover the caller overlay with its contact
 * lookup and its answer and reject buttons, the notification listener that fires the answer action
 * of a call notification, the cipher round trip under keys from the native getToken, and the
 * purchase check on a billing bundle. Values in AppPrefs are stored encrypted, so the tests seal
 * inputs and open results with keys from AppRule.tokenKey for the app's key.
 */
package com.synerex.callcustomize.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.ContactsContract;
import android.service.notification.StatusBarNotification;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.granny.game.horror.R;
import com.synerex.callcustomize.AppRule;
import com.synerex.callcustomize.data.source.prefs.AppPrefs;
import com.synerex.callcustomize.stubs.StubContactsProvider;
import com.synerex.callcustomize.util.AppUtils;
import com.synerex.callcustomize.util.CryptoUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallTest {
    @Rule public AppRule rule = new AppRule();

    /**
     * Opens a stored pref value with the key that getToken returns for this app's key when the
     * encrypt flag is false.
     */
    private String decrypt(String stored) throws Exception {
        return CryptoUtils.decrypt(stored, AppRule.tokenKey(AppUtils.getAppKey(rule.app), false));
    }

    /** Sends the PHONE_STATE broadcast the system sends and returns the services it started. */
    private List<String> call(String state, String number) {
        // Clears earlier starts, so the returned list holds only what this one broadcast started.
        shadowOf(rule.app).clearStartedServices();
        rule.app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // The receiver runs on the main looper, so the looper must be idled before the started
        // services are read.
        ShadowLooper.idleMainLooper();
        return shadowOf(rule.app).getAllStartedServices().stream()
                .map(i -> i.getComponent().getClassName()).collect(Collectors.toList());
    }

    @Test
    public void ringingWithYesTokenStartsCallingServiceAndWithoutTokenNothing() throws Exception {
        // With no token stored, a ringing call starts no service at all.
        assertEquals(new ArrayList<>(), call(TelephonyManager.EXTRA_STATE_RINGING, "5551234"));

        // The token is sealed with the encrypt-side key, and only when it opens to YES does
        // ringing start CallingService.
        new AppPrefs(rule.app).setToken(CryptoUtils.encrypt("YES", AppRule.tokenKey(AppUtils.getAppKey(rule.app), true)));
        assertEquals(Arrays.asList(CallingService.class.getName()), call(TelephonyManager.EXTRA_STATE_RINGING, "5551234"));
        Intent intent = shadowOf(rule.app).getNextStartedService();
        // The receiver passes RINGING as state 1, the same int the overlay tests below send
        // directly, and they send 0 for idle.
        assertEquals(1, intent.getIntExtra("state", -1));
        assertEquals("5551234", intent.getStringExtra("number"));
    }

    @Test
    public void sixthCallWrapsCounterAndCheckingServiceStoresNoSoTheOverlayStops() throws Exception {
        AppPrefs prefs = new AppPrefs(rule.app);
        prefs.setToken(CryptoUtils.encrypt("YES", AppRule.tokenKey(AppUtils.getAppKey(rule.app), true)));
        // Each of the first five calls starts CallingService and raises the stored, encrypted
        // counter by one, so it reads 1 after the first call and 5 after the fifth.
        for (int i = 1; i <= 5; i++) {
            assertEquals(Arrays.asList(CallingService.class.getName()), call(TelephonyManager.EXTRA_STATE_RINGING, "1"));
            assertEquals(String.valueOf(i), decrypt(prefs.getRepeat()));
        }
        // The sixth call sets the counter back to 0 and, among the services it starts, starts
        // CheckingService.
        List<String> started = call(TelephonyManager.EXTRA_STATE_RINGING, "1");
        assertTrue(started.contains(CheckingService.class.getName()));
        assertEquals("0", decrypt(prefs.getRepeat()));

        // Robolectric only records started services, so CheckingService is built and run here
        // directly; once it stores NO, ringing no longer starts the overlay.
        Robolectric.buildService(CheckingService.class).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("NO", decrypt(prefs.getToken()));
        assertFalse(call(TelephonyManager.EXTRA_STATE_RINGING, "1").contains(CallingService.class.getName()));
    }

    @Test
    public void callingServiceShowsContactOverlayAndIdleRemovesIt() {
        // The contact goes into the contacts provider that AppRule installed, so the overlay's
        // lookup of 5551234 finds Granny.
        StubContactsProvider.addContact("Granny", null, "5551234");
        Intent ringing = new Intent(rule.app, CallingService.class).putExtra("state", 1).putExtra("number", "5551234");
        ServiceController<CallingService> controller = Robolectric.buildService(CallingService.class, ringing).create().startCommand(0, 1);
        // Reads the views the service added through the window manager, where exactly one overlay
        // is expected.
        ShadowWindowManagerImpl wm = Shadow.extract(controller.get().getSystemService(WindowManager.class));
        List<View> views = wm.getViews();
        assertEquals(1, views.size());
        TextView name = views.get(0).findViewById(R.id.textViewName);
        // The name only appears after the contact lookup returns, so the test polls the main
        // looper until it is set.
        AppRule.waitFor(() -> "Granny".contentEquals(name.getText()));
        assertEquals("5551234", ((TextView) views.get(0).findViewById(R.id.textViewNumber)).getText().toString());
        Notification foreground = shadowOf(controller.get()).getLastForegroundNotification();
        // The foreground notification must use a channel that the app has created, because the
        // platform rejects foreground notifications on an unknown channel.
        assertNotNull(rule.app.getSystemService(NotificationManager.class).getNotificationChannel(foreground.getChannelId()));

        // A second start of the same service with state 0 is the idle path, which must remove the
        // overlay and make the service stop itself.
        controller.withIntent(new Intent(rule.app, CallingService.class).putExtra("state", 0)).startCommand(0, 2);
        AppRule.waitFor(() -> shadowOf(controller.get()).isStoppedBySelf());
        assertTrue(wm.getViews().isEmpty());
    }

    /** Records the calls the overlay's buttons make, which Robolectric's own TelecomManager shadow drops. */
    @Implements(TelecomManager.class)
    public static class RecordingTelecomManager extends ShadowTelecomManager {
        /**
         * Static because Robolectric creates the shadow instance itself, and the test clears the
         * list before use.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        @Override
        protected void acceptRingingCall() {
            calls.add("answer");
        }

        @Implementation
        @Override
        public boolean endCall() {
            calls.add("reject");
            return true;
        }
    }

    /** The contacts stand-in, keeping each cursor it hands out. */
    public static class KeptCursors extends StubContactsProvider {
        /**
         * Static because Robolectric creates the provider instance, and the test clears the list
         * before use.
         */
        static final List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            cursors.add(cursor);
            return cursor;
        }
    }

    @Test
    @Config(shadows = RecordingTelecomManager.class)
    public void overlayButtonsAnswerAndRejectThroughTelecomManagerOnceAllowed() {
        RecordingTelecomManager.calls.clear();
        KeptCursors.cursors.clear();
        // Replaces the provider that AppRule registered with this recording subclass under the
        // same authority.
        Robolectric.setupContentProvider(KeptCursors.class, ContactsContract.AUTHORITY);
        Intent ringing = new Intent(rule.app, CallingService.class).putExtra("state", 1).putExtra("number", "5551234");
        ServiceController<CallingService> controller = Robolectric.buildService(CallingService.class, ringing).create().startCommand(0, 1);
        ShadowWindowManagerImpl wm = Shadow.extract(controller.get().getSystemService(WindowManager.class));
        View answer = wm.getViews().get(0).findViewById(R.id.imageViewAnswer);
        View reject = wm.getViews().get(0).findViewById(R.id.imageViewReject);
        // A caller not in the contacts: the empty lookup is closed too.
        AppRule.waitFor(() -> KeptCursors.cursors.size() == 1 && KeptCursors.cursors.get(0).isClosed());

        // Without ANSWER_PHONE_CALLS, the taps reach no TelecomManager call and both buttons stay
        // enabled.
        reject.performClick();
        answer.performClick();
        assertEquals(new ArrayList<>(), RecordingTelecomManager.calls);
        assertTrue(answer.isEnabled() && reject.isEnabled());
        // After the grant, reject and answer are recorded in tap order, and the reject button is
        // disabled once it has been used.
        shadowOf(rule.app).grantPermissions(Manifest.permission.ANSWER_PHONE_CALLS);
        reject.performClick();
        answer.performClick();
        assertEquals(Arrays.asList("reject", "answer"), RecordingTelecomManager.calls);
        assertFalse(reject.isEnabled());
    }

    @Test
    public void notifyServiceSendsTheAnswerActionOfTheCallNotification() {
        // Two actions in Decline then Answer order, each a distinct broadcast, so the broadcast
        // that was sent shows which action the service chose.
        PendingIntent decline = PendingIntent.getBroadcast(rule.app, 1, new Intent("decline"), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent answer = PendingIntent.getBroadcast(rule.app, 2, new Intent("answer"), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(rule.app, "calls")
                .addAction(new Notification.Action.Builder(null, "Decline", decline).build())
                .addAction(new Notification.Action.Builder(null, "Answer", answer).build())
                .setCategory(Notification.CATEGORY_CALL)
                .build();
        ServiceController<NotifyService> controller = Robolectric.buildService(NotifyService.class).create();
        // Posted first as a call-category notification from the dialer package, carrying the
        // actions that action 10 is meant to find.
        controller.get().onNotificationPosted(new StatusBarNotification("com.android.dialer", "com.android.dialer", 1, null,
                Process.myUid(), 0, notification, Process.myUserHandle(), null, 0));
        // Another app's notification after the call's.
        controller.get().onNotificationPosted(new StatusBarNotification("com.example.chat", "com.example.chat", 2, null,
                Process.myUid(), 0, new Notification.Builder(rule.app, "chat").build(), Process.myUserHandle(), null, 0));

        // Action 10 asks for the answer, and only the answer broadcast may go out: neither decline
        // nor anything from the later chat notification is sent.
        controller.withIntent(new Intent().putExtra("action", 10)).startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        List<String> sent = shadowOf(rule.app).getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList());
        assertEquals(Arrays.asList("answer"), sent);
    }

    @Test
    public void cryptoRoundTripsUnderTheNativeKeyAndFailsUnderAnother() throws Exception {
        // Keys for device-1 with the encrypt and decrypt flags must open each other's output,
        // while the device-2 key must make decrypt throw.
        String sealed = CryptoUtils.encrypt("YES", AppRule.tokenKey("device-1", true));
        assertEquals("YES", CryptoUtils.decrypt(sealed, AppRule.tokenKey("device-1", false)));
        try {
            CryptoUtils.decrypt(sealed, AppRule.tokenKey("device-2", false));
            fail("decrypted under another device's key");
        } catch (Exception expected) {
        }
    }

    @Test
    public void hasPurchaseNeedsAnOkResponseListingTheSku() {
        String sku = "com.grannysubcall";
        // hasPurchase needs a non-null bundle, RESPONSE_CODE 0 and an item list that contains the
        // SKU; a null bundle, a missing or empty list, or a nonzero code such as 6 each give
        // false.
        assertFalse(AppUtils.hasPurchase(null, sku));
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        assertFalse(AppUtils.hasPurchase(bundle, sku));
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
        assertFalse(AppUtils.hasPurchase(bundle, sku));
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(Arrays.asList("other", sku)));
        assertTrue(AppUtils.hasPurchase(bundle, sku));
        bundle.putInt("RESPONSE_CODE", 6);
        assertFalse(AppUtils.hasPurchase(bundle, sku));
    }
}
