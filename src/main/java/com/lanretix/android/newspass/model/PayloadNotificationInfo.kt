/*
 * Holds notification payload fields, all nullable so absent JSON keys stay null; Gson maps the
 * "image_url" key onto imageUrl.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates parceling from the constructor properties, so NotificationArticle must also
 * be parcelable.
 */
@Parcelize
data class PayloadNotificationInfo(
    var message: String?,
    var lead: String?,
    var id: Int?,
    var visibility: String?,
    var priority: String?,
    var sound: Boolean?,
    var vibrate: Boolean?,
    var light: Boolean?,
    @SerializedName("image_url")
    var imageUrl: String?,
    var articles: List<NotificationArticle>?
) : Parcelable
