package com.synerex.callcustomize.ui.activities.main;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.synerex.callcustomize.data.model.PreviewItem;
import com.synerex.callcustomize.data.source.DataSource;
import com.synerex.callcustomize.ui.base.BaseViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The backgrounds of the main grid, and the user's own GIFs added to them.
 */
public class MainViewModel extends BaseViewModel {
    public final ObservableList<PreviewItem> items = new ObservableArrayList<>();

    MainViewModel(Application application, DataSource dataSource) {
        super(application, dataSource);
    }

    /**
     * Reloads the list, so the selection marks follow the stored selection.
     */
    void refresh() {
        addDisposable(dataSource.getPreviewItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    items.clear();
                    items.addAll(it);
                }, throwable -> {}));
    }

    /**
     * Copies the picked GIF into the folder with a still preview beside it, then lists it before the
     * "add" card. A GIF that is there already is not added again.
     */
    void addGif(Uri gif) {
        addDisposable(dataSource.copyGif(gif)
                .flatMap(path -> path.isEmpty() ? Single.just(path)
                        : dataSource.saveBitmap(BitmapFactory.decodeFile(path), path.substring(0, path.lastIndexOf('.')) + ".png")
                        .toSingleDefault(path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    if (!path.isEmpty()) {
                        dataSource.addGif(path);
                        refresh();
                    }
                }, throwable -> {}));
    }
}
