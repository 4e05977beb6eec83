/*
 * Copies a database Prefecture's id, name, district id and priority into a Parcelable value. The
 * district id ties the prefecture to an AreaTabDistrict's id. The Parcel constructor and
 * writeToParcel handle the four fields in the same fixed order.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanretix.android.newspass.db.Prefecture;

/**
 * The local prefecture.
 */
public class AreaTabPrefecture implements Parcelable {
    public Integer id;

    public String name;

    public Integer districtId;

    public Integer priority;

    /**
     * The prefecture must not be null; its four values are copied once here, so later changes to
     * the Prefecture do not reach this instance.
     */
    public AreaTabPrefecture(Prefecture prefecture) {
        id = prefecture.getId();
        name = prefecture.getName();
        this.districtId = prefecture.getDistrictId();
        this.priority = prefecture.getPriority();
    }

    /**
     * Each of the three Integer fields goes through writeValue, so any of them may be null and
     * still come back as null; the write order is id, name, districtId, priority.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.districtId);
        dest.writeValue(this.priority);
    }

    /**
     * Must read the fields in the same order writeToParcel wrote them; swapping districtId and
     * priority here would silently exchange their values.
     */
    protected AreaTabPrefecture(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.districtId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.priority = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Creator<AreaTabPrefecture> CREATOR = new Creator<AreaTabPrefecture>() {
        @Override
        public AreaTabPrefecture createFromParcel(Parcel in) {
            return new AreaTabPrefecture(in);
        }

        @Override
        public AreaTabPrefecture[] newArray(int size) {
            return new AreaTabPrefecture[size];
        }
    };
}
