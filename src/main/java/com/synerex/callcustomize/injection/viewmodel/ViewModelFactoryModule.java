package com.synerex.callcustomize.injection.viewmodel;

import a.b.c_2;

import android.arch.lifecycle.r;

import java.util.Map;

public final class ViewModelFactoryModule implements c_2<ViewModelFactory> {

    private final javax.a.a_2<Map<Class<? extends r>, javax.a.a_2<r>>> creatorsProvider;

    public ViewModelFactoryModule(javax.a.a_2<Map<Class<? extends r>, javax.a.a_2<r>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    public static c_2<ViewModelFactory> create(javax.a.a_2<Map<Class<? extends r>, javax.a.a_2<r>>> creatorsProvider) {
        return new ViewModelFactoryModule(creatorsProvider);
    }

    @Override
    public ViewModelFactory b() {
        return provideViewModelFactory();
    }

    public ViewModelFactory provideViewModelFactory() {
        // The creator map is read again on every call, so each b() builds a new ViewModelFactory.
        return new ViewModelFactory(creatorsProvider.b());
    }

}
