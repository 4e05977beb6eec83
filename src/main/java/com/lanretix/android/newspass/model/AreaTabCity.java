/*
 * Holds one city entry together with the prefecture it belongs to, filled by Gson from snake_case
 * JSON keys and passed between Android components as a Parcelable. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them, so the two must change together.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AreaTabCity implements Parcelable {

    public Integer id;

    public String name;

    @SerializedName("first_character")
    public String firstCharacter;

    @SerializedName("prefecture_id")
    public Integer prefectureId;

    @SerializedName("prefecture_name")
    public String prefectureName;

    /**
     * The integer fields go through readValue, which reads back the type tag that writeValue
     * stored, so a null id or prefectureId comes back as null rather than 0.
     */
    protected AreaTabCity(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        firstCharacter = in.readString();
        prefectureId = (Integer) in.readValue(Integer.class.getClassLoader());
        prefectureName = in.readString();
    }

    public static final Creator<AreaTabCity> CREATOR = new Creator<AreaTabCity>() {
        @Override
        public AreaTabCity createFromParcel(Parcel in) {
            return new AreaTabCity(in);
        }

        @Override
        public AreaTabCity[] newArray(int size) {
            return new AreaTabCity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the fields in the order id, name, firstCharacter, prefectureId, prefectureName,
        // the order the Parcel constructor reads them in.
        parcel.writeValue(id);
        parcel.writeString(name);
        parcel.writeString(firstCharacter);
        parcel.writeValue(prefectureId);
        parcel.writeString(prefectureName);
    }
}
