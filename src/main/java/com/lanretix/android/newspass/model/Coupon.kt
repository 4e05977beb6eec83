/*
 * Holds one coupon with its image and brand; Gson reads contentUrl from content_url, and
 * @Parcelize makes it Parcelable.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Coupon(
    val id: Int,
    val name: String,

    val image: Image,

    @SerializedName("content_url")
    val contentUrl: String,

    val brand: Brand
) : Parcelable
