package com.synerex.callcustomize.data.source.database;

/**
 * Declares the two DAOs that work on this database's tables.
 */
public abstract class MainDataBase extends android.arch.b.b.e {

    abstract BackgroundDao backgroundDao();
    abstract AppDao appDao();
}
