/*
 * Supplies SharedPrefsDataSource instances for Dagger injection. create wraps a Context provider
 * and a file name provider, and get delegates to newInstance.
 */
package com.synerex.callcustomize.data.source.prefs;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

/**
 * Every get() call builds a new SharedPrefsDataSource, reading the Context and file name from their
 * providers each time.
 */
public final class SharedPrefsDataSourceFactory implements Factory {

    private final Provider<Context> contextProvider;
    private final Provider<String> nameProvider;

    public SharedPrefsDataSourceFactory(Provider<Context> contextProvider, Provider<String> nameProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }

    public static Factory<SharedPrefsDataSource> create(Provider<Context> contextProvider, Provider<String> nameProvider) {
        return new SharedPrefsDataSourceFactory(contextProvider, nameProvider);
    }

    public SharedPrefsDataSource newInstance() {
        // The name from nameProvider becomes the SharedPreferences file name, so different names
        // give separate stores.
        return new SharedPrefsDataSource(contextProvider.get(), nameProvider.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
