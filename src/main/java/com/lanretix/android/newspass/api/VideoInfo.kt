/*
 * Gson target pairing an endcard string, an integer impression_time and a url with a nested Video
 * object.
 */
package com.lanretix.android.newspass.api

import com.google.gson.annotations.SerializedName

data class VideoInfo constructor(
    @SerializedName("endcard")
    val endcard: String,
    @SerializedName("impression_time")
    val impression_time: Int,
    @SerializedName("url")
    val url: String,
    @SerializedName("video")
    val video: Video
)
