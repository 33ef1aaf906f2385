/*
 * Android view model that holds the shared DataSource and a CompositeDisposable. Subclasses
 * register each RxJava subscription through addDisposable, and onCleared disposes all of them when
 * the view model is cleared.
 */
package com.synerex.callcustomize.ui.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import com.synerex.callcustomize.data.source.DataSource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel extends AndroidViewModel {
    protected final DataSource dataSource;
    private CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(Application application, DataSource dataSource) {
        super(application);
        this.dataSource = dataSource;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
