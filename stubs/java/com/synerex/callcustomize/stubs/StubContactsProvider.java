/*
 * Stand-in for the device's contacts: a provider under the contacts authority that answers
 * PhoneLookup queries from the rows that a test or the start puts in.
 */
package com.synerex.callcustomize.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

public class StubContactsProvider extends ContentProvider {

    private static final List<String[]> rows = new ArrayList<>();

    public static void addContact(String name, String photoUri, String number) {
        rows.add(new String[]{name, photoUri, number});
    }

    public static void clear() {
        rows.clear();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String number = uri.getLastPathSegment();
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String[] row : rows) {
            // Exact string match on the URI's last segment, unlike the real PhoneLookup, which
            // matches differently formatted numbers.
            if (row[2].equals(number)) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    if (ContactsContract.PhoneLookup.DISPLAY_NAME.equals(projection[i])) {
                        values[i] = row[0];
                    } else if (ContactsContract.PhoneLookup.PHOTO_URI.equals(projection[i])) {
                        values[i] = row[1];
                    } else if (ContactsContract.PhoneLookup.NUMBER.equals(projection[i])) {
                        values[i] = row[2];
                    }
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is written: unlike the real contacts provider, insert gives null and delete and
        // update give 0.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
