/*
 * Models each ad candidate as one case of a closed hierarchy, so handling code can branch
 * exhaustively with when over its subclasses. Every case takes a Float score at construction. Four
 * cases wrap Branodex response entries with feedback reasons. The rest wrap a third-party SDK
 * object and implement SspAd, so callers needing only the ssp entry, ids or click callback can
 * test for SspAd instead of matching each SDK case.
 */
package com.branodex.ads.sdk.android

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.criteo.publisher.CriteoBannerView
import com.five_corp.ad.FiveAdCustomLayout
import com.five_corp.ad.FiveAdNative
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.socdm.d.adgeneration.ADG
import com.socdm.d.adgeneration.nativead.ADGNativeAd

/**
 * Being sealed, a when over Ad without an else branch stops compiling when a new case is added,
 * which points at every place that must handle it.
 */
sealed class Ad {
  /**
   * Supplied as a constructor argument by every case; nothing here computes or bounds it.
   */
  abstract val score: Float

  /**
   * The Branodex variants carry feedback reasons but do not implement SspAd, so they have no ssp,
   * bid or impression ids and no click hook.
   */
  data class BranodexAd(
    val ad: BranodexAdsResponse.Ad,
    val feedbackReasons: List<FeedbackReason>,
    override val score: Float,
  ) : Ad()

  data class BranodexBannerAd(
    val ad: BranodexOverlayAdsResponse.Ad,
    val feedbackReasons: List<FeedbackReason>,
    override val score: Float,
  ) : Ad()

  data class BranodexHeaderAd(
    val ad: BranodexAdsResponse.HeaderAd,
    val feedbackReasons: List<FeedbackReason>,
    override val score: Float,
  ) : Ad()

  data class BranodexCarouselAd(
    val ad: BranodexAdsResponse.CarouselAd,
    val feedbackReasons: List<FeedbackReason>,
    override val score: Float,
  ) : Ad()

  /**
   * onClick is the only mutable member, so a handler can be attached or cleared after the ad is
   * built; every implementation here defaults it to null.
   */
  interface SspAd {
    val ssp: BranodexAdsResponse.Ssp
    val sdkBidId: String
    val impressionId: String
    /**
     * As a constructor property it takes part in the generated equals, hashCode and copy, so
     * reassigning it changes the hash of an instance already held in a hash-based collection.
     */
    var onClick: ((() -> Unit)?)
  }

  /**
   * This case and the Large one wrap the same ADGNativeAd type and differ only by which class was
   * chosen, while the banner case holds an ADG instead.
   */
  data class AdgenerationAd(
    val adg: ADGNativeAd,
    override val ssp: BranodexAdsResponse.Ssp,
    override val score: Float,
    override val sdkBidId: String,
    override val impressionId: String,
    override var onClick: ((() -> Unit)?) = null,
  ) : Ad(), SspAd

  data class AdgenerationLargeAd(
    val adg: ADGNativeAd,
    override val ssp: BranodexAdsResponse.Ssp,
    override val score: Float,
    override val sdkBidId: String,
    override val impressionId: String,
    override var onClick: ((() -> Unit)?) = null,
  ) : Ad(), SspAd

  data class AdgenerationBannerAd(
    val adg: ADG,
    override val ssp: BranodexAdsResponse.Ssp,
    override val score: Float,
    override val sdkBidId: String,
    override val impressionId: String,
    override var onClick: ((() -> Unit)?) = null,
  ) : Ad(), SspAd

  /**
   * Same pairing: GoogleAd and GoogleLargeAd both hold a NativeAd, GoogleBannerAd an AdView.
   */
  data class GoogleAd(
    val google: NativeAd,
    override val ssp: BranodexAdsResponse.Ssp,
    override val score: Float,
    override val sdkBidId: String,
    override val impressionId: String,
    override var onClick: ((() -> Unit)?) = null,
  ) : Ad(), SspAd

  data class GoogleLargeAd(
    val google: NativeAd,
    override val ssp: BranodexAdsResponse.Ssp,
    override val score: Float,
    override val sdkBidId: String,
    override val impressionId: String,
    override var onClick: ((() -> Unit)?) = null,
  ) : Ad(), SspAd

  data class GoogleBannerAd(
    val google: AdView,
    override val ssp: BranodexAdsResponse.Ssp,
    override val score: Float,
    override val sdkBidId: String,
    override val impressionId: String,
    override var onClick: ((() -> Unit)?) = null,
  ) : Ad(), SspAd

  /**
   * FiveAd and FiveLargeAd share FiveAdNative; the banner case holds a FiveAdCustomLayout.
   */
  data class FiveAd(
    val five: FiveAdNative,
    override val ssp: BranodexAdsResponse.Ssp,
    override val score: Float,
    override val sdkBidId: String,
    override val impressionId: String,
    override var onClick: ((() -> Unit)?) = null,
  ) : Ad(), SspAd

  data class FiveLargeAd(
    val five: FiveAdNative,
    override val ssp: BranodexAdsResponse.Ssp,
    override val score: Float,
    override val sdkBidId: String,
    override val impressionId: String,
    override var onClick: ((() -> Unit)?) = null,
  ) : Ad(), SspAd

  data class FiveBannerAd(
    val five: FiveAdCustomLayout,
    override val ssp: BranodexAdsResponse.Ssp,
    override val score: Float,
    override val sdkBidId: String,
    override val impressionId: String,
    override var onClick: ((() -> Unit)?) = null,
  ) : Ad(), SspAd

  data class CriteoAd(
    val criteo: CriteoBannerView,
    override val ssp: BranodexAdsResponse.Ssp,
    override val score: Float,
    override val sdkBidId: String,
    override val impressionId: String,
    override var onClick: ((() -> Unit)?) = null,
  ) : Ad(), SspAd

  /**
   * Both Pangle cases hold a TTFeedAd and differ only by class.
   */
  data class PangleAd(
    val pangle: TTFeedAd,
    override val ssp: BranodexAdsResponse.Ssp,
    override val score: Float,
    override val sdkBidId: String,
    override val impressionId: String,
    override var onClick: ((() -> Unit)?) = null,
  ) : Ad(), SspAd

  data class PangleLargeAd(
    val pangle: TTFeedAd,
    override val ssp: BranodexAdsResponse.Ssp,
    override val score: Float,
    override val sdkBidId: String,
    override val impressionId: String,
    override var onClick: ((() -> Unit)?) = null,
  ) : Ad(), SspAd
}
