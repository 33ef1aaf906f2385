/*
 * Loads the MoreApp entries from DataSource and exposes them as observable state for data binding:
 * isLoading, isEmpty and items. The work runs on the io scheduler, and results are applied on the
 * main thread, where bound views may be touched. Row taps arrive through a single-shot click
 * event.
 */
package com.synerex.callcustomize.ui.activities.more;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.synerex.callcustomize.data.model.MoreApp;
import com.synerex.callcustomize.data.source.DataSource;
import com.synerex.callcustomize.ui.base.BaseViewModel;
import com.synerex.callcustomize.ui.base.SingleLiveEvent;

public class MoreViewModel extends BaseViewModel {
    public final ObservableBoolean isLoading = new ObservableBoolean(false);

    public final ObservableBoolean isEmpty = new ObservableBoolean(false);

    public final ObservableList<MoreApp> items = new ObservableArrayList<>();

    private final SingleLiveEvent<MoreApp> itemClickEvent = new SingleLiveEvent<>();

    MoreViewModel(Application application, DataSource dataSource) {
        super(application, dataSource);
    }

    private void loadItems() {
        // The subscription is handed to addDisposable from the base class. isLoading turns true at
        // subscribe time, before any result arrives.
        addDisposable(dataSource.getMoreApps()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> isLoading.set(true))
                .subscribe(it -> {
                    // On error only isLoading is reset; items and isEmpty keep the values of the
                    // last successful load.
                    isLoading.set(false);

                    // Clearing before adding replaces the earlier result instead of appending to
                    // it; a reload that returns 3 apps after an earlier 5 leaves 3.
                    items.clear();
                    items.addAll(it);

                    // Computed after the replacement, so it reflects the new list: an empty result
                    // sets it true.
                    isEmpty.set(items.isEmpty());
                }, throwable -> isLoading.set(false)));
    }

    void refresh() {
        loadItems();
    }

    SingleLiveEvent<MoreApp> getItemClickEvent() {
        return itemClickEvent;
    }
}
