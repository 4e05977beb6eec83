/*
 * Collects what ad feedback handling needs from a shown ad: bid id, feedback reasons and URL, a
 * client-log ad type, link type, image size as text, and optional advertiser, title and placement.
 * create reads these from four ad subtypes with nearly identical mappings and returns null for any
 * other ad.
 */
package com.lanretix.android.newspass.model

import com.branodex.ads.sdk.android.Ad
import com.branodex.ads.sdk.android.FeedbackReason
import com.lanretix.android.newspass.extension.getAdTypeForClientLog
import com.lanretix.android.newspass.log.event.AdFeedbackClickLog.AdFeedbackLinkType
import com.lanretix.android.newspass.util.AdImageSize

data class AdFeedbackData(
    val adId: String,
    val reasonList: List<FeedbackReason>,
    val feedbackUrl: String,
    val adType: String,
    val linkType: AdFeedbackLinkType,
    val adImageSize: String,
    val advertiserName: String? = null,
    val adTitle: String? = null,
    val placement: Int? = null
) {
    /**
     * Computed once from linkType at construction. As a body property it is left out of equals,
     * hashCode, toString and the copy parameters, though copy recomputes it from the new linkType.
     */
    val isOverlay = linkType == AdFeedbackLinkType.OVERLAY

    companion object {
        /**
         * adImageSize is stored as its toString text, and placement passes through unchanged,
         * defaulting to null.
         */
        fun create(
            ad: Ad,
            linkType: AdFeedbackLinkType,
            adImageSize: AdImageSize,
            placement: Int? = null
        ): AdFeedbackData? {
            // Only the four Branodex ad subtypes below are handled. Any other Ad gives null, so
            // callers must handle a missing result.
            return when (ad) {
                is Ad.BranodexAd -> {
                    AdFeedbackData(
                        adId = ad.ad.bidId,
                        reasonList = ad.feedbackReasons,
                        feedbackUrl = ad.ad.feedbackUrl,
                        adType = ad.getAdTypeForClientLog(),
                        linkType = linkType,
                        adImageSize = adImageSize.toString(),
                        advertiserName = ad.ad.prTypeText,
                        adTitle = ad.ad.title,
                        placement = placement
                    )
                }
                is Ad.BranodexHeaderAd -> {
                    // Header ads differ from the other three subtypes only in taking
                    // advertiserName from prSponsorText instead of prTypeText.
                    AdFeedbackData(
                        adId = ad.ad.bidId,
                        reasonList = ad.feedbackReasons,
                        feedbackUrl = ad.ad.feedbackUrl,
                        adType = ad.getAdTypeForClientLog(),
                        linkType = linkType,
                        adImageSize = adImageSize.toString(),
                        advertiserName = ad.ad.prSponsorText,
                        adTitle = ad.ad.title,
                        placement = placement
                    )
                }
                is Ad.BranodexCarouselAd -> {
                    AdFeedbackData(
                        adId = ad.ad.bidId,
                        reasonList = ad.feedbackReasons,
                        feedbackUrl = ad.ad.feedbackUrl,
                        adType = ad.getAdTypeForClientLog(),
                        linkType = linkType,
                        adImageSize = adImageSize.toString(),
                        advertiserName = ad.ad.prTypeText,
                        adTitle = ad.ad.title,
                        placement = placement
                    )
                }
                is Ad.BranodexBannerAd -> {
                    // Banner ads ignore the linkType argument and always use OVERLAY, so isOverlay
                    // is true for every banner result.
                    AdFeedbackData(
                        adId = ad.ad.bidId,
                        reasonList = ad.feedbackReasons,
                        feedbackUrl = ad.ad.feedbackUrl,
                        adType = ad.getAdTypeForClientLog(),
                        linkType = AdFeedbackLinkType.OVERLAY,
                        adImageSize = adImageSize.toString(),
                        advertiserName = ad.ad.prTypeText,
                        adTitle = ad.ad.title,
                        placement = placement
                    )
                }
                else -> null
            }
        }
    }
}
