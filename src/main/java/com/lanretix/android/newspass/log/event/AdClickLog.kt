/*
 * Builds an "ad_click" analytics event that Gson serializes, through @SerializedName, as an
 * "action" string plus a "data" map of ad attributes. Each of the three constructors fills the map
 * with a different set of keys. The carousel form adds carousel order, title, caption and number.
 * The feed form adds URL, source location, pull count and article title id. The short form
 * identifies the ad by "ad_id" instead of "bid_id". Every key is written even when its argument is
 * null, except "ad_type" in the feed form.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class AdClickLog : Puree {
    @SerializedName("action")
    private var action = "ad_click"

    @SerializedName("data")
    private val data = HashMap<String, Any?>()

    /**
     * Carousel form: carouselTitle is its only non-nullable parameter, so every carousel click
     * must supply a title.
     */
    constructor(
        location: String?,
        placement: Int?,
        adType: String? = null,
        imageSize: String? = null,
        linkType: String? = null,
        carouselOrder: Int?,
        carouselTitle: String,
        carouselImageCaption: String?,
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
        data["carousel_order"] = carouselOrder
        data["carousel_title"] = carouselTitle
        data["carousel_image_caption"] = carouselImageCaption
        data["advertiser"] = advertiser
        data["call_to_action"] = callToAction
        data["bid_id"] = bidID
        data["carousel_number"] = carouselNumber
    }

    constructor(
        location: String?,
        placement: Int?,
        bidID: String? = null,
        title: String? = null,
        advertiser: String? = null,
        url: String?,
        sourceLocation: String? = null,
        article_title_id: String? = null,
        @LinkType link_type: String? = null,
        adType: String? = null,
        pullCount: Int? = null,
        @ImageSize imageSize: String? = null,
        advertiserName: String? = null
    ) {
        data["location"] = location
        data["placement"] = placement
        data["bid_id"] = bidID
        data["title"] = title
        data["advertiser"] = advertiser
        data["url"] = url
        data["source_location"] = sourceLocation
        data["article_title_id"] = article_title_id
        data["link_type"] = link_type
        // This is the only conditional key: a null adType leaves "ad_type" out of the map entirely
        // instead of storing a null value.
        if (adType != null) {
            data["ad_type"] = adType
        }

        data["pull_count"] = pullCount
        data["ad_image_size"] = imageSize
        data["advertiser_name"] = advertiserName
    }

    constructor(
        location: String?,
        adId: String?,
        @LinkType linkType: String?,
        title: String?,
        @ImageSize imageSize: String? = null,
        advertiserName: String? = null
    ) {
        data["location"] = location
        // This form records the identifier under "ad_id" and writes no "bid_id" or "placement".
        data["ad_id"] = adId
        data["link_type"] = linkType
        data["title"] = title
        data["ad_image_size"] = imageSize
        data["advertiser_name"] = advertiserName
    }
}
