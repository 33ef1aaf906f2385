/*
 * Declares the two remote fetches. Each takes a full URL and emits one parsed result as an RxJava
 * Single.
 */
package com.synerex.callcustomize.data.source.remote;

import io.reactivex.Single;

import com.synerex.callcustomize.data.model.ContentConfig;
import com.synerex.callcustomize.data.model.UpdateInfo;

public interface RemoteDataSource {
    Single<UpdateInfo> fetchUpdate(String url);
    Single<ContentConfig> fetchContent(String url);
}
