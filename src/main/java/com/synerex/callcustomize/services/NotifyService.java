/*
 * Watches posted notifications and keeps the latest one in the call category. When started with
 * action 10, it answers the ringing call by firing that notification's action titled Answer. If
 * there is no such notification or action, or sending fails, it dispatches a headset-hook release
 * to the active media session owned by the telecom package. The stored notification is shared
 * between the listener callback and start commands, so the Answer action is only reachable after
 * the system has bound the listener and a call notification has been posted.
 */
package com.synerex.callcustomize.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Build;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;

import java.util.List;

@SuppressLint("OverrideAbstract")
public class NotifyService extends NotificationListenerService {

    private StatusBarNotification notification;

    /**
     * Compares titles with the exact word Answer, ignoring case. A button labelled any other way
     * yields null, and the caller falls back to the media session.
     */
    private PendingIntent findAnswerIntent() {
        for (Notification.Action action : notification.getNotification().actions) {
            if (action.title.toString().equalsIgnoreCase("Answer")) {
                return action.actionIntent;
            }
        }
        return null;
    }

    private void sendHeadsetHookViaSession() {
        MediaSessionManager mediaSessionManager = (MediaSessionManager) getApplicationContext().getSystemService(Context.MEDIA_SESSION_SERVICE);
        if (mediaSessionManager != null) {
            try {
                // getActiveSessions requires this class to be an enabled notification listener.
                // Otherwise it throws a SecurityException, which is swallowed, and nothing is
                // sent. Only the first matching telecom session receives the key.
                List<MediaController> controllers = mediaSessionManager.getActiveSessions(new ComponentName(getApplicationContext(), NotifyService.class));
                for (MediaController controller : controllers) {
                    if ("com.android.server.telecom".equals(controller.getPackageName())) {
                        controller.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
                        return;
                    }
                }
            } catch (SecurityException exception) {
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Passing to the superclass returns the listener binder that the system needs in order to
        // deliver notifications.
        return super.onBind(intent);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Notifications posted below Lollipop are ignored, because the call-category check needs
        // API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onNotificationPosted(sbn);
            if (Notification.CATEGORY_CALL.equals(sbn.getNotification().category)) {
                notification = sbn;
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Value 10 matches the extra CallingService sends to request answering. Any other start
        // does nothing.
        boolean answerRequested = intent != null && intent.getIntExtra("action", 0) == 10;
        if (answerRequested) {
            if (notification != null && notification.getNotification().actions != null) {
                PendingIntent answerIntent = findAnswerIntent();
                if (answerIntent != null) {
                    try {
                        answerIntent.send();
                        // Returning after a successful send skips the media-session fallback, so
                        // the call is not answered twice.
                        return START_STICKY;
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }
            }
            sendHeadsetHookViaSession();
        }
        return START_STICKY;
    }
}
