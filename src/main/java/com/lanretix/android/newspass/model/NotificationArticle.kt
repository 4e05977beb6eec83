/*
 * Parcelable notification article with a nullable title and an image URL read from JSON
 * "image_url".
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NotificationArticle(

    val title: String?,

    @SerializedName("image_url")
    val imageUrl: String?
) : Parcelable
