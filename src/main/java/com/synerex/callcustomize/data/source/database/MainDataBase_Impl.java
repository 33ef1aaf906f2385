package com.synerex.callcustomize.data.source.database;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema setup, schema checks and lazily created DAO instances for the backgrounds and apps
 * tables.
 */
public class MainDataBase_Impl extends MainDataBase {
    /**
     * volatile lets the unlocked first check in backgroundDao see a fully built instance.
     */
    private volatile BackgroundDao backgroundDaoInstance;

    private volatile AppDao appDaoInstance;

    @Override
    protected android.arch.b.a.c_2 b(android.arch.b.b.a_2 config) {
        final android.arch.b.b.g _openCallback = new android.arch.b.b.g(config, new android.arch.b.b.g.a_2(1) {
            @Override
            public void a(android.arch.b.a.b_2 _db) {
                // Drops both tables, so every stored background and app row is lost when this
                // runs.
                _db.c("DROP TABLE IF EXISTS `backgrounds`");
                _db.c("DROP TABLE IF EXISTS `apps`");
            }

            @Override
            public void b(android.arch.b.a.b_2 _db) {
                // These column definitions must agree with the expected column maps in e, or the
                // check there throws IllegalStateException.
                _db.c("CREATE TABLE IF NOT EXISTS `backgrounds` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `preview_image` TEXT, `large_image` TEXT)");
                _db.c("CREATE TABLE IF NOT EXISTS `apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `market_id` TEXT, `image` TEXT, `title` TEXT)");
                _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash text must stay identical to the one passed at the end of this
                // constructor call.
                _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0259687f12d045d0f07b6a3a98f2b751\")");
            }

            @Override
            public void c(android.arch.b.a.b_2 _db) {
                // The field is assigned before a(_db) runs and before any listener in b is called.
                MainDataBase_Impl.this.a = _db;
                MainDataBase_Impl.this.a(_db);
                if (MainDataBase_Impl.this.b != null) {
                    // Size is read once, so listeners added during the loop are not called this
                    // time.
                    for (int _i = 0, _size = MainDataBase_Impl.this.b.size(); _i < _size; _i++) {
                        MainDataBase_Impl.this.b.get(_i).b(_db);
                    }
                }
            }

            @Override
            protected void d(android.arch.b.a.b_2 _db) {
                if (MainDataBase_Impl.this.b != null) {
                    for (int _i = 0, _size = MainDataBase_Impl.this.b.size(); _i < _size; _i++) {
                        MainDataBase_Impl.this.b.get(_i).a(_db);
                    }
                }
            }

            @Override
            protected void e(android.arch.b.a.b_2 _db) {
                // Each entry must agree with the backgrounds CREATE TABLE in b; any difference
                // makes equals fail and throws.
                final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsBackgrounds = new HashMap<String, android.arch.b.b.b.a_2.a_3>(3);
                _columnsBackgrounds.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", true, 1));
                _columnsBackgrounds.put("preview_image", new android.arch.b.b.b.a_2.a_3("preview_image", "TEXT", false, 0));
                _columnsBackgrounds.put("large_image", new android.arch.b.b.b.a_2.a_3("large_image", "TEXT", false, 0));
                final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysBackgrounds = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
                final HashSet<android.arch.b.b.b.a_2.d> _indicesBackgrounds = new HashSet<android.arch.b.b.b.a_2.d>(0);
                final android.arch.b.b.b.a_2 _infoBackgrounds = new android.arch.b.b.b.a_2("backgrounds", _columnsBackgrounds, _foreignKeysBackgrounds, _indicesBackgrounds);
                final android.arch.b.b.b.a_2 _existingBackgrounds = android.arch.b.b.b.a_2.a(_db, "backgrounds");
                if (! _infoBackgrounds.equals(_existingBackgrounds)) {
                    throw new IllegalStateException("Migration didn't properly handle backgrounds(com.synerex.callcustomize.data.entities.Background).\n"
                            + " Expected:\n" + _infoBackgrounds + "\n"
                            + " Found:\n" + _existingBackgrounds);
                }
                // Each entry must agree with the apps CREATE TABLE in b; any difference makes
                // equals fail and throws.
                final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsApps = new HashMap<String, android.arch.b.b.b.a_2.a_3>(4);
                _columnsApps.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", true, 1));
                _columnsApps.put("market_id", new android.arch.b.b.b.a_2.a_3("market_id", "TEXT", false, 0));
                _columnsApps.put("image", new android.arch.b.b.b.a_2.a_3("image", "TEXT", false, 0));
                _columnsApps.put("title", new android.arch.b.b.b.a_2.a_3("title", "TEXT", false, 0));
                final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysApps = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
                final HashSet<android.arch.b.b.b.a_2.d> _indicesApps = new HashSet<android.arch.b.b.b.a_2.d>(0);
                final android.arch.b.b.b.a_2 _infoApps = new android.arch.b.b.b.a_2("apps", _columnsApps, _foreignKeysApps, _indicesApps);
                final android.arch.b.b.b.a_2 _existingApps = android.arch.b.b.b.a_2.a(_db, "apps");
                if (! _infoApps.equals(_existingApps)) {
                    throw new IllegalStateException("Migration didn't properly handle apps(com.synerex.callcustomize.data.entities.App).\n"
                            + " Expected:\n" + _infoApps + "\n"
                            + " Found:\n" + _existingApps);
                }
            }
        }, "0259687f12d045d0f07b6a3a98f2b751");
        final android.arch.b.a.c_2.b_2 _sqliteConfig = android.arch.b.a.c_2.b_2.a(config.b)
                .a(config.c)
                .a(_openCallback)
                .a();
        final android.arch.b.a.c_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected android.arch.b.b.c_2 c() {
        // Lists both tables the DAOs read and write.
        return new android.arch.b.b.c_2(this, "backgrounds", "apps");
    }

    @Override
    BackgroundDao backgroundDao() {
        // Unlocked fast path; the synchronized block checks again, so only one BackgroundDaoImpl
        // is created per database object.
        if (backgroundDaoInstance != null) {
            return backgroundDaoInstance;
        }

        synchronized (this) {
            if (backgroundDaoInstance == null) {
                backgroundDaoInstance = new BackgroundDaoImpl(this);
            }
            return backgroundDaoInstance;
        }
    }

    @Override
    AppDao appDao() {
        // Unlocked fast path; the synchronized block checks again, so only one AppDaoImpl is
        // created per database object.
        if (appDaoInstance != null) {
            return appDaoInstance;
        }

        synchronized (this) {
            if (appDaoInstance == null) {
                appDaoInstance = new AppDaoImpl(this);
            }
            return appDaoInstance;
        }
    }
}
