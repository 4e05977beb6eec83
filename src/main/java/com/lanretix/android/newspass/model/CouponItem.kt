/*
 * Pairs a nullable Coupon with its content_type label so it can serve as a ContentWrapper.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CouponItem(@SerializedName("content_type") val contentType: String = "", val content: Coupon?) :
        ContentWrapper, Parcelable
