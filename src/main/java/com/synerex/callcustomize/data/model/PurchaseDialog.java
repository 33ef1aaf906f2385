/*
 * Holds the texts and links for a purchase dialog: a title, a message, a GIF link, a product
 * string and a button title, each read by Gson from the JSON key beside it. It has only getters,
 * so its values stay fixed once it is built or parsed.
 */
package com.synerex.callcustomize.data.model;

import com.google.gson.annotations.SerializedName;

public class PurchaseDialog {

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    @SerializedName("gif_link")
    private String gifLink;

    @SerializedName("product")
    private String product;

    @SerializedName("button_title")
    private String buttonTitle;

    public PurchaseDialog(String title, String message, String gifLink, String product, String buttonTitle) {
        this.title = title;
        this.message = message;
        this.gifLink = gifLink;
        this.product = product;
        this.buttonTitle = buttonTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getGifLink() {
        return gifLink;
    }

    public String getProduct() {
        return product;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }
}
