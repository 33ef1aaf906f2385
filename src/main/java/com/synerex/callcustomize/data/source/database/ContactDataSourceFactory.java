package com.synerex.callcustomize.data.source.database;

import a.b.c_2;

import android.content.Context;

/**
 * Every b() call builds a new ContactDataSource with the Context from contextProvider.
 */
public final class ContactDataSourceFactory implements c_2 {

    private final javax.a.a_2<Context> contextProvider;

    public ContactDataSourceFactory(javax.a.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static c_2<ContactDataSource> create(javax.a.a_2<Context> contextProvider) {
        return new ContactDataSourceFactory(contextProvider);
    }

    public ContactDataSource newInstance() {
        return new ContactDataSource(contextProvider.b());
    }

    @Override
    public Object b() {
        return newInstance();
    }
}
