/*
 * Backs MainRepository with a Room database opened by name, passing each call to the background
 * DAO or the app DAO. The replace methods clear a table and then insert the new list.
 */
package com.synerex.callcustomize.data.source.database;

import android.arch.persistence.room.Room;
import android.content.Context;

import com.synerex.callcustomize.data.model.MoreApp;
import com.synerex.callcustomize.data.model.PreviewItem;

import java.util.List;

public class MainDataRepository implements MainRepository {

    private final BackgroundDao backgroundDao;
    private final AppDao appDao;

    MainDataRepository(Context context, String dbName) {
        // The builder does not call allowMainThreadQueries, so Room rejects queries through these
        // DAOs that run on the main thread.
        MainDataBase dataBase = Room
                .databaseBuilder(context, MainDataBase.class, dbName)
                .build();
        // The DAOs are fetched once and kept; the database object itself is reachable only through
        // them.
        backgroundDao = dataBase.backgroundDao();
        appDao = dataBase.appDao();
    }

    @Override
    public void replaceBackgrounds(List<PreviewItem> backgrounds) {
        // Delete and insert run as two separate transactions. A reader in between sees an empty
        // table, and if the insert throws, the table stays empty.
        backgroundDao.deleteAllBackgrounds();
        backgroundDao.insertBackgrounds(backgrounds);
    }

    @Override
    public boolean hasBackgrounds() {
        // True once at least one row exists.
        return backgroundDao.countBackgrounds() > 0;
    }

    @Override
    public List<PreviewItem> getBackgrounds() {
        return backgroundDao.getAllBackgrounds();
    }

    @Override
    public void replaceApps(List<MoreApp> apps) {
        appDao.deleteAllApps();
        appDao.insertApps(apps);
    }

    @Override
    public List<MoreApp> getApps() {
        return appDao.getAllApps();
    }
}
