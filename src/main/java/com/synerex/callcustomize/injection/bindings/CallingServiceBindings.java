/*
 * Declares the Dagger Android subcomponent that injects a CallingService, with an abstract Builder
 * taken from AndroidInjector.Builder for that type.
 */
package com.synerex.callcustomize.injection.bindings;

import com.synerex.callcustomize.services.CallingService;

import dagger.android.AndroidInjector;

public abstract class CallingServiceBindings {

    public interface CallingServiceSubcomponent extends AndroidInjector<CallingService> {

        abstract class Builder extends AndroidInjector.Builder<CallingService> {}
    }
}
