package com.synerex.callcustomize.injection.bindings;

import com.synerex.callcustomize.ui.activities.main.MainActivity;

/**
 * Subcomponent declaration for MainActivity; the only content is the MainActivity type argument.
 */
public abstract class MainActivityBindings {

    public interface MainActivitySubcomponent extends a.a.b_2<MainActivity> {

        abstract class MainActivitySubcomponentBuilder extends a.a.b_2.a_2<MainActivity> {}
    }
}
