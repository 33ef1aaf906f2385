package com.synerex.callcustomize.injection.bindings;

import com.synerex.callcustomize.ui.activities.more.MoreActivity;

/**
 * Subcomponent declaration for MoreActivity; the only content is the MoreActivity type argument.
 */
public abstract class MoreActivityBindings {

    public interface MoreActivitySubcomponent extends a.a.b_2<MoreActivity> {

        abstract class MoreActivitySubcomponentBuilder extends a.a.b_2.a_2<MoreActivity> {}
    }
}
