/*
 * Declares listing, bulk inserting, deleting and counting stored PreviewItem backgrounds.
 */
package com.synerex.callcustomize.data.source.database;

import com.synerex.callcustomize.data.model.PreviewItem;

import java.util.List;

public interface BackgroundDao {

    List<PreviewItem> getAllBackgrounds();

    void insertBackgrounds(List<PreviewItem> backgrounds);

    void deleteAllBackgrounds();

    int countBackgrounds();
}
