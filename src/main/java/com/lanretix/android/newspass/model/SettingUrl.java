/*
 * A title and URL pair, as listed in InitCondition.settings, parcelled as two strings in that
 * order.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingUrl implements Parcelable {
    public String title;
    public String url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.url);
    }

    /**
     * Public no-argument constructor so callers can fill the fields directly.
     */
    public SettingUrl() {
    }

    protected SettingUrl(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<SettingUrl> CREATOR = new Parcelable.Creator<SettingUrl>() {
        @Override
        public SettingUrl createFromParcel(Parcel source) {
            return new SettingUrl(source);
        }

        @Override
        public SettingUrl[] newArray(int size) {
            return new SettingUrl[size];
        }
    };
}
