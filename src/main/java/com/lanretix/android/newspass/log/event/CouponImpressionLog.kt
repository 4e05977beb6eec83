/*
 * Builds a "coupon_impression" event from a UserActionOptions. It fills the same seven data keys,
 * from the same options fields, as the coupon click event, so the two differ only in their action
 * string.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName
import com.lanretix.android.newspass.util.UserActionOptions

class CouponImpressionLog(options: UserActionOptions) : Puree() {
    @SerializedName("action")
    private var action = "coupon_impression"

    @SerializedName("data")
    private val data: HashMap<String, Any?> = HashMap()

    init {
        data["location"] = options.mLocation
        data["target"] = options.mTarget
        data["placement"] = options.mPosition
        data["brand_id"] = options.brandId
        data["coupon_id"] = options.couponId
        data["brand_name"] = options.brandName
        data["coupon_name"] = options.couponName
    }
}
