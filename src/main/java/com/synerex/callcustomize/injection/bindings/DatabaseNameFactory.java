/*
 * Dagger factory that supplies the database file name from DatabaseConfig.getDatabaseName through
 * one shared static instance. Each get checks the value with checkNotNull, which throws
 * NullPointerException with the given message if the name is null.
 */
package com.synerex.callcustomize.injection.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseNameFactory implements Factory<String> {

    private static final DatabaseNameFactory instance = new DatabaseNameFactory();

    public static Factory<String> create() {
        return instance;
    }

    @Override
    public String get() {
        return provideDatabaseName();
    }

    public String provideDatabaseName() {
        return Preconditions.checkNotNull(DatabaseConfig.getDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
