/*
 * Reads a raw resource fully into memory and decodes it as UTF-8 text.
 */
package com.synerex.callcustomize.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ResourceUtils {

    /**
     * The whole raw resource as UTF-8 text.
     */
    public static String readRawResource(Context context, int id) throws IOException {
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1, so a resource of any size ends up
            // whole in the buffer.
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        }
    }
}
