/*
 * Wraps a list of AreaTabCity so the whole list can travel in one Parcel, with each element
 * written and rebuilt through AreaTabCity's own writeToParcel and CREATOR.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Local city list.
 */
public class AreaTabCityList implements Parcelable {

    public List<AreaTabCity> cities;

    protected AreaTabCityList(Parcel in) {
        // A null list given to writeTypedList is stored as a negative count, and
        // createTypedArrayList then returns null, so a null cities field stays null.
        cities = in.createTypedArrayList(AreaTabCity.CREATOR);
    }

    public static final Creator<AreaTabCityList> CREATOR = new Creator<AreaTabCityList>() {
        @Override
        public AreaTabCityList createFromParcel(Parcel in) {
            return new AreaTabCityList(in);
        }

        @Override
        public AreaTabCityList[] newArray(int size) {
            return new AreaTabCityList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(cities);
    }
}
