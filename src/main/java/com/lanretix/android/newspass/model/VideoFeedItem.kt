/*
 * Pairs a list of Feed entries with a content type string, as a ContentWrapper.
 */
package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName

data class VideoFeedItem(
    @SerializedName("content_type")
    val contentType: String = "",
    val content: List<Feed>
) : ContentWrapper
