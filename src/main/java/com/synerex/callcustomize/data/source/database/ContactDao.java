/*
 * Declares an asynchronous contact lookup by phone number.
 */
package com.synerex.callcustomize.data.source.database;

import io.reactivex.Single;

import com.synerex.callcustomize.data.model.Contact;

public interface ContactDao {

    Single<Contact> findContact(String number);
}
