/*
 * Sets the view model factory on a BaseFragment; this must happen before the fragment's onCreate
 * looks up its view model.
 */
package com.synerex.callcustomize.ui.base;

import android.arch.lifecycle.ViewModelProvider;

public final class BaseFragmentInjector<VM extends BaseViewModel> {
    public static <VM extends BaseViewModel> void injectViewModelFactory(BaseFragment<VM> instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }

}
