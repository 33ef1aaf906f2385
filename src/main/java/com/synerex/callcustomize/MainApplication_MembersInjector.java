/*
 * Assigns the data source straight into MainApplication's package-visible field, which is why it
 * sits in that package.
 */
package com.synerex.callcustomize;

import com.synerex.callcustomize.data.source.DataSource;

public final class MainApplication_MembersInjector {
    public static void injectDataRepository(MainApplication instance, DataSource dataRepository) {
        instance.dataRepository = dataRepository;
    }
}
