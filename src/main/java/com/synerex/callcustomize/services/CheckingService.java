/*
 * Binds to the Play Store billing service when created and, once connected, asks for the user's
 * subscriptions. If the expected subscription is missing, it overwrites the stored premium flag
 * with an encrypted false, which stops CallReceiver from starting the overlay. It then stops
 * itself, and onDestroy unbinds while a connection is held.
 */
package com.synerex.callcustomize.services;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.synerex.callcustomize.data.source.prefs.AppPrefs;
import com.synerex.callcustomize.util.AppUtils;
import com.synerex.callcustomize.util.CryptoUtils;

public class CheckingService extends Service implements ServiceConnection {

    static {
        System.loadLibrary("logic");
    }

    private IInAppBillingService billingService;
    private AppPrefs store;

    private native String getToken(String key, boolean encrypt);

    private void checkPurchase() {
        if (billingService != null) {
            try {
                // Uses billing API version 3 and subscription items with no continuation token, so
                // only the first page of results is checked.
                Bundle ownedItems = billingService.getPurchases(3, getPackageName(), "subs", null);
                // A found subscription leaves the stored flag as it is, so this service can only
                // switch the feature off, never on.
                if (!AppUtils.hasPurchase(ownedItems, "com.grannysubcall")) {
                    try {
                        store.setToken(CryptoUtils.encrypt(AppPrefs.boolToString(false), getToken(AppUtils.getAppKey(getApplication()), true)));
                    } catch (Exception e) {
                        stopSelf();
                    }
                }
                stopSelf();
            } catch (RemoteException e) {
                stopSelf();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        store = new AppPrefs(this);
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // BIND_AUTO_CREATE starts the billing service if needed. The purchase check waits for
        // onServiceConnected.
        bindService(serviceIntent, this, BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        // onServiceDisconnected clears billingService, so unbinding is skipped once the connection
        // has dropped.
        if (billingService != null) {
            unbindService(this);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not sticky. The real work runs in the connection callback, not here.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.billingService = IInAppBillingService.Stub.asInterface(service);
        checkPurchase();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.billingService = null;
    }
}
