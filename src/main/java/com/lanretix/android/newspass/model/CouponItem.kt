package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName

/**
 * The content may be null, so callers must check it before using the coupon.
 */
data class CouponItem(@SerializedName("content_type") val contentType: String = "", val content: Coupon?) :
        ContentWrapper
