/*
 * Declares the Dagger Android subcomponent that injects a PreviewActivity, with an abstract
 * Builder taken from AndroidInjector.Builder for that activity type.
 */
package com.synerex.callcustomize.injection.bindings;

import com.synerex.callcustomize.ui.activities.preview.PreviewActivity;

import dagger.android.AndroidInjector;

public abstract class PreviewActivityBindings {

    public interface PreviewActivitySubcomponent extends AndroidInjector<PreviewActivity> {

        abstract class Builder extends AndroidInjector.Builder<PreviewActivity> {}
    }

}
