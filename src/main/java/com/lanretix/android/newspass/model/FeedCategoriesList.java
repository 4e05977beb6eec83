/*
 * Wraps a list of FeedCategory so the whole list can travel in one Parcel, with each category
 * written and rebuilt through FeedCategory's own writeToParcel and CREATOR.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Feed categories list.
 */
public class FeedCategoriesList implements Parcelable {

    public List<FeedCategory> feed_categories;

    protected FeedCategoriesList(Parcel in) {
        // createTypedArrayList returns null when writeTypedList was given a null list, so a null
        // feed_categories field stays null.
        feed_categories = in.createTypedArrayList(FeedCategory.CREATOR);
    }

    public static final Creator<FeedCategoriesList> CREATOR = new Creator<FeedCategoriesList>() {
        @Override
        public FeedCategoriesList createFromParcel(Parcel in) {
            return new FeedCategoriesList(in);
        }

        @Override
        public FeedCategoriesList[] newArray(int size) {
            return new FeedCategoriesList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(feed_categories);
    }
}
