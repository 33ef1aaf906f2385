package com.synerex.callcustomize.ui.base;

import android.arch.lifecycle.s;
import android.arch.lifecycle.t;
import android.os.Bundle;

import java.lang.reflect.ParameterizedType;

public class BaseFragment<VM extends BaseViewModel> extends a.a.a.d {
    protected s.a_2 viewModelFactory;
    protected VM viewModel;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        ParameterizedType parameterizedType = (ParameterizedType) this.getClass().getGenericSuperclass();
        Class<VM> cls = (Class<VM>) parameterizedType.getActualTypeArguments()[0];
        if (k() != null) {
            viewModel = t.a(k(), viewModelFactory).a(cls);
        }
    }
}
