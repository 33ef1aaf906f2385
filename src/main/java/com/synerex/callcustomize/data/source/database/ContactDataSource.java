/*
 * Looks up a phone number in the device contacts and wraps the display name and photo URI in a
 * Contact, lazily through an RxJava Single.
 */
package com.synerex.callcustomize.data.source.database;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import io.reactivex.Single;

import com.synerex.callcustomize.data.model.Contact;

public class ContactDataSource implements ContactDao {

    /**
     * Order matters: findContact reads the name from index 0 and the photo URI from index 1.
     */
    private static final String[] projection = {
            ContactsContract.PhoneLookup.DISPLAY_NAME,
            ContactsContract.PhoneLookup.PHOTO_URI,
    };

    private Context context;

    ContactDataSource(Context context) {
        this.context = context;
    }

    @Override
    public Single<Contact> findContact(String number) {
        // The contacts query runs only when the Single is subscribed, on whatever thread the
        // caller subscribes on.
        return Single.fromCallable(() -> {
            Contact contact = null;
            // encode the phone number and build the filter URI
            Uri contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            // try-with-resources closes the cursor on every path; a null cursor is checked below
            // and skipped.
            try (Cursor cursor = context.getContentResolver().query(contactUri, projection, null, null, null)) {
                // Get the displayName and photo uri (if any) from query
                if (cursor != null && cursor.moveToFirst()) {
                    // When several contacts match, each row overwrites contact, so the last row
                    // wins.
                    do {
                        contact = new Contact(
                                cursor.getString(cursor.getColumnIndex(projection[0])),
                                cursor.getString(cursor.getColumnIndex(projection[1])),
                                number
                        );
                    } while (cursor.moveToNext());
                }
            }
            // With no match this is null, which RxJava 2 delivers to the subscriber as a
            // NullPointerException error.
            return contact;
        });
    }
}
