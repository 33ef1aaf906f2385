/*
 * Declares the Dagger Android subcomponent that injects a PreviewFragment, with an abstract
 * Builder taken from AndroidInjector.Builder for that fragment type.
 */
package com.synerex.callcustomize.injection.bindings;

import com.synerex.callcustomize.ui.activities.preview.PreviewFragment;

import dagger.android.AndroidInjector;

public abstract class PreviewFragmentBindings {

    public interface PreviewFragmentSubcomponent extends AndroidInjector<PreviewFragment> {

        abstract class Builder extends AndroidInjector.Builder<PreviewFragment> {}
    }
}
