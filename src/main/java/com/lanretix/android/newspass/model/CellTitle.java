package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Title class for Model.
 */
public class CellTitle implements Parcelable {

    /**
     * The title ID.
     */
    public Long id;

    /**
     * The title string.
     */
    public String title;

    /**
     * Reads id, then title, matching writeToParcel. id goes through writeValue, so a null id
     * survives.
     */
    protected CellTitle(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        title = in.readString();
    }

    public static final Creator<CellTitle> CREATOR = new Creator<CellTitle>() {
        @Override
        public CellTitle createFromParcel(Parcel in) {
            return new CellTitle(in);
        }

        @Override
        public CellTitle[] newArray(int size) {
            return new CellTitle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(id);
        parcel.writeString(title);
    }
}
