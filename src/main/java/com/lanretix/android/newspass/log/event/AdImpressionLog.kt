/*
 * Builds an "ad_impression" event, serialized by Gson as an "action" string plus a "data" map. It
 * has the same three constructor shapes as AdClickLog: carousel, feed and a short ad-id form. The
 * key sets differ from AdClickLog in a few places, noted on each constructor. Every key is
 * written, null values included.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class AdImpressionLog : Puree {

    @SerializedName("action")
    private var action = "ad_impression"

    @SerializedName("data")
    private val data = HashMap<String, Any?>()

    /**
     * Carousel form: unlike the click log, it records no carousel order or image caption, and
     * carouselTitle is its only non-nullable parameter.
     */
    constructor(
        location: String?,
        placement: Int?,
        adType: String? = null,
        imageSize: String? = null,
        linkType: String? = null,
        carouselTitle: String,
        advertiser: String? = null,
        callToAction: String? = null,
        bidID: String? = null,
        carouselNumber: Int?
    ) {
        data["location"] = location
        data["placement"] = placement
        data["ad_type"] = adType
        data["ad_image_size"] = imageSize
        data["link_type"] = linkType
        data["carousel_title"] = carouselTitle
        data["advertiser"] = advertiser
        data["call_to_action"] = callToAction
        data["bid_id"] = bidID
        data["carousel_number"] = carouselNumber
    }

    /**
     * Feed form: pullCount has no default here, so every caller must pass it. "ad_type" is always
     * written, null or not, whereas the click log's feed constructor skips a null ad type.
     */
    constructor(
        location: String?,
        placement: Int?,
        bidID: String? = null,
        title: String? = null,
        advertiser: String? = null,
        url: String?,
        sourceLocation:String? = null,
        article_title_id:String? = null,
        @LinkType link_type: String? = null,
        adType : String ? = null,
        pullCount: Int?,
        @ImageSize imageSize: String? = null,
        advertiserName: String? = null
    ) {
        data["location"] = location
        data["placement"] = placement
        data["bid_id"] = bidID
        data["source_location"] = sourceLocation
        data["title"] = title
        data["advertiser"] = advertiser
        data["url"] = url
        data["article_title_id"] = article_title_id
        data["link_type"] = link_type
        data["ad_type"] = adType
        data["pull_count"] = pullCount
        data["ad_image_size"] = imageSize
        data["advertiser_name"] = advertiserName
    }

    /**
     * The short form keys the ad by "ad_id" and records no placement.
     */
    constructor(
        location: String?,
        adId: String?,
        @LinkType linkType: String?,
        title: String?,
        @ImageSize imageSize: String? = null,
        advertiserName: String? = null
    ) {
        data["location"] = location
        data["ad_id"] = adId
        data["link_type"] = linkType
        data["title"] = title
        data["ad_image_size"] = imageSize
        data["advertiser_name"] = advertiserName
    }
}
