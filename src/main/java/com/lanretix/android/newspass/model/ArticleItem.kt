package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName

/**
 * contentType comes from content_type; content may be null.
 */
data class ArticleItem(
    @SerializedName("content_type")
    val contentType: String = "",

    val content: Article?
): ContentWrapper
