/*
 * Describes a coupon brand read from JSON, where snake_case keys map to camelCase properties and
 * only the map URL is nullable.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class Brand(
    val id: Int,
    val name: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("map_url") val mapUrl: String?
) : Parcelable
