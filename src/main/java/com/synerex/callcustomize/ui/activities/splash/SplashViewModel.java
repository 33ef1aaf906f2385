/*
 * Drives the splash loading chain on RxJava and signals the activity through navigateEvent.
 * loadInitialData branches on whether the data source is initialized. If it is, checkUpdate
 * compares the remote update path with the stored one and reloads content only when they differ.
 * If it is not, content is fetched remotely with the cached copy as fallback, and then update info
 * is fetched with cached info as fallback. The chain ends by dispatching navigateEvent, either
 * directly or through openNextScreen after initialize completes. Remote paths and the token key
 * come from native methods, and every subscription is registered with addDisposable.
 */
package com.synerex.callcustomize.ui.activities.splash;

import android.app.Application;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.synerex.callcustomize.data.model.ContentConfig;
import com.synerex.callcustomize.data.model.UpdateInfo;
import com.synerex.callcustomize.data.source.DataSource;
import com.synerex.callcustomize.data.source.prefs.AppPrefs;
import com.synerex.callcustomize.ui.base.BaseViewModel;
import com.synerex.callcustomize.ui.base.SingleLiveEvent;
import com.synerex.callcustomize.util.AppUtils;
import com.synerex.callcustomize.util.CryptoUtils;

public class SplashViewModel extends BaseViewModel {
    static {
        // Runs when the class loads, so the library is present before the constructor calls the
        // native init.
        System.loadLibrary("logic");
    }

    private final SingleLiveEvent<Void> navigateEvent = new SingleLiveEvent<>();

    SplashViewModel(Application application, DataSource dataSource) {
        super(application, dataSource);
        init();
    }

    /**
     * Persists the config in the background without waiting for or reacting to the result.
     */
    private void cacheContent(ContentConfig config) {
        addDisposable(dataSource.persistConfig(config)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe());
    }

    /**
     * First-run path: the fetched config is saved, persisted and followed by the update check. Any
     * fetch failure falls back to loadCachedContent.
     */
    private void loadRemoteContent() {
        addDisposable(dataSource.fetchConfig(getRemoteContentPath())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(config -> {
                    dataSource.saveConfig(config);
                    cacheContent(config);
                    fetchUpdateInfo();
                }, it -> loadCachedContent()));
    }

    /**
     * Used when the update path has changed. The new path is stored only after the new config
     * loads, so a failed fetch leaves the old path in place and goes on to openNextScreen.
     */
    private void loadUpdatedContent(UpdateInfo info) {
        addDisposable(dataSource.fetchConfig(getRemoteContentPath())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> {
                    dataSource.saveConfig(config);
                    dataSource.setUpdatePath(info.getPath());
                    cacheContent(config);
                    navigateEvent.dispatchNull();
                }, it -> {
                    openNextScreen();
                }));
    }

    private void fetchUpdateInfo() {
        addDisposable(dataSource.fetchUpdateInfo(getRemoteUpdatePath())
                .map(it -> {
                    dataSource.setUpdatePath(it.getPath());
                    return it;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    navigateEvent.dispatchNull();
                }, it -> loadCachedUpdateInfo()));
    }


    private native String getRemoteContentPath();

    private native String getRemoteUpdatePath();

    /**
     * Supplies the encryption key for saveToken, which always passes true as the second argument.
     */
    private native String getToken(String androidId, boolean isAds);

    /**
     * Fallback when the remote fetch fails. If no cached config loads either, it skips the update
     * check and goes to openNextScreen.
     */
    private void loadCachedContent() {
        addDisposable(dataSource.loadConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(config -> {
                    dataSource.saveConfig(config);
                    cacheContent(config);
                    fetchUpdateInfo();
                }, it -> openNextScreen()));
    }

    /**
     * Fallback when remote update info fails. Navigation is dispatched whether or not cached info
     * loads.
     */
    private void loadCachedUpdateInfo() {
        addDisposable(dataSource.loadUpdateInfo()
                .map(info -> {
                    dataSource.setUpdatePath(info.getPath());
                    return info;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    navigateEvent.dispatchNull();
                }, it -> navigateEvent.dispatchNull()));
    }

    private native void init();

    /**
     * Update check for an already initialized source. Equal paths and fetch failures both keep the
     * stored content and go to openNextScreen; a different path triggers loadUpdatedContent.
     */
    private void checkUpdate() {
        addDisposable(dataSource.fetchUpdateInfo(getRemoteUpdatePath())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(info -> {
                    // Reload content only when the remote path has changed
                    if (info.getPath().equals(dataSource.getUpdatePath())) {
                        openNextScreen();
                    } else {
                        loadUpdatedContent(info);
                    }
                }, it -> openNextScreen()));
    }

    /**
     * initialize runs on io; when it completes, NavigateAction fires navigateEvent on the main
     * thread.
     */
    private void openNextScreen() {
        addDisposable(dataSource.initialize()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NavigateAction.create(navigateEvent)));
    }

    /**
     * Entry point, called from the activity's onCreate.
     */
    void loadInitialData() {
        addDisposable(dataSource.isInitialized()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(isInitialized -> {
                    if (isInitialized) {
                        checkUpdate();
                    } else {
                        loadRemoteContent();
                    }
                }));
    }

    SingleLiveEvent<Void> getNavigateEvent() {
        return navigateEvent;
    }

    /**
     * Encrypts the subscription flag, as a string from AppPrefs, with the native token derived
     * from the app key, and stores it through setGifPath. Any exception is printed, and nothing is
     * stored.
     */
    void saveToken(boolean subscribed) {
        try {
            dataSource.setGifPath(CryptoUtils.encrypt(AppPrefs.boolToString(subscribed), getToken(AppUtils.getAppKey(getApplication()), true)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
