/*
 * Describes one feature article read from JSON, with Gson mapping the content_url and image_url
 * keys.
 */
package com.lanretix.android.newspass.model

import android.text.Spanned
import com.google.gson.annotations.SerializedName

/**
 * headline and spannedHeadline are vars without defaults, so both must be passed and can be
 * reassigned later.
 */
data class Feature(
    val id: Int = 0,
    val title: String = "",
    var headline: String?,
    @SerializedName("content_url")
    val contentUrl: String = "",
    @SerializedName("image_url")
    val imageUrl: String = "",
    var spannedHeadline: Spanned?
)
