/*
 * Models the ad list response, decoded with kotlinx.serialization. It holds three ad groups, the
 * feedback reasons and a mediation flag, with nested types for each kind of ad and for an Ssp
 * entry. mediationBidCoroutine passes an Ssp's type and format to the ad-provider factory.
 * @SerialName maps the JSON's snake_case keys to camelCase properties. A property with a default
 * may be absent from the JSON. A property without one, such as an ad's bid_id or click_url, must
 * be present, or the whole response fails to decode with a missing-field error.
 */
package com.branodex.ads.sdk.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The /v3/list/bid response. Lists and flags missing from the JSON decode to empty or false.
 */
@Serializable
data class BranodexAdsResponse(
    val regular: Regular = Regular(),
    val header: Header = Header(),
    val carousel: Carousel = Carousel(),
    @SerialName("feedback_reasons")
    val feedbackReasons: List<FeedbackReason> = emptyList(),
    @SerialName("mediation_enabled")
    val mediationEnabled: Boolean = false,
) {

    /**
     * Feed ads and placement numbers are kept in separate lists, and nothing in this class pairs
     * them by index.
     */
    @Serializable
    data class Regular(
        val ads: List<Ad> = emptyList(),
        val placements: List<Int> = emptyList(),
    )

    @Serializable
    data class Header(
        val ads: List<HeaderAd> = emptyList(),
    )

    @Serializable
    data class Carousel(
        val ads: List<CarouselAd> = emptyList(),
    )

    /**
     * One mediation candidate: mediationBidCoroutine hands type and format to the provider
     * factory, passes adUnitId to the bid and logs score. responseLogUrl is null when absent,
     * whereas impressionUrl and requestLogUrl become "".
     */
    @Serializable
    data class Ssp(
        val type: Type,
        val format: Format = Format.default_,
        @SerialName("ad_unit_id")
        val adUnitId: String,
        val score: Float,
        @SerialName("impression_url")
        val impressionUrl: String = "",
        @SerialName("request_log_url")
        val requestLogUrl: String = "",
        @SerialName("response_log_url")
        val responseLogUrl: String? = null,
    ) {
        @Serializable
        enum class Type { adgeneration, google, five, criteo, pangle }

        @Serializable
        enum class Format {
            large,
            banner,
            /**
             * JSON "default" decodes to this constant, which is also the value used when format is
             * missing.
             */
            @SerialName("default")
            default_;

            /**
             * Format.default is the same constant as default_, reachable under the plain name.
             */
            companion object {
                val default = default_
            }
        }
    }

    /**
     * For a feed ad, bid_id, title, score, url, impression_url and click_url are required; the
     * image, PR text and feedback strings default to "".
     */
    @Serializable
    data class Ad(
        @SerialName("bid_id")
        val bidId: String,
        val title: String,
        val score: Float,
        @SerialName("big_image")
        val bigImage: String = "",
        @SerialName("small_image")
        val smallImage: String = "",
        val url: String,
        @SerialName("pr_type_text")
        val prTypeText: String = "",
        @SerialName("pr_sponsor_text")
        val prSponsorText: String = "",
        @SerialName("impression_url")
        val impressionUrl: String,
        @SerialName("click_url")
        val clickUrl: String,
        @SerialName("feedback_url")
        val feedbackUrl: String = "",
    )

    /**
     * Like Ad but without small_image; every video field is nullable, so a header ad without video
     * decodes with them all null.
     */
    @Serializable
    data class HeaderAd(
        @SerialName("bid_id")
        val bidId: String,
        val title: String,
        val score: Float,
        @SerialName("big_image")
        val bigImage: String = "",
        val url: String,
        @SerialName("pr_type_text")
        val prTypeText: String = "",
        @SerialName("pr_sponsor_text")
        val prSponsorText: String = "",
        @SerialName("impression_url")
        val impressionUrl: String,
        @SerialName("click_url")
        val clickUrl: String,
        @SerialName("feedback_url")
        val feedbackUrl: String = "",
        @SerialName("video_info")
        val videoInfo: VideoInfo? = null,
        @SerialName("video_start_url")
        val videoStartUrl: String? = null,
        @SerialName("video_stop_url")
        val videoStopUrl: String? = null,
        @SerialName("video_finish_url")
        val videoFinishUrl: String? = null,
        @SerialName("video_fullscreen_url")
        val videoFullscreenUrl: String? = null,
    )

    /**
     * video is required and Video requires mp4, so a video_info object lacking video.mp4 fails to
     * decode.
     */
    @Serializable
    data class VideoInfo(
        val video: Video,
        @SerialName("end_card")
        val endCard: String? = null,
        val url: String? = null,
        @SerialName("impression_time")
        val impressionTime: Int? = null,
    )

    @Serializable
    data class Video(
        val mp4: String,
    )

    /**
     * carousels defaults to an empty list; area_click_url is null when absent, unlike
     * feedback_url, which becomes "".
     */
    @Serializable
    data class CarouselAd(
        @SerialName("bid_id")
        val bidId: String,
        val title: String,
        val score: Float,
        val url: String,
        @SerialName("pr_type_text")
        val prTypeText: String = "",
        @SerialName("pr_sponsor_text")
        val prSponsorText: String = "",
        @SerialName("cta_text")
        val ctaText: String = "",
        val carousels: List<CarouselContent> = emptyList(),
        @SerialName("impression_url")
        val impressionUrl: String,
        @SerialName("click_url")
        val clickUrl: String,
        @SerialName("area_click_url")
        val areaClickUrl: String? = null,
        @SerialName("feedback_url")
        val feedbackUrl: String = "",
    )

    /**
     * Each card needs text and image_url; its impression URL defaults to "" and its area click URL
     * to null.
     */
    @Serializable
    data class CarouselContent(
        val text: String,
        @SerialName("image_url")
        val imageUrl: String,
        @SerialName("impression_url")
        val impressionUrl: String = "",
        @SerialName("area_click_url")
        val areaClickUrl: String? = null,
    )
}
