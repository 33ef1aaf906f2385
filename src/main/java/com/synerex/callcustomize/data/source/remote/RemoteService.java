package com.synerex.callcustomize.data.source.remote;

import b.a.u;

import com.synerex.callcustomize.data.model.ContentConfig;
import com.synerex.callcustomize.data.model.UpdateInfo;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface RemoteService {

    @GET
    u<UpdateInfo> getUpdate(@Url String url);

    @GET
    u<ContentConfig> getContent(@Url String url);
}
