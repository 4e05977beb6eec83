/*
 * Wraps a list of AreaTabTown so a whole list of towns can travel in one Parcel, with each element
 * written and rebuilt through AreaTabTown.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AreaTabTownList implements Parcelable {

    public List<AreaTabTown> towns;

    protected AreaTabTownList(Parcel in) {
        // If a null towns list was written, createTypedArrayList returns null here, so the field
        // stays null.
        towns = in.createTypedArrayList(AreaTabTown.CREATOR);
    }

    public static final Creator<AreaTabTownList> CREATOR = new Creator<AreaTabTownList>() {
        @Override
        public AreaTabTownList createFromParcel(Parcel in) {
            return new AreaTabTownList(in);
        }

        @Override
        public AreaTabTownList[] newArray(int size) {
            return new AreaTabTownList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(towns);
    }
}
