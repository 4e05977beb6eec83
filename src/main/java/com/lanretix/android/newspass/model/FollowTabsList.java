/*
 * Wraps a list of follow tabs so the whole list can pass as one Parcelable. Each FollowTab is
 * written by its own writeToParcel and rebuilt through FollowTab.CREATOR.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FollowTabsList implements Parcelable {

    public ArrayList<FollowTab> follows;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as length -1 and read back as null; an empty list comes back as
        // an empty ArrayList.
        dest.writeTypedList(this.follows);
    }

    protected FollowTabsList(Parcel in) {
        this.follows = in.createTypedArrayList(FollowTab.CREATOR);
    }

    public static final Parcelable.Creator<FollowTabsList> CREATOR = new Parcelable.Creator<FollowTabsList>() {
        @Override
        public FollowTabsList createFromParcel(Parcel source) {
            return new FollowTabsList(source);
        }

        @Override
        public FollowTabsList[] newArray(int size) {
            return new FollowTabsList[size];
        }
    };
}
