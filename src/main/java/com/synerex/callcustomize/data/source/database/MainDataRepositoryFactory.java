package com.synerex.callcustomize.data.source.database;

import a.b.c_2;

import android.content.Context;

/**
 * Every b() call constructs a new MainDataRepository, which runs its constructor's database setup
 * again.
 */
public final class MainDataRepositoryFactory implements c_2 {

    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<String> nameProvider;

    /**
     * Argument order matters: Context first, then database name.
     */
    public MainDataRepositoryFactory(javax.a.a_2<Context> contextProvider, javax.a.a_2<String> dbNameProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = dbNameProvider;
    }

    public static c_2<MainDataRepository> create(javax.a.a_2<Context> contextProvider,
                                                 javax.a.a_2<String> dbNameProvider) {
        return new MainDataRepositoryFactory(contextProvider, dbNameProvider);
    }

    public MainDataRepository newInstance() {
        return new MainDataRepository(contextProvider.b(), nameProvider.b());
    }

    @Override
    public Object b() {
        return newInstance();
    }
}
