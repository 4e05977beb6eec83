/*
 * Carries a user's profile fields, which Gson fills from the snake_case JSON keys named in the
 * annotations.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * It is Parcelable so it can be passed in a Bundle, and only the icon URL is declared non-null.
 */
@Parcelize
data class User(
    @SerializedName("screen_name")
    val screenName: String?,
    @SerializedName("icon_image_url")
    val iconImageUrl: String,
    @SerializedName("login_type")
    val loginType: String?,
    @SerializedName("login_id")
    val loginId: String?
) : Parcelable
