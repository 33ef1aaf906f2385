package com.synerex.callcustomize.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The content version file; its path tells whether the stored content is still current.
 */
public class UpdateInfo {

    @SerializedName("path")
    private String path;

    public String getPath() {
        return path;
    }
}
