package com.synerex.callcustomize.ui.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import com.synerex.callcustomize.data.source.DataSource;

public class BaseViewModel extends AndroidViewModel {
    protected final DataSource dataSource;
    private b.a.b.a_2 disposables = new b.a.b.a_2();

    public BaseViewModel(Application application, DataSource dataSource) {
        super(application);
        this.dataSource = dataSource;
    }

    @Override
    protected void b() {
        super.b();
        disposables.a();
    }

    protected void addDisposable(b.a.b.b_2 disposable) {
        disposables.a(disposable);
    }
}
