package com.synerex.callcustomize.injection.bindings;

import com.synerex.callcustomize.ui.activities.preview.PreviewFragment;

/**
 * Subcomponent declaration for PreviewFragment; the only content is the PreviewFragment type
 * argument.
 */
public abstract class PreviewFragmentBindings {

    public interface PreviewFragmentSubcomponent extends a.a.b_2<PreviewFragment> {

        abstract class PreviewFragmentSubcomponentBuilder extends a.a.b_2.a_2<PreviewFragment> {}
    }
}
