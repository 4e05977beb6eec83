/*
 * Parcelable model holding only an observation name, read from the JSON key LNAME into lname.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WeatherObservation(
        @SerializedName("LNAME")
        val lname: String?
) : Parcelable
