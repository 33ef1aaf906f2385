package com.synerex.callcustomize.data.source.raw;

import b.a.u;

import com.synerex.callcustomize.data.model.ContentConfig;
import com.synerex.callcustomize.data.model.UpdateInfo;

/**
 * Source of the bundled version info and the main content configuration.
 */
public interface RawDataApi {

    u<UpdateInfo> loadVersion();
    u<ContentConfig> loadMain();
}
