/*
 * Describes one entry of the more-apps list: a market id, an image and a title read by Gson from
 * the JSON keys shown, plus an index that callers set. It can travel through an Android Parcel,
 * where the three strings are written and read back in the same order.
 */
package com.synerex.callcustomize.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MoreApp implements Parcelable {

    @SerializedName("market_id")
    private String marketId;

    @SerializedName("image")
    private String image;

    @SerializedName("title")
    private String title;

    /**
     * Marked transient, so Gson neither reads nor writes it. It is also left out of the parcel, so
     * a copy rebuilt from a Parcel has index 0.
     */
    private transient int index;

    public MoreApp() {}

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getMarketId() {
        return marketId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    //region Parcelable
    private MoreApp(Parcel in) {
        // Must read in the order writeToParcel writes: marketId, image, title.
        marketId = in.readString();
        image = in.readString();
        title = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(marketId);
        dest.writeString(image);
        dest.writeString(title);
    }

    public static final Creator<MoreApp> CREATOR = new Creator<MoreApp>() {
        @Override
        public MoreApp createFromParcel(Parcel in) {
            return new MoreApp(in);
        }

        @Override
        public MoreApp[] newArray(int size) {
            return new MoreApp[size];
        }
    };
    //endregion

}
