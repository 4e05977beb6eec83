/*
 * Holds coupons with an optional brand and a nullable token that Gson reads from the
 * next_page_token key.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CouponList(
    val brand: Brand?,
    val coupons: List<Coupon>,

    @SerializedName("next_page_token")
    val nextPageToken: String?
) : Parcelable
