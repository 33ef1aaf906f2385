/*
 * Declares the Dagger Android subcomponent that injects a MainFragment, with an abstract Builder
 * taken from AndroidInjector.Builder for that type.
 */
package com.synerex.callcustomize.injection.bindings;

import com.synerex.callcustomize.ui.activities.main.MainFragment;

import dagger.android.AndroidInjector;

public abstract class MainFragmentBindings {

    public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {

        abstract class Builder extends AndroidInjector.Builder<MainFragment> {}
    }
}
