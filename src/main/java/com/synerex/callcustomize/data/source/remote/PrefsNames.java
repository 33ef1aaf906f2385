/*
 * Holds the name of the shared preferences file as a public, mutable static string.
 */
package com.synerex.callcustomize.data.source.remote;

public final class PrefsNames {
    public static String prefsName = "CallCustomizePrefs" ;
}
