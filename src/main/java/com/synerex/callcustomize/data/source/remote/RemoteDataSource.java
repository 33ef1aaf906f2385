package com.synerex.callcustomize.data.source.remote;

import b.a.u;

import com.synerex.callcustomize.data.model.ContentConfig;
import com.synerex.callcustomize.data.model.UpdateInfo;

public interface RemoteDataSource {
    u<UpdateInfo> fetchUpdate(String url);
    u<ContentConfig> fetchContent(String url);
}
