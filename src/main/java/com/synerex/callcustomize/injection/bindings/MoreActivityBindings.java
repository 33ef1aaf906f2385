/*
 * Declares the Dagger Android subcomponent that injects a MoreActivity, with an abstract Builder
 * taken from AndroidInjector.Builder for that type.
 */
package com.synerex.callcustomize.injection.bindings;

import com.synerex.callcustomize.ui.activities.more.MoreActivity;

import dagger.android.AndroidInjector;

public abstract class MoreActivityBindings {

    public interface MoreActivitySubcomponent extends AndroidInjector<MoreActivity> {

        abstract class Builder extends AndroidInjector.Builder<MoreActivity> {}
    }
}
