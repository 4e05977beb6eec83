/*
 * Copies the id and name of a database District into a small Parcelable value that can be handed
 * between Android components.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanretix.android.newspass.db.District;

/**
 * The local district.
 */
public class AreaTabDistrict implements Parcelable {

    /**
     * The district must not be null; its id and name are copied once here, so later changes to the
     * District object do not reach this instance.
     */
    public AreaTabDistrict(District district) {
        id = district.getId();
        name = district.getName();
    }

    /**
     * Writes id before name, the same order the Parcel constructor reads them in; writeValue keeps
     * a null id as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
    }

    protected AreaTabDistrict(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Creator<AreaTabDistrict> CREATOR = new Creator<AreaTabDistrict>() {
        @Override
        public AreaTabDistrict createFromParcel(Parcel in) {
            return new AreaTabDistrict(in);
        }

        @Override
        public AreaTabDistrict[] newArray(int size) {
            return new AreaTabDistrict[size];
        }
    };

    public Integer id;

    public String name;
}
