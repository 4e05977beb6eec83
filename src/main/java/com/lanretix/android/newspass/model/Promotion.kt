/*
 * Carries one promotion's data as read from JSON by Gson, where each SerializedName maps a
 * snake_case key such as list_image_url onto its Kotlin property.
 */
package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName

/**
 * Only period is both mutable and nullable and has no default, so Kotlin callers must always pass
 * it, even as null.
 */
data class Promotion(
    val id: Long = 0,
    val title: String = "",
    val headline: String = "",
    @SerializedName("content_url")
    val contentUrl: String = "",
    val priority: Int = 0,
    @SerializedName("list_image_url")
    val imageUrl: String = "",
    @SerializedName("list_image_width")
    val imageWidth: Int = 0,
    @SerializedName("list_image_height")
    val imageHeight: Int = 0,
    @SerializedName("popup_image_url")
    val popupImageUrl: String = "",
    @SerializedName("start_at")
    val startTime: String = "",
    @SerializedName("end_at")
    val endTime: String = "",
    val ended: Boolean = false,
    var period: String?
)
