/*
 * Builds SplashViewModel from the Application and DataSource that its providers return. Each get
 * call pulls from both providers and constructs a new view model; nothing is cached. create is the
 * static entry point and returns the factory typed as Factory<SplashViewModel>.
 */
package com.synerex.callcustomize.ui.activities.splash;

import dagger.internal.Factory;

import android.app.Application;

import com.synerex.callcustomize.data.source.DataSource;

import javax.inject.Provider;

public final class SplashViewModelFactory implements Factory {
    private final Provider<Application> applicationProvider;
    private final Provider<DataSource> dataSourceProvider;

    public SplashViewModelFactory(Provider<Application> applicationProvider, Provider<DataSource> dataSourceProvider) {
        this.applicationProvider = applicationProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static Factory<SplashViewModel> create(Provider<Application> applicationProvider, Provider<DataSource> dataSourceProvider) {
        return new SplashViewModelFactory(applicationProvider, dataSourceProvider);
    }

    @Override
    public SplashViewModel get() {
        return new SplashViewModel(
                applicationProvider.get(), dataSourceProvider.get());
    }

}
