package com.synerex.callcustomize;

import com.synerex.callcustomize.data.source.DataSource;
import com.synerex.callcustomize.di.AppComponent;
import com.synerex.callcustomize.di.DaggerAppComponent;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

public class MainApplication extends DaggerApplication {

    @Inject DataSource dataRepository;

    /**
     * DaggerApplication injects through this injector; it runs the MainApplication overload, which
     * also hands over the shared data repository.
     */
    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        AppComponent appComponent = DaggerAppComponent.builder().application(this).build();
        return (AndroidInjector<MainApplication>) appComponent::inject;
    }
}
