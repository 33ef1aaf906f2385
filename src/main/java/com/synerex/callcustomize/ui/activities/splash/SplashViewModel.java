package com.synerex.callcustomize.ui.activities.splash;

import android.app.Application;

import b.a.i.a_2;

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
        System.loadLibrary("logic");
    }

    private final SingleLiveEvent<Void> navigateEvent = new SingleLiveEvent<>();

    SplashViewModel(Application application, DataSource dataSource) {
        super(application, dataSource);
        init();
    }

    private void cacheContent(ContentConfig config) {
        addDisposable(dataSource.persistConfig(config)
                .b(a_2.b())
                .a(a_2.b())
                .a());
    }

    private void loadRemoteContent() {
        addDisposable(dataSource.fetchConfig(getRemoteContentPath())
                .b(a_2.b())
                .a(a_2.b())
                .a(config -> {
                    dataSource.saveConfig(config);
                    cacheContent(config);
                    fetchUpdateInfo();
                }, it -> loadCachedContent()));
    }

    private void loadUpdatedContent(UpdateInfo info) {
        addDisposable(dataSource.fetchConfig(getRemoteContentPath())
                .b(a_2.b())
                .a(b.a.a.b.a_2.a())
                .a(config -> {
                    dataSource.saveConfig(config);
                    dataSource.setCustomPath(info.getPath());
                    cacheContent(config);
                    navigateEvent.dispatchNull();
                }, it -> {
                    openNextScreen();
                }));
    }

    private void fetchUpdateInfo() {
        addDisposable(dataSource.fetchProduct(getRemoteUpdatePath())
                .a(it -> {
                    dataSource.setCustomPath(it.getPath());
                    return it;
                })
                .b(a_2.b())
                .a(b.a.a.b.a_2.a())
                .a(it -> {
                    navigateEvent.dispatchNull();
                }, it -> loadCachedUpdateInfo()));
    }


    private native String getRemoteContentPath();

    private native String getRemoteUpdatePath();

    private native String getToken(String androidId, boolean isAds);

    private void loadCachedContent() {
        addDisposable(dataSource.loadConfig()
                .b(a_2.b())
                .a(a_2.b())
                .a(config -> {
                    dataSource.saveConfig(config);
                    cacheContent(config);
                    fetchUpdateInfo();
                }, it -> {
                }));
    }

    private void loadCachedUpdateInfo() {
        addDisposable(dataSource.loadProducts()
                .a(info -> {
                    dataSource.setCustomPath(info.getPath());
                    return info;
                })
                .b(a_2.b())
                .a(b.a.a.b.a_2.a())
                .a(info -> {
                    navigateEvent.dispatchNull();
                }, it -> {
                }));
    }

    private native void init();

    private void checkUpdate() {
        addDisposable(dataSource.fetchProduct(getRemoteUpdatePath())
                .b(a_2.b())
                .a(a_2.b())
                .a(info -> {
                    // Reload content only when the remote path has changed
                    if (info.getPath().equals(dataSource.getCustomPath())) {
                        openNextScreen();
                    } else {
                        loadUpdatedContent(info);
                    }
                }, it -> openNextScreen()));
    }

    private void openNextScreen() {
        addDisposable(dataSource.initialize()
                .b(a_2.b())
                .a(b.a.a.b.a_2.a())
                .b(NavigateAction.create(navigateEvent)));
    }

    void loadInitialData() {
        addDisposable(dataSource.isInitialized()
                .b(a_2.b())
                .a(a_2.b())
                .b(isInitialized -> {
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

    void saveToken() {
        try {
            dataSource.setGifPath(CryptoUtils.encrypt(AppPrefs.boolToString(false), getToken(AppUtils.getAndroidId(a()), true)));
        } catch (Exception e) {
            com.google.a.a.a.a.a.a_2.a(e);
        }

    }
}
