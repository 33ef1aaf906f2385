package com.synerex.callcustomize.injection.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteUrlFactory implements Factory<String> {

    /**
     * The factory holds no state, so every create() call returns this one shared instance.
     */
    private static final RemoteUrlFactory instance = new RemoteUrlFactory();

    public static Factory<String> create() {
        return instance;
    }

    @Override
    public String get() {
        return provideRemoteUrl();
    }

    public String provideRemoteUrl() {
        return Preconditions.checkNotNull(DatabaseConfig.getRemoteBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
