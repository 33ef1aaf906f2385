package com.synerex.callcustomize.injection.bindings;

import com.synerex.callcustomize.ui.activities.main.MainFragment;

/**
 * Subcomponent declaration for MainFragment; the only content is the MainFragment type argument.
 */
public abstract class MainFragmentBindings {

    public interface MainFragmentSubcomponent extends a.a.b_2<MainFragment> {

        abstract class MainFragmentSubcomponentBuilder extends a.a.b_2.a_2<MainFragment> {}
    }
}
