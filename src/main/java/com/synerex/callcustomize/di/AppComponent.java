/*
 * Declares the root injector: its builder takes the Application and builds the component, which
 * can then inject a DaggerApplication or a MainApplication.
 */
package com.synerex.callcustomize.di;

import android.app.Application;

import com.synerex.callcustomize.MainApplication;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

public interface AppComponent extends AndroidInjector<DaggerApplication> {

    interface Builder {
        Builder application(Application application);

        AppComponent build();
    }

    void inject(MainApplication mainApplication);
}
