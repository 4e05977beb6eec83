/*
 * A parcelable log record of three nullable strings: device id, campaign id and type, written and
 * read in that fixed order.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PayloadLog implements Parcelable {

    /**
     * Public no-argument constructor so callers can fill the public fields directly.
     */
    public PayloadLog() {
    }

    public String device_id;
    public String campaignId;
    public String type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: device_id, campaignId, then type.
        dest.writeString(this.device_id);
        dest.writeString(this.campaignId);
        dest.writeString(this.type);
    }

    protected PayloadLog(Parcel in) {
        this.device_id = in.readString();
        this.campaignId = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<PayloadLog> CREATOR = new Parcelable.Creator<PayloadLog>() {
        @Override
        public PayloadLog createFromParcel(Parcel source) {
            return new PayloadLog(source);
        }

        @Override
        public PayloadLog[] newArray(int size) {
            return new PayloadLog[size];
        }
    };
}
