package com.synerex.callcustomize.ui.base;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;

import java.lang.reflect.ParameterizedType;

import dagger.android.support.DaggerFragment;

/**
 * Fragment counterpart of BaseActivity. It resolves the view model class from the generic argument
 * and scopes the instance to the host activity, so the fragment and that activity share one
 * instance per class. With no host activity, viewModel stays null.
 */
public class BaseFragment<VM extends BaseViewModel> extends DaggerFragment {
    protected ViewModelProvider.Factory viewModelFactory;
    protected VM viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ParameterizedType parameterizedType = (ParameterizedType) this.getClass().getGenericSuperclass();
        Class<VM> cls = (Class<VM>) parameterizedType.getActualTypeArguments()[0];
        if (getActivity() != null) {
            viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(cls);
        }
    }
}
