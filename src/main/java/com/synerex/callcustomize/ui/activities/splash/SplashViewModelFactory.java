package com.synerex.callcustomize.ui.activities.splash;

import a.b.c_2;

import android.app.Application;

import com.synerex.callcustomize.data.source.DataSource;

import javax.a.a_2;

public final class SplashViewModelFactory implements c_2 {
    private final a_2<Application> applicationProvider;
    private final a_2<DataSource> dataSourceProvider;

    public SplashViewModelFactory(a_2<Application> applicationProvider, a_2<DataSource> dataSourceProvider) {
        this.applicationProvider = applicationProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static c_2<SplashViewModel> create(a_2<Application> applicationProvider, a_2<DataSource> dataSourceProvider) {
        return new SplashViewModelFactory(applicationProvider, dataSourceProvider);
    }

    public SplashViewModel get() {
        return new SplashViewModel(
                applicationProvider.b(), dataSourceProvider.b());
    }

    @Override
    public Object b() {
        return get();
    }

}
