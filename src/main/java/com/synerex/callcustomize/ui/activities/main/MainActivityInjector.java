/*
 * Passes a MainActivity and its view model factory on to
 * BaseActivityInjector.injectViewModelFactory and does nothing else.
 */
package com.synerex.callcustomize.ui.activities.main;

import android.arch.lifecycle.ViewModelProvider;

import com.synerex.callcustomize.ui.base.BaseActivityInjector;

public final class MainActivityInjector {
    public static void injectViewModelFactory(MainActivity instance, ViewModelProvider.Factory factory) {
        BaseActivityInjector.injectViewModelFactory(instance, factory);
    }
}
