/*
 * Retrofit interface in which each GET takes its whole target URL at call time through @Url, so
 * the base URL only resolves relative paths.
 */
package com.synerex.callcustomize.data.source.remote;

import io.reactivex.Single;

import com.synerex.callcustomize.data.model.ContentConfig;
import com.synerex.callcustomize.data.model.UpdateInfo;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface RemoteService {

    @GET
    Single<UpdateInfo> getUpdate(@Url String url);

    @GET
    Single<ContentConfig> getContent(@Url String url);
}
