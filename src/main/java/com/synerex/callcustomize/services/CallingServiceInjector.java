/*
 * Member-injection helpers that assign the two @Inject fields of CallingService directly, which
 * works because those fields are package-visible.
 */
package com.synerex.callcustomize.services;

import com.synerex.callcustomize.data.source.database.ContactDao;
import com.synerex.callcustomize.data.source.prefs.PreferencesDataSource;

public final class CallingServiceInjector {
    public static void setDataSource(CallingService instance, PreferencesDataSource dataSource) {
        instance.dataSource = dataSource;
    }

    public static void setDatabase(CallingService instance, ContactDao database) {
        instance.database = database;
    }
}
