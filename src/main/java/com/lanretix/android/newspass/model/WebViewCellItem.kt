/*
 * Pairs a content_type string, defaulting to empty, with an optional WebViewCell payload.
 */
package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName

data class WebViewCellItem(
    @SerializedName(value = "content_type")
    val contentType: String = "",
    val content: WebViewCell?
) : ContentWrapper
