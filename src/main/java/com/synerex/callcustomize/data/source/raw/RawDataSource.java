package com.synerex.callcustomize.data.source.raw;

import android.content.Context;

import b.a.u;

import com.google.gson.Gson;
import com.granny.game.horror.R;
import com.synerex.callcustomize.data.model.ContentConfig;
import com.synerex.callcustomize.data.model.UpdateInfo;
import com.synerex.callcustomize.util.ResourceUtils;

/**
 * Reads JSON from the app's raw resources and parses it with Gson.
 */
public class RawDataSource implements RawDataApi {

    private Context context;

    RawDataSource(Context context) {
        this.context = context;
    }

    @Override
    public u<UpdateInfo> loadVersion() {
        // The resource is read and parsed only when the lambda passed to u.a runs, not when
        // loadVersion is called.
        return u.a(() -> {
            String json = ResourceUtils.readRawResource(context, R.raw.version);
            return new Gson().fromJson(json, UpdateInfo.class);
        });
    }

    @Override
    public u<ContentConfig> loadMain() {
        return u.a(() -> {
            String json = ResourceUtils.readRawResource(context, R.raw.main);
            return new Gson().fromJson(json, ContentConfig.class);
        });
    }
}
