/*
 * Builds a carousel impression event whose Gson form has two parts: an "action" string fixed to
 * "carousel_impression", and a "data" map filled once from the constructor arguments. Arguments
 * left at their null defaults are still stored as keys with null values, so the map always holds
 * the same twelve keys.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class CarouselImpressionLog(
    location: String?,
    placement: Int?,
    adType: String? = null,
    imageSize: String? = null,
    linkType: String? = null,
    carouselOrder: Int?,
    carouselTitle: String?,
    carouselImageCaption: String?,
    advertiser: String? = null,
    callToAction: String? = null,
    bidID: String? = null,
    carouselNumber: Int?
) : Puree() {
    @SerializedName("action")
    private var action = "carousel_impression"

    @SerializedName("data")
    private val data: HashMap<String, Any?> = HashMap()

    /**
     * This block runs after the data initializer above because Kotlin runs initializers and init
     * blocks in source order. If it were placed above that field, it would write into a map that
     * is not yet created.
     */
    init {
        data["location"] = location
        data["placement"] = placement
        data["ad_type"] = adType
        data["ad_image_size"] = imageSize
        data["link_type"] = linkType
        data["carousel_order"] = carouselOrder
        data["carousel_title"] = carouselTitle
        data["carousel_image_caption"] = carouselImageCaption
        data["advertiser"] = advertiser
        data["call_to_action"] = callToAction
        data["bid_id"] = bidID
        data["carousel_number"] = carouselNumber
    }
}
