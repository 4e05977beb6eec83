/*
 * Wraps the list of town search results so the whole list can travel in one Parcel, with each
 * element written and rebuilt through AreaTabTownSearch.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AreaTabTownSearchList implements Parcelable {

    public List<AreaTabTownSearch> results;

    protected AreaTabTownSearchList(Parcel in) {
        // createTypedArrayList returns null when the list written was null, so a null results
        // field stays null after the round trip.
        results = in.createTypedArrayList(AreaTabTownSearch.CREATOR);
    }

    public static final Creator<AreaTabTownSearchList> CREATOR = new Creator<AreaTabTownSearchList>() {
        @Override
        public AreaTabTownSearchList createFromParcel(Parcel in) {
            return new AreaTabTownSearchList(in);
        }

        @Override
        public AreaTabTownSearchList[] newArray(int size) {
            return new AreaTabTownSearchList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(results);
    }
}
