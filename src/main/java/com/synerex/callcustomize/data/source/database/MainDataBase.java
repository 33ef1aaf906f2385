/*
 * Declares the database's two DAO accessors, one for backgrounds and one for apps.
 */
package com.synerex.callcustomize.data.source.database;

import android.arch.persistence.room.RoomDatabase;

public abstract class MainDataBase extends RoomDatabase {

    abstract BackgroundDao backgroundDao();
    abstract AppDao appDao();
}
