/*
 * Parcelable Gson model that groups weather entries with a message and additional contents,
 * mapping the JSON keys weather_message and additional_contents to camel-case properties.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Weather(
        val weather: List<WeatherNews>?,
        @SerializedName("weather_message") val weatherMessage: String?,
        @SerializedName("additional_contents") val additionalContents: AdditionalContents?
) : Parcelable
