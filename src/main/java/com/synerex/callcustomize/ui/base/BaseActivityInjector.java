/*
 * Sets the view model factory on a BaseActivity; this must happen before that activity's onCreate
 * looks up its view model.
 */
package com.synerex.callcustomize.ui.base;

import android.arch.lifecycle.ViewModelProvider;

public final class BaseActivityInjector<VM extends BaseViewModel> {
    public static <VM extends BaseViewModel> void injectViewModelFactory(BaseActivity<VM> instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }

}
