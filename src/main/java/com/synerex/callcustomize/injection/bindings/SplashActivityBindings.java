/*
 * Declares the Dagger Android subcomponent that injects a SplashActivity, with an abstract Builder
 * taken from AndroidInjector.Builder for that activity type.
 */
package com.synerex.callcustomize.injection.bindings;

import com.synerex.callcustomize.ui.activities.splash.SplashActivity;

import dagger.android.AndroidInjector;

public abstract class SplashActivityBindings {

    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

        abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
    }
}
