/*
 * Holds one page of feeds together with the token for the next page, and passes both as a
 * Parcelable.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Feed list.
 */
public class FeedsList implements Parcelable {

    public List<Feed> feeds;

    public String next_page_token;

    protected FeedsList(Parcel in) {
        // The list must be read before the token, the order writeToParcel uses; a null feeds list
        // comes back as null.
        feeds = in.createTypedArrayList(Feed.CREATOR);
        next_page_token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(feeds);
        // writeString accepts null, so a missing next page token comes back as null.
        dest.writeString(next_page_token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeedsList> CREATOR = new Creator<FeedsList>() {
        @Override
        public FeedsList createFromParcel(Parcel in) {
            return new FeedsList(in);
        }

        @Override
        public FeedsList[] newArray(int size) {
            return new FeedsList[size];
        }
    };
}
