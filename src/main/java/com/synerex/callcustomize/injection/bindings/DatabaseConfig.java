package com.synerex.callcustomize.injection.bindings;

import com.synerex.callcustomize.data.source.remote.PrefsNames;

public abstract class DatabaseConfig {

    /**
     * The remote base URL is whatever PrefsNames.prefsName holds when this is called.
     */
    static String getRemoteBaseUrl() {
        return PrefsNames.prefsName;
    }

    static String getDatabaseName() {
        return "CallCustomize.db";
    }
}
