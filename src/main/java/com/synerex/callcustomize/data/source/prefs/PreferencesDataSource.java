/*
 * Declares access to stored version, purchase dialog, selected URL and token preferences.
 */
package com.synerex.callcustomize.data.source.prefs;

import android.content.Context;

import com.synerex.callcustomize.data.model.PurchaseDialog;

public interface PreferencesDataSource {

    String getVersion();
    /**
     * Takes a Context from the caller, unlike getStoredSelectedUrl.
     */
    String getSelectedUrl(Context context);

    void saveDialog(PurchaseDialog dialog);

    void setVersion(String value);
    PurchaseDialog getDialog();
    void setSelectedUrl(String value);
    String getStoredSelectedUrl();
    void setToken(String value);
    String getToken();
}
