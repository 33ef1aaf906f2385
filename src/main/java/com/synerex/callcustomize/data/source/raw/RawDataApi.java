/*
 * Declares lazy loading of update information and of the main content configuration.
 */
package com.synerex.callcustomize.data.source.raw;

import io.reactivex.Single;

import com.synerex.callcustomize.data.model.ContentConfig;
import com.synerex.callcustomize.data.model.UpdateInfo;

public interface RawDataApi {

    Single<UpdateInfo> loadVersion();
    Single<ContentConfig> loadMain();
}
