/*
 * Groups optional widget sections decoded from JSON, and every property is nullable; Parcelize
 * generates the Parcelable code so instances can travel in Bundles.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Widget(
    val weather: List<WeatherNews>?,
    @SerializedName("weather_message") val weatherMessage: String?,
    val pollen: Pollen?,
    @SerializedName("covid_19") val virus: Virus?,
    val omikuji: Omikuji?
) : Parcelable
