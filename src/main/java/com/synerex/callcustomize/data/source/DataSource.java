/*
 * Declares the data operations the app relies on: building, persisting and loading the content
 * configuration from bundled or remote sources, copying and saving images, and tracking which
 * preview is selected. Longer operations return RxJava Completable or Single values whose work
 * runs on subscription. Selection and path accessors are plain synchronous calls.
 */
package com.synerex.callcustomize.data.source;

import android.graphics.Bitmap;
import android.net.Uri;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.synerex.callcustomize.data.model.ContentConfig;
import com.synerex.callcustomize.data.model.MoreApp;
import com.synerex.callcustomize.data.model.PreviewItem;
import com.synerex.callcustomize.data.model.UpdateInfo;

import java.util.List;

public interface DataSource {

    Completable initialize();

    Completable saveBitmap(Bitmap bitmap, String path);

    void addGif(String path);

    void saveConfig(ContentConfig contentConfig);

    Completable persistConfig(ContentConfig contentConfig);

    Single<ContentConfig> loadConfig();

    Single<UpdateInfo> loadUpdateInfo();

    Single<ContentConfig> fetchConfig(String url);

    Single<UpdateInfo> fetchUpdateInfo(String url);

    Single<String> copyGif(Uri uri);

    Single<List<PreviewItem>> getPreviewItems();

    Single<List<MoreApp>> getMoreApps();

    boolean isSelectedIndex(int index);

    void setSelectedIndex(int index);

    void setUpdatePath(String path);

    void setGifPath(String gifPath);

    String getUpdatePath();

    String getGifPath();

    Single<Boolean> isInitialized();
}
