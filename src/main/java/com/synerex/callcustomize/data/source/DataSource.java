package com.synerex.callcustomize.data.source;

import android.graphics.Bitmap;
import android.net.Uri;

import b.a.u;

import com.synerex.callcustomize.data.model.ContentConfig;
import com.synerex.callcustomize.data.model.MoreApp;
import com.synerex.callcustomize.data.model.PreviewItem;
import com.synerex.callcustomize.data.model.UpdateInfo;

import java.util.List;

/**
 * Selection is tracked by position in the preview list returned by getPreviewItems.
 */
public interface DataSource {

    b.a.b_2 initialize();

    b.a.b_2 saveBitmap(Bitmap bitmap, String path);

    void addGif(String path);

    void saveConfig(ContentConfig contentConfig);

    b.a.b_2 persistConfig(ContentConfig contentConfig);

    u<ContentConfig> loadConfig();

    u<UpdateInfo> loadProducts();

    u<ContentConfig> fetchConfig(String fileName);

    u<UpdateInfo> fetchProduct(String productId);

    u<String> downloadGif(Uri uri);

    u<List<PreviewItem>> getPreviewItems();

    u<List<MoreApp>> getMoreApps();

    boolean isSelectedIndex(int index);

    void setSelectedIndex(int index);

    void setCustomPath(String gifPath);

    void setGifPath(String gifPath);

    String getCustomPath();

    String getGifPath();

    u<Boolean> isInitialized();
}
