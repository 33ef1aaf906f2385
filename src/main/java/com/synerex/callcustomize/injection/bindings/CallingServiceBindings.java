package com.synerex.callcustomize.injection.bindings;

import com.synerex.callcustomize.services.CallingService;

/**
 * Subcomponent declaration for CallingService; the only content is the CallingService type
 * argument.
 */
public abstract class CallingServiceBindings {

    public interface CallingServiceSubcomponent extends a.a.b_2<CallingService> {

        abstract class CallingServiceSubcomponentBuilder extends a.a.b_2.a_2<CallingService> {}
    }
}
