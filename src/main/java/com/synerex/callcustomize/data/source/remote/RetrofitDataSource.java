/*
 * Builds one Retrofit client in the constructor and passes each fetch to the generated
 * RemoteService. The Single comes back unchanged, so callers pick threads and subscribe.
 */
package com.synerex.callcustomize.data.source.remote;

import io.reactivex.Single;

import com.synerex.callcustomize.data.model.ContentConfig;
import com.synerex.callcustomize.data.model.UpdateInfo;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitDataSource implements RemoteDataSource {

    private final RemoteService service;

    @Inject
    RetrofitDataSource() {

        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        // The base URL comes from the system property callcustomize.content.url, with a fixed
        // fallback. Retrofit rejects a base URL that does not end in a slash. Gson parses the
        // bodies, and the RxJava2 adapter lets the interface return Single.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("callcustomize.content.url", "http://callcontent.example/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        service = retrofit.create(RemoteService.class);
    }

    @Override
    public Single<UpdateInfo> fetchUpdate(String url) {
        return service.getUpdate(url);
    }

    @Override
    public Single<ContentConfig> fetchContent(String url) {
        return service.getContent(url);
    }

}
