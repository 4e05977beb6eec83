/*
 * Holds a feed category's id, name and image URL, and passes them as a Parcelable in a fixed
 * order.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The feed category.
 */
public class FeedCategory implements Parcelable {

    public Integer id;

    public String name;

    public String image_url;

    protected FeedCategory(Parcel in) {
        // The id is read as a plain int, so an id that was null when written comes back as 0, not
        // null.
        id = in.readInt();
        name = in.readString();
        image_url = in.readString();
    }

    public static final Creator<FeedCategory> CREATOR = new Creator<FeedCategory>() {
        @Override
        public FeedCategory createFromParcel(Parcel in) {
            return new FeedCategory(in);
        }

        @Override
        public FeedCategory[] newArray(int size) {
            return new FeedCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null id is written as 0, since writeInt cannot store null.
        parcel.writeInt(id == null ? 0 : id);
        parcel.writeString(name);
        parcel.writeString(image_url);
    }
}
