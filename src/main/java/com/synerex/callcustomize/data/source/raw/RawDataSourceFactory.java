package com.synerex.callcustomize.data.source.raw;

import a.b.c_2;

import android.content.Context;

/**
 * Every b() call builds a new RawDataSource, taking the Context from contextProvider each time.
 */
public final class RawDataSourceFactory implements c_2 {

    private final javax.a.a_2<Context> contextProvider;

    public RawDataSourceFactory(javax.a.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static c_2<RawDataSource> create(javax.a.a_2<Context> contextProvider) {
        return new RawDataSourceFactory(contextProvider);
    }

    public RawDataSource newInstance() {
        return new RawDataSource(contextProvider.b());
    }

    @Override
    public Object b() {
        return newInstance();
    }
}
