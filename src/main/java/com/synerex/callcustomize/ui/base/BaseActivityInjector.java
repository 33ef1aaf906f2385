package com.synerex.callcustomize.ui.base;

import android.arch.lifecycle.s;

public final class BaseActivityInjector<VM extends BaseViewModel> {
    public static <VM extends BaseViewModel> void injectViewModelFactory(BaseActivity<VM> instance, s.a_2 factory) {
        instance.viewModelFactory = factory;
    }

}
