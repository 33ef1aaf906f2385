/*
 * Declares reading, bulk inserting and deleting all stored MoreApp records.
 */
package com.synerex.callcustomize.data.source.database;

import com.synerex.callcustomize.data.model.MoreApp;

import java.util.List;

public interface AppDao {

    List<MoreApp> getAllApps();

    void insertApps(List<MoreApp> apps);

    void deleteAllApps();
}
