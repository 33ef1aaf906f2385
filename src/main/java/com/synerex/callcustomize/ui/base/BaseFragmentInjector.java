package com.synerex.callcustomize.ui.base;

import android.arch.lifecycle.s;

public final class BaseFragmentInjector<VM extends BaseViewModel> {
    public static <VM extends BaseViewModel> void injectViewModelFactory(BaseFragment<VM> instance, s.a_2 factory) {
        instance.viewModelFactory = factory;
    }

}
