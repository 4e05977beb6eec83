/*
 * Builds a "click" analytics event for taps on ad feedback, serialized by Gson as an "action" name
 * plus a "data" map. The companion create() copies fields from an AdFeedbackData into the
 * constructor. The init block then writes every argument into the map, null ones included.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName
import com.lanretix.android.newspass.model.AdFeedbackData

class AdFeedbackClickLog(
    location: String,
    placement: Int? = null,
    target: String,
    adType: String,
    @LinkType linkType: String? = null,
    @ImageSize adImageSize: String,
    advertiserName: String? = null,
    bidId: String? = null,
    adTitle: String? = null
) : Puree() {

    /**
     * Maps each link type to the string logged as "link_type"; OTHER carries null, so feedback
     * from such ads logs a null link type.
     */
    enum class AdFeedbackLinkType(val param: String?) {
        HEADER_PANEL("header_panel"),
        HEADER_VIDEO("header_video"),
        OVERLAY("overlay"),
        CAROUSEL("carousel"),
        OTHER(null)
    }

    companion object {
        /**
         * Fields are renamed on the way through: the data's adId is passed as bidId and logged
         * under "bid_id", and linkType is reduced to its param string.
         */
        fun create(feedbackData: AdFeedbackData, location: String, target: String) =
            with(feedbackData) {
                AdFeedbackClickLog(
                    location = location,
                    placement = placement,
                    target = target,
                    adType = adType,
                    linkType = linkType.param,
                    adImageSize = adImageSize,
                    advertiserName = advertiserName,
                    bidId = adId,
                    adTitle = adTitle
                )
            }
    }

    @SerializedName("action")
    private var action = "click"
    @SerializedName("data")
    private val data = HashMap<String, Any?>()

    init {
        data["location"] = location
        data["placement"] = placement
        data["target"] = target
        data["ad_type"] = adType
        data["link_type"] = linkType
        data["ad_image_size"] = adImageSize
        data["advertiser_name"] = advertiserName
        data["bid_id"] = bidId
        data["ad_title"] = adTitle
    }
}
