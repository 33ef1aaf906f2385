package com.synerex.callcustomize.data.source.prefs;

import a.b.c_2;

import android.content.Context;

/**
 * Every b() call builds a new SharedPrefsDataSource, reading the Context and file name from their
 * providers each time.
 */
public final class SharedPrefsDataSourceFactory implements c_2 {

    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<String> nameProvider;

    public SharedPrefsDataSourceFactory(javax.a.a_2<Context> contextProvider, javax.a.a_2<String> nameProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
    }

    public static c_2<SharedPrefsDataSource> create(javax.a.a_2<Context> contextProvider, javax.a.a_2<String> nameProvider) {
        return new SharedPrefsDataSourceFactory(contextProvider, nameProvider);
    }

    public SharedPrefsDataSource newInstance() {
        // Argument order matters: Context first, then file name.
        return new SharedPrefsDataSource(contextProvider.b(), nameProvider.b());
    }

    @Override
    public Object b() {
        return newInstance();
    }
}
