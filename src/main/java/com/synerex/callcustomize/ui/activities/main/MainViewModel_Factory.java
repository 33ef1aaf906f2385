/*
 * Builds a new MainViewModel on every get(), taking the Application and DataSource from its
 * providers at that moment rather than at construction.
 */
package com.synerex.callcustomize.ui.activities.main;

import android.app.Application;

import com.synerex.callcustomize.data.source.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MainViewModel, built inside this package because its constructor is
 * package-private.
 */
public final class MainViewModel_Factory implements Factory {
    private final Provider<Application> applicationProvider;
    private final Provider<DataSource> dataSourceProvider;

    public MainViewModel_Factory(Provider<Application> applicationProvider, Provider<DataSource> dataSourceProvider) {
        this.applicationProvider = applicationProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    /**
     * Static entry point that wraps the two providers in a new factory.
     */
    public static Factory<MainViewModel> create(Provider<Application> applicationProvider, Provider<DataSource> dataSourceProvider) {
        return new MainViewModel_Factory(applicationProvider, dataSourceProvider);
    }

    /**
     * Each call resolves both providers again and returns a fresh instance; nothing is cached
     * here.
     */
    public MainViewModel createViewModel() {
        return new MainViewModel(applicationProvider.get(), dataSourceProvider.get());
    }

    @Override
    public Object get() {
        return createViewModel();
    }
}
