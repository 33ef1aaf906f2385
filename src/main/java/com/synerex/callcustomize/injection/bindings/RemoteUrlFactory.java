package com.synerex.callcustomize.injection.bindings;

import a.b.c_2;

public final class RemoteUrlFactory implements c_2<String> {

    /**
     * The factory holds no state, so every create() call returns this one shared instance.
     */
    private static final RemoteUrlFactory instance = new RemoteUrlFactory();

    public static c_2<String> create() {
        return instance;
    }

    @Override
    public String b() {
        return provideRemoteUrl();
    }

    public String provideRemoteUrl() {
        return a.b.g.a(DatabaseConfig.getRemoteBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
