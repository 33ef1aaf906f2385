/*
 * Stand-in for Google Play's billing service: it answers unpaid (no owned subscription, no buy
 * intent) unless a test's own call sets an owned SKU or a buy intent.
 */
package com.synerex.callcustomize.stubs;

import android.app.PendingIntent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

public class StubBillingService extends IInAppBillingService.Stub {

    private final ArrayList<String> ownedSkus = new ArrayList<>();

    private PendingIntent buyIntent;

    public void setOwned(String sku) {
        ownedSkus.add(sku);
    }

    public void setBuyIntent(PendingIntent intent) {
        buyIntent = intent;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(ownedSkus));
        return bundle;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", buyIntent == null ? 1 : 0);
        bundle.putParcelable("BUY_INTENT", buyIntent);
        return bundle;
    }
}
