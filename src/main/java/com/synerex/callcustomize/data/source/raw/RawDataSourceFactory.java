/*
 * Supplies RawDataSource instances for Dagger injection. create wraps a Context provider, and get
 * delegates to newInstance.
 */
package com.synerex.callcustomize.data.source.raw;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

/**
 * Every get() call builds a new RawDataSource, taking the Context from contextProvider each time.
 */
public final class RawDataSourceFactory implements Factory {

    private final Provider<Context> contextProvider;

    public RawDataSourceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static Factory<RawDataSource> create(Provider<Context> contextProvider) {
        return new RawDataSourceFactory(contextProvider);
    }

    public RawDataSource newInstance() {
        // The Context is used later, when a Single returned by the source is subscribed and reads
        // resources.
        return new RawDataSource(contextProvider.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
