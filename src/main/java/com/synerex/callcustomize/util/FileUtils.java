/*
 * Helpers for the app's files: checking for a top-level bundled asset, turning a content Uri into
 * a bare file name, copying a Uri's bytes into the shared GIF folder, and writing a bitmap as PNG.
 * copyUriToFile creates imageDir when it is missing, so callers need not prepare it, while
 * saveBitmap takes a full path and creates no folders.
 */
package com.synerex.callcustomize.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public final class FileUtils {

    /**
     * The folder of the user's own GIFs and their still previews.
     */
    public static final String imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "CallCustomize";

    /**
     * Lists only the root of the assets, so a name that includes a folder, such as
     * backgrounds/red.png, is never found; an IOException while listing counts as absent.
     */
    public static boolean assetExists(Resources resources, String name) {
        try {
            String[] assets = resources.getAssets().list("");
            return assets != null && Arrays.asList(assets).contains(name);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The last segment of the Uri's path, without its extension.
     */
    public static String getFileName(Uri uri) {
        String name = uri.getLastPathSegment();
        if (name == null) {
            // A Uri with no path segment still gets a name, built from the hash of the whole Uri
            // string, which can be negative, such as -123.
            return String.valueOf(uri.toString().hashCode());
        }
        // Keeps only what follows the last slash or colon: for the decoded segment image:mine.gif
        // this leaves mine.gif, and the dot cut below gives mine.
        name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf(':')) + 1);
        int dot = name.lastIndexOf('.');
        // The check dot > 0 keeps a name that starts with a dot, such as .gif, whole instead of
        // returning an empty string; a name without a dot is returned unchanged.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static void copyUriToFile(Uri uri, String name, Context context) throws IOException {
        File folder = new File(imageDir);
        // mkdirs returns false for a folder that already exists, so isDirectory is checked first
        // to keep an existing folder from counting as a failure.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + imageDir);
        }
        // The target file is replaced if it exists, and both streams are closed on every path,
        // including the throw below.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(new File(folder, name))) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        }
    }

    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
