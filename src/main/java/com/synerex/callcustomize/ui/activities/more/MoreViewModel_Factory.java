/*
 * Builds MoreViewModel instances from an Application provider and a DataSource provider. create
 * wraps the two providers in a factory, and get delegates to createViewModel.
 */
package com.synerex.callcustomize.ui.activities.more;

import android.app.Application;

import com.synerex.callcustomize.data.source.DataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory {
    private final Provider<Application> applicationProvider;
    private final Provider<DataSource> dataSourceProvider;

    public MoreViewModel_Factory(Provider<Application> applicationProvider, Provider<DataSource> dataSourceProvider) {
        this.applicationProvider = applicationProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static Factory<MoreViewModel> create(Provider<Application> applicationProvider, Provider<DataSource> dataSourceProvider) {
        return new MoreViewModel_Factory(applicationProvider, dataSourceProvider);
    }

    public MoreViewModel createViewModel() {
        // Each call reads both providers and constructs a new MoreViewModel; this class keeps no
        // instance between calls.
        return new MoreViewModel(applicationProvider.get(), dataSourceProvider.get());
    }

    @Override
    public Object get() {
        return createViewModel();
    }
}
