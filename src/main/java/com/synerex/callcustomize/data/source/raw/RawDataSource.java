/*
 * Loads JSON bundled as raw resources and parses it with Gson into UpdateInfo or ContentConfig.
 * Each result is wrapped in a Single that does the work on subscription.
 */
package com.synerex.callcustomize.data.source.raw;

import android.content.Context;

import io.reactivex.Single;

import com.google.gson.Gson;
import com.granny.game.horror.R;
import com.synerex.callcustomize.data.model.ContentConfig;
import com.synerex.callcustomize.data.model.UpdateInfo;
import com.synerex.callcustomize.util.ResourceUtils;

public class RawDataSource implements RawDataApi {

    private Context context;

    RawDataSource(Context context) {
        this.context = context;
    }

    @Override
    public Single<UpdateInfo> loadVersion() {
        // The resource is read and parsed only when the lambda passed to Single.fromCallable runs, not when
        // loadVersion is called.
        return Single.fromCallable(() -> {
            // Each subscription reads the resource and parses it again; nothing is cached.
            String json = ResourceUtils.readRawResource(context, R.raw.version);
            // An exception from reading or parsing reaches the subscriber as an error.
            return new Gson().fromJson(json, UpdateInfo.class);
        });
    }

    @Override
    public Single<ContentConfig> loadMain() {
        // Uses the same lazy read as loadVersion, taking the main resource into ContentConfig.
        return Single.fromCallable(() -> {
            String json = ResourceUtils.readRawResource(context, R.raw.main);
            return new Gson().fromJson(json, ContentConfig.class);
        });
    }
}
