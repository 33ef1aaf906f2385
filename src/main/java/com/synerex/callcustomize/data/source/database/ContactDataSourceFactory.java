/*
 * Supplies ContactDataSource instances for Dagger injection. create wraps a Context provider, and
 * get delegates to newInstance.
 */
package com.synerex.callcustomize.data.source.database;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

/**
 * Every get() call builds a new ContactDataSource with the Context from contextProvider.
 */
public final class ContactDataSourceFactory implements Factory {

    private final Provider<Context> contextProvider;

    public ContactDataSourceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static Factory<ContactDataSource> create(Provider<Context> contextProvider) {
        return new ContactDataSourceFactory(contextProvider);
    }

    /**
     * The provider is queried on each call, so each instance may receive a different Context.
     */
    public ContactDataSource newInstance() {
        return new ContactDataSource(contextProvider.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
