package com.synerex.callcustomize.injection.bindings;

import a.b.c_2;

public final class DatabaseNameFactory implements c_2<String> {

    /**
     * The factory holds no state, so every create() call returns this one shared instance.
     */
    private static final DatabaseNameFactory instance = new DatabaseNameFactory();

    public static c_2<String> create() {
        return instance;
    }

    @Override
    public String b() {
        return provideDatabaseName();
    }

    public String provideDatabaseName() {
        return a.b.g.a(DatabaseConfig.getDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
