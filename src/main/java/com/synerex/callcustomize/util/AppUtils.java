/*
 * Static helpers for reading a purchase from a billing owned-items bundle, reading the Android ID,
 * checking runtime permissions and swapping a fragment into a container.
 */
package com.synerex.callcustomize.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.List;

public final class AppUtils {

    /**
     * True when the billing service's owned-items bundle answered OK and lists the SKU.
     */
    public static boolean hasPurchase(Bundle ownedItems, String sku) {
        // A missing response code reads as -1, so a bundle without one counts as not purchased.
        if (ownedItems == null || ownedItems.getInt("RESPONSE_CODE", -1) != 0) {
            return false;
        }
        List<String> skus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
        return skus != null && skus.contains(sku);
    }

    /**
     * The device's Android ID, the key under which the app's tokens are encrypted.
     */
    public static String getAppKey(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Never returns null, so callers can pass the result on without a check.
        return androidId == null ? "" : androidId;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        // Stops at the first permission not granted; an empty array gives true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        // commit() schedules the transaction, so the fragment is not attached yet when this
        // returns.
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
    }
}
