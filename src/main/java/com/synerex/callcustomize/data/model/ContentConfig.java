/*
 * Holds one parsed content configuration. Gson fills three fields from the JSON keys shown: the
 * preview item list under "content", the purchase dialog under "dialog_purchase" and the more-apps
 * list under "more_apps".
 */
package com.synerex.callcustomize.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentConfig {

    @SerializedName("content")
    private List<PreviewItem> contents;

    @SerializedName("dialog_purchase")
    private PurchaseDialog purchaseDialog;

    @SerializedName("more_apps")
    private List<MoreApp> moreApps;

    /**
     * Leaves every field null, so callers of the getters must allow for null lists and a null
     * dialog.
     */
    public ContentConfig() {}

    public ContentConfig(List<PreviewItem> contents, PurchaseDialog purchaseDialog, List<MoreApp> moreApps) {
        this.contents = contents;
        this.purchaseDialog = purchaseDialog;
        this.moreApps = moreApps;
    }

    public PurchaseDialog getPurchaseDialog() {
        return purchaseDialog;
    }

    public List<PreviewItem> getContents() {
        return contents;
    }

    public List<MoreApp> getMoreApps() { return moreApps; }
}
