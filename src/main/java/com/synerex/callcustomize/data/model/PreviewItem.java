/*
 * Describes one selectable preview: a small preview image path, a large image path, a selection
 * flag and an index. Gson fills the two image fields from their JSON keys. The whole item, index
 * included, can travel through an Android Parcel.
 */
package com.synerex.callcustomize.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PreviewItem implements Parcelable {

    public PreviewItem() {}

    /**
     * The index stays 0 here until setIndex is called.
     */
    public PreviewItem(String previewImage, String largeImage, boolean isSelected) {
        this.previewImage = previewImage;
        this.largeImage = largeImage;
        this.isSelected = isSelected;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setPreviewImage(String previewImage) {
        this.previewImage = previewImage;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getPreviewImage() {
        return previewImage;
    }

    public void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }

    public String getLargeImage() {
        return largeImage;
    }

    public boolean isSelected() {
        return isSelected;
    }

    //region Parcelable
    protected PreviewItem(Parcel in) {
        // Must read in the exact order writeToParcel writes: index, previewImage, largeImage, then
        // the flag as one byte.
        index = in.readInt();
        previewImage = in.readString();
        largeImage = in.readString();
        isSelected = in.readByte() != 0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(previewImage);
        dest.writeString(largeImage);
        // The boolean is written as 1 or 0, and the parcel constructor treats any non-zero byte as
        // true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public static final Creator<PreviewItem> CREATOR = new Creator<PreviewItem>() {
        @Override
        public PreviewItem createFromParcel(Parcel in) {
            return new PreviewItem(in);
        }

        @Override
        public PreviewItem[] newArray(int size) {
            return new PreviewItem[size];
        }
    };
    //endregion

    @SerializedName("preview_image")
    private String previewImage;

    @SerializedName("large_image")
    private String largeImage;

    /**
     * These last two fields are not annotated, so Gson matches them by their own field names.
     */
    private boolean isSelected;

    private int index;
}
