/*
 * Models an overlay-ads JSON payload for kotlinx.serialization: a top-level object holds a wrapper
 * with the ad list plus feedback reasons, and SerialName maps snake_case keys to camelCase
 * properties.
 */
package com.branodex.ads.sdk.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BranodexOverlayAdsResponse(
    val regular: Regular,
    @SerialName("feedback_reasons")
    val feedbackReasons: List<FeedbackReason>
) {

    /**
     * The ad list sits under the regular key, and an empty array decodes to an empty list.
     */
    @Serializable
    data class Regular(
        val ads: List<Ad>
    )

    /**
     * Only cacheUrl and notificationUrl have defaults, so only they may be absent from the JSON;
     * decoding fails if any other field is missing.
     */
    @Serializable
    data class Ad(
        @SerialName("bid_id")
        val bidId: String,
        val title: String,
        val score: Float,
        @SerialName("big_image")
        val bigImage: String,
        @SerialName("small_image")
        val smallImage: String,
        val url: String,
        @SerialName("cache_url")
        val cacheUrl: String? = null,
        @SerialName("pr_type_text")
        val prTypeText: String,
        @SerialName("pr_sponsor_text")
        val prSponsorText: String,
        @SerialName("pr_background")
        val prBackground: Boolean,
        @SerialName("impression_url")
        val impressionUrl: String,
        @SerialName("click_url")
        val clickUrl: String,
        @SerialName("notification_url")
        val notificationUrl: String? = null,
        @SerialName("feedback_url")
        val feedbackUrl: String
    )
}
