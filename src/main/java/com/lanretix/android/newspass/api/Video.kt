/*
 * Gson maps a JSON object's default, high, low and mp4 string entries into this immutable data
 * class.
 */
package com.lanretix.android.newspass.api

import com.google.gson.annotations.SerializedName

data class Video constructor(
    @SerializedName("default")
    val default: String,
    @SerializedName("high")
    val high: String,
    @SerializedName("low")
    val low: String,
    @SerializedName("mp4")
    val mp4: String
)
