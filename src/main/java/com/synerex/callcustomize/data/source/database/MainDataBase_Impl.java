/*
 * Implements MainDataBase on Room. It builds the SQLite open helper, defines the schema of the
 * backgrounds and apps tables, checks an existing file against that schema, and hands out one DAO
 * of each kind. createOpenHelper wraps a delegate in RoomOpenHelper, which calls createAllTables
 * for a new file, validateMigration after migrating and onOpen when the file opens. The DAO
 * getters create BackgroundDaoImpl and AppDaoImpl lazily, bound to this database. The CREATE TABLE
 * text, the validation maps and the identity hash must all describe the same tables.
 */
package com.synerex.callcustomize.data.source.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class MainDataBase_Impl extends MainDataBase {
    /**
     * Volatile, so a DAO published by one thread is seen fully built by threads that read it
     * outside the lock.
     */
    private volatile BackgroundDao backgroundDaoInstance;

    private volatile AppDao appDaoInstance;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version, which is compared with the version stored in the file when
        // it opens.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Both tables are dropped, so a destructive rebuild loses every stored background
                // and app.
                _db.execSQL("DROP TABLE IF EXISTS `backgrounds`");
                _db.execSQL("DROP TABLE IF EXISTS `apps`");
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // These column definitions must agree with the expected column maps in validateMigration, or the
                // check there throws IllegalStateException.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `backgrounds` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `preview_image` TEXT, `large_image` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `market_id` TEXT, `image` TEXT, `title` TEXT)");
                // room_master_table holds the schema identity hash for later opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here must equal the one passed as the last RoomOpenHelper
                // argument, which is compared with this stored value when the file opens.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0259687f12d045d0f07b6a3a98f2b751\")");
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The field is assigned before internalInitInvalidationTracker(_db) runs and before any listener in mCallbacks is called.
                MainDataBase_Impl.this.mDatabase = _db;
                MainDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (MainDataBase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = MainDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        MainDataBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Forwards creation of a new file to each registered callback, in list order.
                if (MainDataBase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = MainDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        MainDataBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Each entry must agree with the backgrounds CREATE TABLE in createAllTables; any difference
                // makes equals fail and throws.
                final HashMap<String, TableInfo.Column> _columnsBackgrounds = new HashMap<String, TableInfo.Column>(3);
                // Column arguments are name, type, notNull and primary key position. id is NOT
                // NULL at key position 1, and the nullable text columns use 0 because they are not
                // part of the key.
                _columnsBackgrounds.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsBackgrounds.put("preview_image", new TableInfo.Column("preview_image", "TEXT", false, 0));
                _columnsBackgrounds.put("large_image", new TableInfo.Column("large_image", "TEXT", false, 0));
                // Empty sets mean the table must have no foreign keys and no indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysBackgrounds = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBackgrounds = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBackgrounds = new TableInfo("backgrounds", _columnsBackgrounds, _foreignKeysBackgrounds, _indicesBackgrounds);
                // TableInfo.read inspects the schema actually present in the file.
                final TableInfo _existingBackgrounds = TableInfo.read(_db, "backgrounds");
                if (! _infoBackgrounds.equals(_existingBackgrounds)) {
                    throw new IllegalStateException("Migration didn't properly handle backgrounds(com.synerex.callcustomize.data.entities.Background).\n"
                            + " Expected:\n" + _infoBackgrounds + "\n"
                            + " Found:\n" + _existingBackgrounds);
                }
                // Each entry must agree with the apps CREATE TABLE in createAllTables; any difference makes
                // equals fail and throws.
                final HashMap<String, TableInfo.Column> _columnsApps = new HashMap<String, TableInfo.Column>(4);
                _columnsApps.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsApps.put("market_id", new TableInfo.Column("market_id", "TEXT", false, 0));
                _columnsApps.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                _columnsApps.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                // As for backgrounds, the apps table must have neither foreign keys nor indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysApps = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesApps = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoApps = new TableInfo("apps", _columnsApps, _foreignKeysApps, _indicesApps);
                final TableInfo _existingApps = TableInfo.read(_db, "apps");
                if (! _infoApps.equals(_existingApps)) {
                    throw new IllegalStateException("Migration didn't properly handle apps(com.synerex.callcustomize.data.entities.App).\n"
                            + " Expected:\n" + _infoApps + "\n"
                            + " Found:\n" + _existingApps);
                }
            }
        }, "0259687f12d045d0f07b6a3a98f2b751");
        // The helper opens the file named in config and routes its lifecycle events to
        // _openCallback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // The factory chosen in config creates the actual SQLite helper.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Listing both tables lets observers be notified after writes to either of them.
        return new InvalidationTracker(this, "backgrounds", "apps");
    }

    @Override
    BackgroundDao backgroundDao() {
        // Fast path without locking once the DAO exists.
        if (backgroundDaoInstance != null) {
            return backgroundDaoInstance;
        }

        // The check is repeated under the lock, so only one BackgroundDaoImpl is built even when
        // two threads pass the first check together.
        synchronized (this) {
            if (backgroundDaoInstance == null) {
                backgroundDaoInstance = new BackgroundDaoImpl(this);
            }
            return backgroundDaoInstance;
        }
    }

    @Override
    AppDao appDao() {
        if (appDaoInstance != null) {
            return appDaoInstance;
        }

        // Same double-checked locking as backgroundDao, yielding a single AppDaoImpl per database.
        synchronized (this) {
            if (appDaoInstance == null) {
                appDaoInstance = new AppDaoImpl(this);
            }
            return appDaoInstance;
        }
    }
}
