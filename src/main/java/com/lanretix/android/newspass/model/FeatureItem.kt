/*
 * Wraps an optional Feature with its content_type tag as a ContentWrapper.
 */
package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName

data class FeatureItem(
    @SerializedName("content_type")
    val contentType: String = "",

    val content: Feature?

): ContentWrapper
