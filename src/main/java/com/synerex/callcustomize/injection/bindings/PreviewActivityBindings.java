package com.synerex.callcustomize.injection.bindings;

import com.synerex.callcustomize.ui.activities.preview.PreviewActivity;

/**
 * Subcomponent declaration for PreviewActivity; the only content is the PreviewActivity type
 * argument.
 */
public abstract class PreviewActivityBindings {

    public interface PreviewActivitySubcomponent extends a.a.b_2<PreviewActivity> {

        abstract class PreviewActivitySubcomponentBuilder extends a.a.b_2.a_2<PreviewActivity> {}
    }

}
