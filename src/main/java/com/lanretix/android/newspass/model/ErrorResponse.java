/*
 * Holds an error message and status from the server, parsed from JSON with Gson and passed between
 * components as a Parcelable.
 */
package com.lanretix.android.newspass.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * The error response.
 */
public class ErrorResponse implements Parcelable {

    public static final Integer FOLLOW_LIMITATION_STATUS = 40001;

    /**
     * The error message.
     */
    public String message;

    /**
     * The error status.
     */
    public Integer status;

    /**
     * Returns null when Gson throws while parsing, so callers must check for null before reading
     * message or status.
     */
    public static ErrorResponse fromJSONString(String JSONString) {
        Gson gson = new Gson();
        ErrorResponse error = null;
        try {
            error = gson.fromJson(JSONString, ErrorResponse.class);
        } catch (Exception e) {
        }
        return error;
    }

    protected ErrorResponse(Parcel in) {
        message = in.readString();
        // writeToParcel stores a null status as -1, so -1 is mapped back to null here; a real
        // status of -1 therefore also comes back as null.
        status = in.readInt();
        status = status == -1 ? null : status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        // A null status cannot be written as a plain int, so it is replaced by -1, the marker the
        // Parcel constructor turns back into null.
        dest.writeInt(status == null ? -1 : status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ErrorResponse> CREATOR = new Creator<ErrorResponse>() {
        @Override
        public ErrorResponse createFromParcel(Parcel in) {
            return new ErrorResponse(in);
        }

        @Override
        public ErrorResponse[] newArray(int size) {
            return new ErrorResponse[size];
        }
    };
}
