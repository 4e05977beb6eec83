/*
 * Builds a "coupon_click" event by copying seven fields of a UserActionOptions into the data map
 * once, at construction. Later changes to the options object do not reach this event.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName
import com.lanretix.android.newspass.util.UserActionOptions

class CouponClickLog(options: UserActionOptions) : Puree() {
    @SerializedName("action")
    private var action = "coupon_click"

    @SerializedName("data")
    private val data: HashMap<String, Any?> = HashMap()

    init {
        data["location"] = options.mLocation
        data["target"] = options.mTarget
        // The options' mPosition is sent under the key "placement".
        data["placement"] = options.mPosition
        data["brand_id"] = options.brandId
        data["coupon_id"] = options.couponId
        data["brand_name"] = options.brandName
        data["coupon_name"] = options.couponName
    }
}
