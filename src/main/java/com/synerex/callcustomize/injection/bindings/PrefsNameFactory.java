/*
 * Dagger factory that supplies the preferences file name from DatabaseConfig.getPrefsName through
 * one shared static instance. The name is read again on each get, and a null name makes
 * checkNotNull throw with the given message.
 */
package com.synerex.callcustomize.injection.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsNameFactory implements Factory<String> {

    private static final PrefsNameFactory instance = new PrefsNameFactory();

    public static Factory<String> create() {
        return instance;
    }

    @Override
    public String get() {
        return providePrefsName();
    }

    public String providePrefsName() {
        return Preconditions.checkNotNull(DatabaseConfig.getPrefsName(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
