/*
 * Copies a stored search-history entry's query and creation time into a plain object that can
 * travel as a Parcelable.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanretix.android.newspass.db.RealmSearchHistory;

import java.util.Date;

public class SearchHistory implements Parcelable {
    public String query;
    public Date createdAt;

    /**
     * realmObj must be non-null; its two getters are read once, here.
     */
    public SearchHistory(RealmSearchHistory realmObj) {
        this.query = realmObj.getQuery();
        this.createdAt =  realmObj.getCreatedAt();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only the query string, and the Parcel constructor reads that one string
        // back.
        dest.writeString(this.query);
    }

    protected SearchHistory(Parcel in) {
        this.query = in.readString();
    }

    public static final Parcelable.Creator<SearchHistory> CREATOR = new Parcelable.Creator<SearchHistory>() {
        @Override
        public SearchHistory createFromParcel(Parcel source) {
            return new SearchHistory(source);
        }

        @Override
        public SearchHistory[] newArray(int size) {
            return new SearchHistory[size];
        }
    };
}
