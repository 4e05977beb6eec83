/*
 * Maps a nullable SDK ad to strings for display and client logs: each network's advertiser text
 * and a short network tag. A null receiver or an unmatched subtype yields an empty string, never
 * null. Function forms wrap the same properties, and two helpers tell whether a header ad carries
 * video info.
 */
package com.lanretix.android.newspass.extension

import com.branodex.ads.sdk.android.Ad
import com.branodex.ads.sdk.android.HeaderAdStub

inline val Ad?.advertiserName: String
    get() = this?.let {
        // Adgeneration and Google banner ads fall to else and give an empty string, and the
        // carousel ad reports its type text, not a sponsor.
        when (this) {
            is Ad.BranodexAd -> ad.prSponsorText
            is Ad.BranodexBannerAd -> ad.prSponsorText
            is Ad.BranodexHeaderAd -> ad.prSponsorText
            is Ad.BranodexCarouselAd -> ad.prTypeText

            is Ad.AdgenerationAd -> adg.sponsored?.value
            is Ad.AdgenerationLargeAd -> adg.sponsored?.value

            is Ad.GoogleAd -> google.advertiser
            is Ad.GoogleLargeAd -> google.advertiser

            is Ad.FiveAd -> five.advertiserName
            is Ad.FiveLargeAd -> five.advertiserName
            is Ad.FiveBannerAd -> five.advertiserName

            is Ad.CriteoAd -> criteo.transitionName

            else -> null
        }
    } ?: ""

inline val Ad?.adTypeForClientLog: String
    get() = this?.let {
        // Criteo ads are not listed, so they log an empty type.
        when (this) {
            is Ad.AdgenerationAd,
            is Ad.AdgenerationBannerAd,
            is Ad.AdgenerationLargeAd,
            -> "ad_generation"

            is Ad.GoogleAd,
            is Ad.GoogleBannerAd,
            is Ad.GoogleLargeAd,
            -> "google"

            is Ad.BranodexAd,
            is Ad.BranodexBannerAd,
            is Ad.BranodexCarouselAd,
            is Ad.BranodexHeaderAd,
            -> "branodex"

            is Ad.FiveAd,
            is Ad.FiveBannerAd,
            is Ad.FiveLargeAd,
            -> "five"

            else -> ""
        }
    } ?: ""

// The properties above, under the function names that some callers import.
@JvmName("advertiserNameOf")
fun Ad?.getAdvertiserName(): String = advertiserName

/**
 * The JVM names keep these functions apart from the getters generated for the properties, which
 * would otherwise have the same signatures.
 */
@JvmName("adTypeForClientLogOf")
fun Ad?.getAdTypeForClientLog(): String = adTypeForClientLog

/**
 * A null stub or a missing inner ad counts as not video.
 */
fun HeaderAdStub?.isVideoAd(): Boolean = this?.ad?.ad?.videoInfo != null

fun Ad.BranodexHeaderAd.isVideoAd() = ad.videoInfo != null
