/*
 * Parcelable weather extras read by Gson; the "10min" and "10day" JSON keys map to property names,
 * and any part may be null.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AdditionalContents(
    @SerializedName("10min")
    val  tenMinutes: PinPointWeather?,
    @SerializedName("10day")
    val tenDays: PinPointWeather?,
    val pickup: List<WeatherPickup>?,
    val menu: List<WeatherMenu>?
) : Parcelable
