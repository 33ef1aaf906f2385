package com.synerex.callcustomize.injection.bindings;

import com.synerex.callcustomize.ui.activities.more.MoreFragment;

/**
 * Subcomponent declaration for MoreFragment; the only content is the MoreFragment type argument.
 */
public abstract class MoreFragmentBindings {

    public interface MoreFragmentSubcomponent extends a.a.b_2<MoreFragment> {

        abstract class MoreFragmentSubcomponentBuilder extends a.a.b_2.a_2<MoreFragment> {}
    }
}
