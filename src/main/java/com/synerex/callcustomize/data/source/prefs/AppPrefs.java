/*
 * Reads and writes a token and a repeat value in a private SharedPreferences file, and maps
 * booleans to the strings YES and NO.
 */
package com.synerex.callcustomize.data.source.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.synerex.callcustomize.data.source.remote.PrefsNames;

public class AppPrefs {

    private SharedPreferences prefs;

    public AppPrefs(Context context) {
        prefs = context.getSharedPreferences(PrefsNames.prefsName, Context.MODE_PRIVATE);
    }

    public String getToken() {
        // An unset token reads as an empty string, not null.
        return prefs.getString("key_token", "");
    }

    public void setToken(String value) {
        prefs.edit().putString("key_token", value).apply();
    }

    public String getRepeat() {
        return prefs.getString("repeat", "");
    }

    public void setRepeat(String value) {
        // apply updates the in-memory value at once and writes to disk later.
        prefs.edit().putString("repeat", value).apply();
    }

    public static String boolToString(boolean value) {
        return value ? "YES" : "NO";
    }

    /**
     * The comparison is case-sensitive and only "YES" gives true, so "yes", "NO" or "" give false.
     * value must be non-null.
     */
    public static boolean stringToBool(String value) {
        return value.equals("YES");
    }
}
