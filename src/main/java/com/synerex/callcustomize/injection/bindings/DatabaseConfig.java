package com.synerex.callcustomize.injection.bindings;

import com.synerex.callcustomize.data.source.remote.PrefsNames;

public abstract class DatabaseConfig {

    /**
     * The preferences file name is whatever PrefsNames.prefsName holds when this is called.
     */
    static String getPrefsName() {
        return PrefsNames.prefsName;
    }

    static String getDatabaseName() {
        return "CallCustomize.db";
    }
}
