/*
 * Dagger factory that builds a ViewModelFactory from a provider of the class-to-provider map.
 * create wraps the given provider, and get delegates to provideViewModelFactory.
 */
package com.synerex.callcustomize.injection.viewmodel;

import dagger.internal.Factory;

import android.arch.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModule implements Factory<ViewModelFactory> {

    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

    public ViewModelFactoryModule(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    /**
     * Stores the map provider without calling it; the map is first read when get runs.
     */
    public static Factory<ViewModelFactory> create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
        return new ViewModelFactoryModule(creatorsProvider);
    }

    @Override
    public ViewModelFactory get() {
        return provideViewModelFactory();
    }

    public ViewModelFactory provideViewModelFactory() {
        // The creator map is read again on every call, so each get() builds a new ViewModelFactory.
        return new ViewModelFactory(creatorsProvider.get());
    }

}
