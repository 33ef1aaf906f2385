/*
 * Declares the Dagger Android subcomponent that injects a MoreFragment, with an abstract Builder
 * taken from AndroidInjector.Builder for that type.
 */
package com.synerex.callcustomize.injection.bindings;

import com.synerex.callcustomize.ui.activities.more.MoreFragment;

import dagger.android.AndroidInjector;

public abstract class MoreFragmentBindings {

    public interface MoreFragmentSubcomponent extends AndroidInjector<MoreFragment> {

        abstract class Builder extends AndroidInjector.Builder<MoreFragment> {}
    }
}
