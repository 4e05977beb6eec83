/*
 * Holds one town search result, with a city id, city and prefecture names and a display name,
 * filled by Gson from snake_case JSON keys and passed as a Parcelable.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AreaTabTownSearch implements Parcelable {

    @SerializedName("city_id")
    public Integer cityId;

    @SerializedName("city_name")
    public String cityName;

    @SerializedName("prefecture_name")
    public String prefectureName;

    @SerializedName("view_name")
    public String viewName;

    /**
     * Reads prefectureName before cityName, which differs from the order the fields are declared
     * in but matches writeToParcel; both sides must keep this order or the two names get swapped.
     */
    protected AreaTabTownSearch(Parcel in) {
        cityId = (Integer) in.readValue(Integer.class.getClassLoader());
        prefectureName = in.readString();
        cityName = in.readString();
        viewName = in.readString();
    }

    public static final Creator<AreaTabTownSearch> CREATOR = new Creator<AreaTabTownSearch>() {
        @Override
        public AreaTabTownSearch createFromParcel(Parcel in) {
            return new AreaTabTownSearch(in);
        }

        @Override
        public AreaTabTownSearch[] newArray(int size) {
            return new AreaTabTownSearch[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // cityId uses writeValue, so a null id comes back as null; the strings follow in the order
        // prefectureName, cityName, viewName.
        parcel.writeValue(cityId);
        parcel.writeString(prefectureName);
        parcel.writeString(cityName);
        parcel.writeString(viewName);
    }
}
