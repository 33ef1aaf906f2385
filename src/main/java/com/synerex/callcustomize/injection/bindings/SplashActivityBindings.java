package com.synerex.callcustomize.injection.bindings;

import com.synerex.callcustomize.ui.activities.splash.SplashActivity;

/**
 * Subcomponent declaration for SplashActivity; the only content is the SplashActivity type
 * argument.
 */
public abstract class SplashActivityBindings {

    public interface SplashActivitySubcomponent extends a.a.b_2<SplashActivity> {

        abstract class SplashActivitySubcomponentBuilder extends a.a.b_2.a_2<SplashActivity> {}
    }
}
