/*
 * Holds one town entry with the names of its prefecture and city, filled by Gson from snake_case
 * JSON keys and passed as a Parcelable. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AreaTabTown implements Parcelable {

    @SerializedName("id")
    public Long id;

    @SerializedName("name")
    public String name;

    @SerializedName("first_character")
    public String firstCharacter;

    @SerializedName("prefecture_name")
    public String prefectureName;

    @SerializedName("city_name")
    public String cityName;

    protected AreaTabTown(Parcel in) {
        // Unlike the Integer ids of the city and prefecture classes, id here is a Long, so the
        // value read back is cast to Long; a null id survives the round trip through writeValue.
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        firstCharacter = in.readString();
        prefectureName = in.readString();
        cityName = in.readString();
    }

    public static final Creator<AreaTabTown> CREATOR = new Creator<AreaTabTown>() {
        @Override
        public AreaTabTown createFromParcel(Parcel in) {
            return new AreaTabTown(in);
        }

        @Override
        public AreaTabTown[] newArray(int size) {
            return new AreaTabTown[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes id, name, firstCharacter, prefectureName, cityName, which is the order the Parcel
        // constructor reads them in.
        parcel.writeValue(id);
        parcel.writeString(name);
        parcel.writeString(firstCharacter);
        parcel.writeString(prefectureName);
        parcel.writeString(cityName);
    }
}
