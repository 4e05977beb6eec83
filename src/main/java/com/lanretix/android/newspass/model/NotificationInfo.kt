/*
 * Immutable notification record carrying text, links, a nullable image URL and a nullable article
 * list, passed between Android components as a Parcelable.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NotificationInfo(
        val id: Int,
        val  message: String,
        val lead: String,
        val imageUrl: String?,
        val url: String,
        val lpUrl: String,
        val articles: List<NotificationArticle>?
) : Parcelable
