/*
 * Pairs an Article with the content_type string it was tagged with in the JSON; contentType
 * defaults to an empty string.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ArticleItem(
    @SerializedName("content_type")
    val contentType: String = "",

    val content: Article?
): ContentWrapper, Parcelable
