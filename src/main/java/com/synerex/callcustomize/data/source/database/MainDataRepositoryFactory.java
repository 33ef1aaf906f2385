/*
 * Supplies MainDataRepository instances for Dagger injection from a Context provider and a
 * database name provider. create wraps both providers, and get delegates to newInstance.
 */
package com.synerex.callcustomize.data.source.database;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

/**
 * Every get() call constructs a new MainDataRepository, which runs its constructor's database setup
 * again.
 */
public final class MainDataRepositoryFactory implements Factory {

    private final Provider<Context> contextProvider;
    /**
     * Holds the provider received as dbNameProvider; it supplies the database file name.
     */
    private final Provider<String> nameProvider;

    public MainDataRepositoryFactory(Provider<Context> contextProvider, Provider<String> dbNameProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = dbNameProvider;
    }

    public static Factory<MainDataRepository> create(Provider<Context> contextProvider,
                                                     Provider<String> dbNameProvider) {
        return new MainDataRepositoryFactory(contextProvider, dbNameProvider);
    }

    public MainDataRepository newInstance() {
        // Both providers are read on each call, in the constructor's order: context first, then
        // the database name.
        return new MainDataRepository(contextProvider.get(), nameProvider.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
