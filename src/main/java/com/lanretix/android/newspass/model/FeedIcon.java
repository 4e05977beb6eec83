/*
 * Holds a feed icon's id, URL and pixel size, and passes them as a Parcelable in a fixed order.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The feed icon.
 */
public class FeedIcon implements Parcelable {

    public Long id;

    public String url;

    public Integer width;

    public Integer height;

    /**
     * Reads url, width, height, id in the order writeToParcel writes them.
     */
    protected FeedIcon(Parcel in) {
        url = in.readString();
        // width and height are read as plain ints, so a size that was null when written comes back
        // as 0.
        width = in.readInt();
        height = in.readInt();
        id = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<FeedIcon> CREATOR = new Creator<FeedIcon>() {
        @Override
        public FeedIcon createFromParcel(Parcel in) {
            return new FeedIcon(in);
        }

        @Override
        public FeedIcon[] newArray(int size) {
            return new FeedIcon[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
        // Null sizes are written as 0 because writeInt cannot store null; for example, a null
        // width and a height of 48 come back as 0 and 48.
        parcel.writeInt(width == null ? 0 :width);
        parcel.writeInt(height == null ? 0 : height);
        // Only id uses writeValue, so it is the one number that keeps null across the round trip.
        parcel.writeValue(id);
    }
}
