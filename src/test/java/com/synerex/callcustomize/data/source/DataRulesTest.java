/*
 * Robolectric tests of the app's shared DataSource: how the preview list is built from the stored
 * config, how the selected card survives a rebuild, how a second stored config replaces the first,
 * and how the two path settings round-trip. Each test goes through AppRule, which stores configs
 * the way the splash screen does and runs every Completable or Single on the io scheduler. The
 * persisted side is then checked through the app's own prefs classes.
 */
package com.synerex.callcustomize.data.source;

import com.synerex.callcustomize.AppRule;
import com.synerex.callcustomize.data.model.ContentConfig;
import com.synerex.callcustomize.data.model.MoreApp;
import com.synerex.callcustomize.data.model.PreviewItem;
import com.synerex.callcustomize.data.model.PurchaseDialog;
import com.synerex.callcustomize.data.source.prefs.AppPrefs;
import com.synerex.callcustomize.data.source.prefs.SharedPrefsDataSource;
import com.synerex.callcustomize.data.source.prefs.SharedPrefsDataSourceFactory;
import com.synerex.callcustomize.data.source.remote.PrefsNames;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules of the shared DataSource that start-up, the grid, preview and More screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
    /**
     * Large image URLs of the three bundled backgrounds, in the order the preview list shows them.
     */
    private static final String RED = "file:///android_asset/backgrounds/red.png";
    private static final String BLUE = "file:///android_asset/backgrounds/blue.png";
    private static final String GREEN = "file:///android_asset/backgrounds/green.gif";

    @Rule public AppRule rule = new AppRule();

    /** The app's own prefs store over the file the data source uses. */
    private SharedPrefsDataSource prefs() {
        // Opens the prefs store under PrefsNames.prefsName, so these reads see what the DataSource
        // wrote rather than a separate file.
        return SharedPrefsDataSourceFactory.create(() -> rule.app, () -> PrefsNames.prefsName).get();
    }

    private static List<String> large(List<PreviewItem> items) {
        return items.stream().map(PreviewItem::getLargeImage).collect(Collectors.toList());
    }

    private static List<Boolean> selected(List<PreviewItem> items) {
        return items.stream().map(PreviewItem::isSelected).collect(Collectors.toList());
    }

    @Test
    public void previewListSelectionIsStoredAndRestoredOnRebuild() {
        DataSource data = rule.data();
        AppRule.run(data.initialize());
        // Before any config is stored, the list holds only the trailing item, which has no large
        // image.
        assertEquals(Arrays.asList((String) null), large(AppRule.get(data.getPreviewItems())));

        // Storing the bundled config puts its three backgrounds before that trailing item, selects
        // the first by default, and writes its URL to prefs.
        rule.store(AppRule.get(data.loadConfig()));
        List<PreviewItem> items = AppRule.get(data.getPreviewItems());
        assertEquals(Arrays.asList(RED, BLUE, GREEN, null), large(items));
        assertEquals(Arrays.asList(true, false, false, false), selected(items));
        assertEquals(RED, prefs().getStoredSelectedUrl());

        // setSelectedIndex changes the flags on the list that was already handed out, which is why
        // items is checked again without fetching it anew.
        data.setSelectedIndex(2);
        assertEquals(Arrays.asList(false, false, true, false), selected(items));
        assertEquals(GREEN, prefs().getStoredSelectedUrl());

        // A second initialize rebuilds the list from storage, and the selection at index 2 must
        // come back from what was stored.
        AppRule.run(data.initialize());
        List<PreviewItem> rebuilt = AppRule.get(data.getPreviewItems());
        assertEquals(Arrays.asList(RED, BLUE, GREEN, null), large(rebuilt));
        assertEquals(Arrays.asList(false, false, true, false), selected(rebuilt));
        assertTrue(data.isSelectedIndex(2));
    }

    @Test
    public void persistingASecondConfigReplacesTheStoredBackgroundsAppsAndDialog() {
        DataSource data = rule.data();
        // The bundled config is stored first, so the second store has something to replace.
        rule.store(AppRule.get(data.loadConfig()));
        MoreApp app = new MoreApp();
        app.setMarketId("com.example.other");
        app.setTitle("Other");
        PurchaseDialog dialog = new PurchaseDialog("T", "M", "G", "P", "B");
        // One background, one app, and a dialog whose five fields are distinct letters, so any
        // swapped field would show in the last assert.
        rule.store(new ContentConfig(new ArrayList<>(Arrays.asList(new PreviewItem("p", "l", false))),
                dialog, new ArrayList<>(Arrays.asList(app))));

        AppRule.run(data.initialize());
        // Only the new background remains, still followed by the null item, so the backgrounds
        // were replaced and not appended.
        assertEquals(Arrays.asList("l", null), large(AppRule.get(data.getPreviewItems())));
        List<MoreApp> apps = AppRule.get(data.getMoreApps());
        assertEquals(1, apps.size());
        assertEquals("com.example.other", apps.get(0).getMarketId());
        PurchaseDialog stored = prefs().getDialog();
        assertEquals(Arrays.asList("T", "M", "G", "P", "B"), Arrays.asList(stored.getTitle(),
                stored.getMessage(), stored.getGifLink(), stored.getProduct(), stored.getButtonTitle()));
    }

    @Test
    public void pathsRoundTripAndTheGifPathIsTheTokenThatAppPrefsReads() {
        DataSource data = rule.data();
        // setGifPath writes the same pref that AppPrefs.getToken reads, so the gif path and the
        // call token are one stored value.
        data.setUpdatePath("content-7");
        data.setGifPath("cipher");
        assertEquals("content-7", data.getUpdatePath());
        assertEquals("cipher", data.getGifPath());
        assertEquals("cipher", new AppPrefs(rule.app).getToken());
    }
}
