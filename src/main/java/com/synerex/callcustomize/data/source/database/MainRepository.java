/*
 * Declares storage for preview backgrounds and promoted apps, with whole-list replacement, reads
 * and an emptiness check.
 */
package com.synerex.callcustomize.data.source.database;

import com.synerex.callcustomize.data.model.MoreApp;
import com.synerex.callcustomize.data.model.PreviewItem;

import java.util.List;

public interface MainRepository {

    void replaceBackgrounds(List<PreviewItem> backgrounds);
    boolean hasBackgrounds();
    List<PreviewItem> getBackgrounds();

    void replaceApps(List<MoreApp> apps);
    List<MoreApp> getApps();
}
