package com.synerex.callcustomize.data.source.database;

import b.a.u;

import com.synerex.callcustomize.data.model.Contact;

/**
 * Looks up a contact by phone number.
 */
public interface ContactDao {

    u<Contact> findContact(String number);
}
