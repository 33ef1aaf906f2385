/*
 * Keeps version, purchase dialog fields, selected URL and token in one private SharedPreferences
 * file, named at construction. Writes go through apply, so in-memory values change at once and the
 * disk write happens later. getDialog rebuilds a PurchaseDialog from five separate keys that
 * saveDialog writes together.
 */
package com.synerex.callcustomize.data.source.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.synerex.callcustomize.data.model.PurchaseDialog;

public class SharedPrefsDataSource implements PreferencesDataSource {

    /**
     * Kept so that getSelectedUrl can reopen the same file through another Context.
     */
    private final String prefsName;

    private final SharedPreferences prefs;

    private final String versionKey = "version";
    private final String dialogTitleKey = "dialog_title";
    private final String dialogMessageKey = "dialog_message";
    private final String dialogGifKey = "dialog_gif";
    private final String productKey = "product";
    private final String dialogButtonKey = "dialog_button";
    private final String selectedUrlKey = "selected_url";

    SharedPrefsDataSource(Context prefsContext, String prefsName) {
        this.prefsName = prefsName;
        this.prefs = prefsContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    @Override
    public String getVersion() {
        // Returns null until setVersion has stored a value.
        return prefs.getString(versionKey, null);
    }

    @Override
    public String getSelectedUrl(Context context) {
        // Reads the same selected_url key as getStoredSelectedUrl but defaults to an empty string
        // instead of null.
        return context
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getString(selectedUrlKey, "");
    }

    @Override
    public void saveDialog(PurchaseDialog dialog) {
        // One editor and one apply store all five fields together; putString with a null value
        // removes that key.
        prefs.edit()
                .putString(dialogTitleKey, dialog.getTitle())
                .putString(dialogMessageKey, dialog.getMessage())
                .putString(dialogGifKey, dialog.getGifLink())
                .putString(productKey, dialog.getProduct())
                .putString(dialogButtonKey, dialog.getButtonTitle())
                .apply();
    }

    @Override
    public void setVersion(String value) {
        prefs.edit().putString(versionKey, value).apply();
    }

    @Override
    public PurchaseDialog getDialog() {
        // Missing keys come back as null fields, so before saveDialog has ever run, every field is
        // null.
        return new PurchaseDialog(
                prefs.getString(dialogTitleKey, null),
                prefs.getString(dialogMessageKey, null),
                prefs.getString(dialogGifKey, null),
                prefs.getString(productKey, null),
                prefs.getString(dialogButtonKey, null)
        );
    }

    @Override
    public void setSelectedUrl(String value) {
        prefs.edit().putString(selectedUrlKey, value).apply();
    }

    @Override
    public String getStoredSelectedUrl() {
        return prefs.getString(selectedUrlKey, null);
    }

    @Override
    public void setToken(String value) {
        prefs.edit().putString("key_token", value).apply();
    }

    @Override
    public String getToken() {
        // An unset token reads as an empty string, while the other getters here default to null.
        return prefs.getString("key_token", "");
    }
}
