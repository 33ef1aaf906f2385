/*
 * Implements DataSource by combining a database repository, a preferences store, a remote source,
 * a bundled raw source and the image folder around one in-memory ContentConfig.
 * createDefaultConfig builds that config from the database, the folder and the stored selection.
 * It runs through initialize, or lazily on the first getPreviewItems or getMoreApps call.
 * persistConfig and saveConfig replace the config instead. After createDefaultConfig or
 * persistConfig, the preview list ends with an empty PreviewItem, and addGif inserts new items
 * before that last slot. selectedIndex tracks the selected position, and the selected large image
 * is written to preferences for later restoring.
 */
package com.synerex.callcustomize.data.source;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import io.reactivex.Completable;
import io.reactivex.Single;

import com.synerex.callcustomize.data.model.ContentConfig;
import com.synerex.callcustomize.data.model.MoreApp;
import com.synerex.callcustomize.data.model.PreviewItem;
import com.synerex.callcustomize.data.model.UpdateInfo;
import com.synerex.callcustomize.data.source.raw.RawDataApi;
import com.synerex.callcustomize.data.source.prefs.PreferencesDataSource;
import com.synerex.callcustomize.data.source.database.MainRepository;
import com.synerex.callcustomize.data.source.remote.RemoteDataSource;
import com.synerex.callcustomize.util.AppUtils;
import com.synerex.callcustomize.util.FileUtils;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class LocalAndRemoteDataSource implements DataSource {

    private final MainRepository database;

    private final PreferencesDataSource preferences;

    private final RemoteDataSource remoteSource;

    private final RawDataApi localSource;

    private Context context;

    /**
     * Position of the selected item in the config's preview list. It starts at 0 and is updated
     * only by restoreSelection and setSelectedIndex.
     */
    private int selectedIndex = 0;

    /**
     * The shared in-memory config. It is null until initialize, persistConfig, saveConfig or a
     * lazy getter fills it, and every list edit in this class goes through it.
     */
    private ContentConfig config;

    LocalAndRemoteDataSource(MainRepository database,
                             PreferencesDataSource preferences,
                             RemoteDataSource remote,
                             RawDataApi local,
                             Context context) {

        this.database = database;
        this.preferences = preferences;
        this.remoteSource = remote;
        this.localSource = local;
        this.context = context;
    }

    /**
     * Appends only when both the config and its preview list exist; otherwise the item is dropped
     * silently.
     */
    private void addItem(PreviewItem item) {

        if (config != null && config.getContents() != null) {
            config.getContents().add(item);
        }
    }

    /**
     * Order matters: folder items are appended after the database backgrounds, the stored
     * selection is then matched against the full list, and the empty item goes last so that addGif
     * can insert before it.
     */
    private void createDefaultConfig() {

        config = new ContentConfig(database.getBackgrounds(), preferences.getDialog(), database.getApps());
        scanGifFolder();
        restoreSelection();
        addItem(new PreviewItem());
    }

    private void scanGifFolder() {

        // The folder is read only when the write-storage permission is granted; otherwise no
        // folder items are added.
        if (AppUtils.hasPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {

            File gifFolder = new File(FileUtils.imageDir);

            if (gifFolder.isDirectory()) {

                File[] files = gifFolder.listFiles();

                // A LinkedHashSet keeps the listing order and gives quick contains checks for the
                // paired .gif lookup below.
                Set<String> filePaths = new LinkedHashSet<>();

                for (File file : files) {
                    filePaths.add(file.getAbsolutePath());
                }

                for (String path : filePaths) {

                    // Each non-gif file becomes one item, and a .gif is used only as the large
                    // image of a file with the same base name. Example: with a.png and a.gif
                    // present, one item has preview a.png and large image a.gif. A lone b.png
                    // becomes an item using b.png for both. A .gif with no same-named partner
                    // yields no item.
                    if (!path.endsWith(".gif")) {

                        String gifPath = path.substring(0, path.lastIndexOf(".")) + ".gif";

                        if (filePaths.contains(gifPath)) {

                            addItem(new PreviewItem(path, gifPath, false));

                        } else {

                            addItem(new PreviewItem(path, path, false));

                        }

                    }

                }

            }

        }

    }

    private void restoreSelection() {

        if (config == null) {
            return;
        }

        String storedUrl = preferences.getStoredSelectedUrl();

        // With no stored URL, the first item, if any, is selected and its large image is stored.
        if (storedUrl == null) {

            if (!config.getContents().isEmpty() && config.getContents().get(0) != null) {
                config.getContents().get(0).setSelected(true);

                preferences.setSelectedUrl(config.getContents().get(0).getLargeImage());
            }

            // Set to 0 even when the list is empty and nothing was marked.
            selectedIndex = 0;

        } else {

            // Every item whose large image equals the stored URL is marked selected, and
            // selectedIndex ends at the last such match. With no match, nothing is marked and
            // selectedIndex keeps its previous value.
            List<PreviewItem> items = config.getContents();

            for (int index = 0; index < items.size(); index++) {

                if (items.get(index).getLargeImage() != null && items.get(index).getLargeImage().equals(storedUrl)) {

                    items.get(index).setSelected(true);

                    selectedIndex = index;

                }

            }

        }

    }

    /**
     * @param bitmap Bitmap of the processed image
     * @return Complete when the bitmap is saved
     */
    @Override
    public Completable saveBitmap(Bitmap bitmap, String path) {

        return Completable.fromAction(() -> FileUtils.saveBitmap(bitmap, path));
    }

    /**
     * @return Single emitting whether the database is initialized
     */
    @Override
    public Single<Boolean> isInitialized() {

        // hasBackgrounds is read only when the Single is subscribed, not when this method is
        // called.
        return Single.fromCallable(database::hasBackgrounds);
    }

    /**
     * @param gif Uri of the selected gif
     * @return Path of the copied file, or an empty string if it already exists
     */
    @Override
    public Single<String> copyGif(Uri gif) {

        return Single.fromCallable(() -> {

            // The target is named from the source file name plus .gif inside the image folder. A
            // second copy of a source with the same name therefore finds the file and copies
            // nothing.
            String name = FileUtils.getFileName(gif) + ".gif";

            String file = FileUtils.imageDir + File.separator + name;

            File check = new File(file);

            if (!check.exists()) {

                FileUtils.copyUriToFile(gif, name, context);

                return check.getAbsolutePath();

            }

            return "";
        });

    }

    /**
     * @return Fetched update info
     */
    @Override
    public Single<UpdateInfo> fetchUpdateInfo(String url) {

        return remoteSource.fetchUpdate(url);
    }

    /**
     * @param index The selected index
     */
    @Override
    public void setSelectedIndex(int index) {

        // Clears the flag at the old selectedIndex before marking the new item. index must be a
        // valid position in the preview list. The new large image becomes the stored URL that
        // restoreSelection matches later.
        if (config != null) {

            config.getContents().get(selectedIndex).setSelected(false);
            config.getContents().get(index).setSelected(true);
            preferences.setSelectedUrl(config.getContents().get(index).getLargeImage());
            selectedIndex = index;
        }

    }

    @Override
    public void saveConfig(ContentConfig contentConfig) {

        // Replaces the config as given. It does not scan the folder, restore the selection, add
        // the empty item or write to storage, and selectedIndex is left unchanged.
        config = contentConfig;
    }

    /**
     * @param contentConfig The ContentConfig that is to be persisted
     * @return Completable when the data is saved into the database
     */
    @Override
    public Completable persistConfig(ContentConfig contentConfig) {

        return Completable.fromAction(() -> {

            // The config is replaced first so the scan and restore work on the new list. Only the
            // given backgrounds are stored: folder items, which every build scans again, and the
            // trailing empty item are added after storing and are not persisted.
            config = contentConfig;

            database.replaceBackgrounds(contentConfig.getContents());

            scanGifFolder();

            restoreSelection();

            // Apps and the dialog are stored after the preview list is rebuilt; they play no part
            // in the selection.
            database.replaceApps(contentConfig.getMoreApps());

            preferences.saveDialog(contentConfig.getPurchaseDialog());

            addItem(new PreviewItem());

        });
    }

    /**
     * @return Single with the bundled update info
     */
    @Override
    public Single<UpdateInfo> loadUpdateInfo() {

        return localSource.loadVersion();
    }

    /**
     * @return Fetched ContentConfig data
     */
    @Override
    public Single<ContentConfig> fetchConfig(String url) {

        return remoteSource.fetchContent(url);
    }

    @Override
    public boolean isSelectedIndex(int index) {

        // True only for the position last recorded by restoreSelection or setSelectedIndex.
        return selectedIndex == index;
    }

    @Override
    public Single<ContentConfig> loadConfig() {

        // The loaded config is not stored here; it replaces the in-memory config only if it is
        // passed to saveConfig or persistConfig.
        return localSource.loadMain();
    }

    @Override
    public void setUpdatePath(String path) {

        // The update path is kept in the preferences' version entry, and getUpdatePath reads that
        // same entry.
        preferences.setVersion(path);
    }

    @Override
    public String getUpdatePath() {

        return preferences.getVersion();
    }

    @Override
    public void addGif(String gif) {

        if (config != null && config.getContents() != null) {

            // Inserts at size minus one, so the new item lands before the trailing empty
            // PreviewItem. Example: with 5 items the new one goes to position 4 and the empty item
            // moves to 5. This relies on the list already holding that trailing item.
            config.getContents().add(config.getContents().size() - 1, new PreviewItem(gif, gif, false));
        }
    }

    @Override
    public Completable initialize() {

        return Completable.fromAction(() -> {

            createDefaultConfig();

        });
    }

    @Override
    public void setGifPath(String gifPath) {

        // The GIF path is kept in the preferences' token entry, which getGifPath reads back.
        preferences.setToken(gifPath);
    }

    @Override
    public String getGifPath() {
        return preferences.getToken();
    }

    @Override
    public Single<List<PreviewItem>> getPreviewItems() {

        // On first use this builds the default config, so subscribing runs the database and folder
        // reads while config is still null.
        return Single.fromCallable(() -> {

            if (config == null) {
                createDefaultConfig();
            }

            return config.getContents();

        });
    }

    @Override
    public Single<List<MoreApp>> getMoreApps() {

        return Single.fromCallable(() -> {

            if (config == null) {
                createDefaultConfig();
            }

            return config.getMoreApps();

        });
    }
}
