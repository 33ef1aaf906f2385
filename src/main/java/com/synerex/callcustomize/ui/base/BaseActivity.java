/*
 * Base activity that sets its content view from getLayoutId and builds the view model whose class
 * is the subclass's generic argument. viewModelFactory must be set, through BaseActivityInjector,
 * before the lookup; super.onCreate runs first, and dagger-android injects there.
 */
package com.synerex.callcustomize.ui.base;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;

import java.lang.reflect.ParameterizedType;

import dagger.android.support.DaggerAppCompatActivity;

public abstract class BaseActivity<VM extends BaseViewModel> extends DaggerAppCompatActivity {
    protected VM viewModel;
    protected ViewModelProvider.Factory viewModelFactory;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // The view model class is the subclass's generic type argument
        ParameterizedType parameterizedType = (ParameterizedType) this.getClass().getGenericSuperclass();
        // This needs a direct subclass with a concrete argument: SplashActivity extends
        // BaseActivity<SplashViewModel> yields SplashViewModel.class.
        Class<VM> cls = (Class<VM>) parameterizedType.getActualTypeArguments()[0];
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(cls);
    }
}
