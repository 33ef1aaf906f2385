/*
 * Holds a contact's name, photo and number as three strings fixed at construction, with getters
 * only.
 */
package com.synerex.callcustomize.data.model;

/**
 * A phone contact found for an incoming number.
 */
public class Contact {

    private final String name;

    private final String photo;

    private final String number;

    /**
     * No argument is checked, so any of the three may be null and its getter returns it as given.
     */
    public Contact(String name, String photo, String number) {
        this.name = name;
        this.photo = photo;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNumber() {
        return number;
    }
}
