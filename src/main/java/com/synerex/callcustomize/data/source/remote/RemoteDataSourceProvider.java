/*
 * A singleton Dagger factory that builds a new RetrofitDataSource on every get or create call, so
 * this class caches no data source.
 */
package com.synerex.callcustomize.data.source.remote;

import dagger.internal.Factory;

public final class RemoteDataSourceProvider implements Factory<RetrofitDataSource> {
    private static final RemoteDataSourceProvider INSTANCE = new RemoteDataSourceProvider();

    public static Factory<RetrofitDataSource> getInstance() {
        return INSTANCE;
    }

    public RetrofitDataSource create() {
        return new RetrofitDataSource();
    }

    @Override
    public RetrofitDataSource get() {
        return create();
    }
}
