/*
 * Robolectric tests of the main grid. They check the bundled backgrounds with their selection mark
 * and the add card last, opening the preview for a tapped card, and moving the mark after the
 * preview returns. They also cover picking a GIF from a content Uri, which is copied into
 * FileUtils.imageDir with a PNG still and listed only once, and scanning that folder on a later
 * launch. Each test first empties the folder, which is real storage shared between tests, and
 * stores the bundled config as the splash screen would.
 */
package com.synerex.callcustomize.ui.activities.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.granny.game.horror.R;
import com.synerex.callcustomize.AppRule;
import com.synerex.callcustomize.data.model.PreviewItem;
import com.synerex.callcustomize.ui.activities.preview.PreviewActivity;
import com.synerex.callcustomize.util.FileUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Prefix of the bundled background URLs, as the preview items carry them.
     */
    private static final String ASSET = "file:///android_asset/backgrounds/";
    /** A 1x1 GIF. */
    private static final byte[] GIF = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, 0, 0, 0,
            (byte) 0xff, (byte) 0xff, (byte) 0xff, ',', 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 'D', 1, 0, ';'};

    @Rule public AppRule rule = new AppRule();

    /**
     * The user's GIF folder, which the app both reads and writes.
     */
    private final File folder = new File(FileUtils.imageDir);

    @Before
    public void emptyGifFolder() {
        // mkdirs runs first so that listFiles returns an array rather than null on a run where the
        // folder did not exist yet.
        folder.mkdirs();
        for (File file : folder.listFiles()) {
            file.delete();
        }
    }

    /** Stores the bundled content as the splash screen does on a first launch. */
    private ActivityController<MainActivity> startMain() {
        // Grants every permission up front; WRITE_EXTERNAL_STORAGE in particular lets the app scan
        // and write the GIF folder, as the last test shows.
        shadowOf(rule.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.ANSWER_PHONE_CALLS);
        rule.store(AppRule.get(rule.data().loadConfig()));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Four cards are expected: the three bundled backgrounds and the add card.
        AppRule.waitFor(() -> recycler(controller.get()).getChildCount() == 4);
        return controller;
    }

    private static RecyclerView recycler(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static View card(Activity activity, int position) {
        return recycler(activity).getLayoutManager().findViewByPosition(position);
    }

    private static boolean selected(Activity activity, int position) {
        View card = card(activity, position);
        // A card that is not laid out counts as unselected, and the add card has no selectedView,
        // which is how isAddCard tells the two apart.
        return card != null && card.findViewById(R.id.selectedView).getVisibility() == View.VISIBLE;
    }

    private static boolean isAddCard(View card) {
        return card.findViewById(R.id.selectedView) == null;
    }

    @Test
    public void gridMarksSelectionAndOpensPreviewOfTappedCard() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity activity = controller.get();
        assertTrue(selected(activity, 0));
        // Card 2 is the third background, not the add card, so the add card sits at position 3.
        assertFalse(selected(activity, 1) || selected(activity, 2) || isAddCard(card(activity, 2)));
        assertTrue(isAddCard(card(activity, 3)));

        card(activity, 1).performClick();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // 2009 is the request code the grid uses when it opens the preview.
        assertEquals(2009, started.requestCode);
        assertEquals(PreviewActivity.class.getName(), started.intent.getComponent().getClassName());
        PreviewItem item = started.intent.getParcelableExtra("background");
        assertEquals(ASSET + "blue.png", item.getLargeImage());
        assertEquals(1, started.intent.getIntExtra("position", -1));

        // The preview covers the grid, applies the card, and back: the mark moves.
        controller.pause().stop();
        // The selection is changed only in the data source, so the grid must pick it up on
        // restart, result and resume.
        rule.data().setSelectedIndex(1);
        controller.restart();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        controller.resume();
        AppRule.waitFor(() -> selected(activity, 1) && !selected(activity, 0));
    }

    @Test
    public void pickedGifIsCopiedWithStillAndListedBeforeAddCardOnce() throws Exception {
        MainActivity activity = startMain().get();
        // The encoded %3A makes the decoded last segment image:mine.gif, which gives the base name
        // mine and the files mine.gif and mine.png.
        Uri uri = Uri.parse("content://com.example.documents/document/image%3Amine.gif");
        File gif = new File(folder, "mine.gif");
        File still = new File(folder, "mine.png");

        pick(activity, uri, GIF);
        // The new item goes before the add card, raising the count from 4 to 5, and its still is
        // written as a PNG next to the GIF.
        AppRule.waitFor(() -> recycler(activity).getAdapter().getItemCount() == 5 && still.exists());
        assertEquals(gif.getAbsolutePath(), AppRule.get(rule.data().getPreviewItems()).get(3).getLargeImage());
        // Scrolls so the last card is laid out before it is inspected.
        recycler(activity).scrollToPosition(4);
        AppRule.waitFor(() -> card(activity, 4) != null);
        assertFalse(isAddCard(card(activity, 3)));
        assertTrue(isAddCard(card(activity, 4)));

        // The same Uri again (other bytes behind it): nothing is copied and nothing is added.
        pick(activity, uri, new byte[]{1});
        // No event marks that nothing happened, so the main looper is idled ten times, 100 ms of
        // its clock each, before the asserts.
        for (int i = 0; i < 10; i++) {
            AppRule.waitFor(() -> true);
            Thread.sleep(20);
        }
        // copyGif answers an empty string for this Uri, the result for a Uri that was already
        // copied.
        assertEquals("", AppRule.get(rule.data().copyGif(uri)));
        assertArrayEquals(GIF, Files.readAllBytes(gif.toPath()));
        assertEquals(new HashSet<>(Arrays.asList(gif, still)), new HashSet<>(Arrays.asList(folder.listFiles())));
        assertEquals(5, recycler(activity).getAdapter().getItemCount());
    }

    /** A tap on the "add" card, answered by the picker with the Uri. */
    private static void pick(MainActivity activity, Uri uri, byte[] bytes) {
        // The shadow resolver serves these bytes when the app opens the Uri.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        // The last card is always the add card, and its tap must start the GIF picker for a
        // result.
        card(activity, recycler(activity).getAdapter().getItemCount() - 1).performClick();
        IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/gif", picker.intent.getType());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void folderScanPairsStillsWithGifsBetweenConfiguredAndAddItems() throws Exception {
        for (String name : new String[]{"a.png", "a.gif", "b.png", "c.gif"}) {
            // Each file holds the same GIF bytes, whatever its extension.
            Files.write(new File(folder, name).toPath(), GIF);
        }
        String a = new File(folder, "a").getAbsolutePath();
        String b = new File(folder, "b").getAbsolutePath();
        // Each bundled item has the same URL as its preview and its large image.
        List<String> configured = Arrays.asList(ASSET + "red.png " + ASSET + "red.png",
                ASSET + "blue.png " + ASSET + "blue.png", ASSET + "green.gif " + ASSET + "green.gif");

        shadowOf(rule.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        rule.store(AppRule.get(rule.data().loadConfig()));
        List<String> items = itemsOfLaterLaunch();
        assertEquals(6, items.size());
        assertEquals(configured, items.subList(0, 3));
        // a has both files, so its still pairs with its GIF; b has only a still, used for both; c
        // has only a GIF and is not listed; the scan order is not fixed, hence the set.
        assertEquals(new HashSet<>(Arrays.asList(a + ".png " + a + ".gif", b + ".png " + b + ".png")), new HashSet<>(items.subList(3, 5)));
        // The trailing add item has neither image.
        assertEquals("null null", items.get(5));

        // Without the storage permission the folder is not scanned, leaving only the bundled items
        // and the add item.
        shadowOf(rule.app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        items = itemsOfLaterLaunch();
        assertEquals(configured, items.subList(0, 3));
        assertEquals(Collections.singletonList("null null"), items.subList(3, items.size()));
    }

    /** The preview list after initialize(), as on a later launch, each item as "preview large". */
    private List<String> itemsOfLaterLaunch() {
        // initialize rebuilds the list from storage and the folder, as a later launch does.
        AppRule.run(rule.data().initialize());
        List<String> out = new ArrayList<>();
        for (PreviewItem item : AppRule.get(rule.data().getPreviewItems())) {
            out.add(item.getPreviewImage() + " " + item.getLargeImage());
        }
        return out;
    }
}
