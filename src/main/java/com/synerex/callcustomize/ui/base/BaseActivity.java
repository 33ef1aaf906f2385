package com.synerex.callcustomize.ui.base;

import android.arch.lifecycle.s;
import android.arch.lifecycle.t;
import android.os.Bundle;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<VM extends BaseViewModel> extends a.a.a.b_2 {
    protected VM viewModel;
    protected s.a_2 viewModelFactory;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // The view model class is the subclass's generic type argument
        ParameterizedType parameterizedType = (ParameterizedType) this.getClass().getGenericSuperclass();
        Class<VM> cls = (Class<VM>) parameterizedType.getActualTypeArguments()[0];
        viewModel = t.a(this, viewModelFactory).a(cls);
    }
}
