/*
 * Reacts to phone-state broadcasts by passing the idle, off-hook or ringing state and the incoming
 * number to CallingService. On ringing it decrypts a stored flag and starts the overlay only when
 * that flag reads true. It then advances an encrypted ring counter that launches CheckingService
 * on every sixth ring. Both stored values use keys from the native getToken, which needs the
 * library that the static block loads before any native call.
 */
package com.synerex.callcustomize.services;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.synerex.callcustomize.data.source.prefs.AppPrefs;
import com.synerex.callcustomize.util.AppUtils;
import com.synerex.callcustomize.util.CryptoUtils;

public class CallReceiver extends BroadcastReceiver {

    static {
        System.loadLibrary("logic");
    }

    /**
     * Stores the count as encrypted text using the encrypt-side key. Any failure is swallowed, so
     * the previous stored value stays.
     */
    private void reportState(int state, AppPrefs store, Context context) {
        try {
            store.setRepeat(CryptoUtils.encrypt(String.valueOf(state), getToken(AppUtils.getAppKey(context), true)));
        } catch (Exception e) {
            return;
        }
    }

    private void startCheckingService(Context context) {
        context.startService(new Intent(context, CheckingService.class));
    }

    private void startCallingService(Context context, int state, String incomingNumber) {
        Intent intent = new Intent(context, CallingService.class);
        intent.putExtra("state", state);
        intent.putExtra("number", incomingNumber);
        // From Android O a broadcast receiver must use startForegroundService, and CallingService
        // matches this by calling startForeground in its onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    // Counts incoming calls; every sixth one resets the counter and starts the subscription check.
    private void processStoredState(AppPrefs store, Context context) {
        String encryptedString = store.getRepeat();
        // An empty stored value starts the count, so the first ring stores 1.
        if (!encryptedString.equals("")) {
            try {
                int callsCount = Integer.parseInt(CryptoUtils.decrypt(encryptedString, getToken(AppUtils.getAppKey(context), false)));
                // Trace: a stored 4 becomes 5, and a stored 5 is reset to 0 and CheckingService
                // starts. From 0 the next check comes on the sixth ring after. If decrypting or
                // parsing throws, the stored value is left as it is.
                if (callsCount < 5) {
                    reportState(callsCount + 1, store, context);
                } else {
                    reportState(0, store, context);
                    startCheckingService(context);
                }
            } catch (Exception e) {
            }
        } else {
            reportState(1, store, context);
        }
    }

    /**
     * Declared native and supplied by the logic library. Callers pass true when encrypting and
     * false when decrypting.
     */
    private native String getToken(String key, boolean encrypt);

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        // Without extras there is no state to read, so the broadcast is ignored.
        if (intent.getExtras() != null) {
            String state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
            String incomingNumber = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
            if (state != null) {
                if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                    startCallingService(context, TelephonyManager.CALL_STATE_IDLE, incomingNumber);
                } else if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                    startCallingService(context, TelephonyManager.CALL_STATE_OFFHOOK, incomingNumber);
                } else if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                    // The overlay starts only when the stored token decrypts to true. An empty or
                    // undecryptable token leaves the system call screen alone, and the ring
                    // counter still advances.
                    AppPrefs store = new AppPrefs(context);
                    String encryptedString = store.getToken();
                    if (!encryptedString.equals("")) {
                        try {
                            if (AppPrefs.stringToBool(CryptoUtils.decrypt(encryptedString, getToken(AppUtils.getAppKey(context), false)))) {
                                startCallingService(context, TelephonyManager.CALL_STATE_RINGING, incomingNumber);
                            }
                        } catch (Exception e) {
                        }
                    }
                    processStoredState(store, context);
                }
            }
        }
    }
}
