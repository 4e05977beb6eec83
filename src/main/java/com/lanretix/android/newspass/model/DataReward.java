/*
 * Plain data holder for a data reward status: Gson maps the snake_case JSON keys onto its four
 * nullable fields, and @Parcel lets Parceler carry it in a Parcel.
 */
package com.lanretix.android.newspass.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DataReward {

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("read_days")
    public Integer readDays;

    @SerializedName("read_today")
    public Boolean readToday;

    @SerializedName("updated_at")
    public String updatedAt;
}
