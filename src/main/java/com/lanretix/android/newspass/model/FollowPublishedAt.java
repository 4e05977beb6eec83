/*
 * Holds one publish time and answers whether it is newer than a given last-read time. Through a
 * Parcel the time travels as epoch milliseconds, with -1 standing for a missing date.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class FollowPublishedAt implements Parcelable {

    public Date published_at;

    /**
     * Returns false when either date is missing, otherwise true only when published_at is strictly
     * later. Equal times give false: both at 1000 ms returns false.
     */
    public Boolean hasNewContent(Date lastRead) {
        if (published_at == null) {
            return false;
        }
        if (lastRead == null) {
            return false;
        }
        return published_at.after(lastRead);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sentinel -1 written here is what the Parcel constructor turns back into null.
        dest.writeLong(published_at != null ? published_at.getTime() : -1);
    }

    public FollowPublishedAt() {
    }

    protected FollowPublishedAt(Parcel in) {
        long tmpPublished = in.readLong();
        this.published_at = tmpPublished == -1 ? null : new Date(tmpPublished);
    }

    public static final Parcelable.Creator<FollowPublishedAt> CREATOR = new Parcelable.Creator<FollowPublishedAt>() {
        @Override
        public FollowPublishedAt createFromParcel(Parcel source) {
            return new FollowPublishedAt(source);
        }

        @Override
        public FollowPublishedAt[] newArray(int size) {
            return new FollowPublishedAt[size];
        }
    };
}
