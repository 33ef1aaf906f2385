/*
 * Declares the Dagger Android subcomponent that injects a MainActivity, with an abstract Builder
 * taken from AndroidInjector.Builder for that type.
 */
package com.synerex.callcustomize.injection.bindings;

import com.synerex.callcustomize.ui.activities.main.MainActivity;

import dagger.android.AndroidInjector;

public abstract class MainActivityBindings {

    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
    }
}
