/*
 * Holds a server message and a success flag that can be true, false or missing, and parcels them
 * as a string followed by a three-state int.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseMessage implements Parcelable {

    public String message;
    public Boolean success;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        // success may be null; -1 stands for null. It comes back true only when 1 was written.
        dest.writeInt(this.success == null ? -1 : (this.success ? 1 : 0));
    }

    protected ResponseMessage(Parcel in) {
        this.message = in.readString();
        int successValue = in.readInt();
        // For example, false is written as 0, which is neither -1 nor 1, so it reads back as
        // false; only -1 restores null.
        this.success = successValue == -1 ? null : successValue == 1;
    }

    public static final Parcelable.Creator<ResponseMessage> CREATOR = new Parcelable.Creator<ResponseMessage>() {
        @Override
        public ResponseMessage createFromParcel(Parcel source) {
            return new ResponseMessage(source);
        }

        @Override
        public ResponseMessage[] newArray(int size) {
            return new ResponseMessage[size];
        }
    };
}
