/*
 * Loads one FiveAdCustomLayout banner per bid and reports the result through the bid callback,
 * either as a Success carrying an Ad.FiveBannerAd or as a Failure. A bid first notifies
 * requestListener, then sizes the layout to the screen width, attaches a load listener and a
 * view-event listener, and only then starts the asynchronous load. The load listener stores the
 * wrapped ad in the adView field, and the click listener reads that field to forward clicks.
 */
package com.branodex.ads.sdk.android.provider

import android.content.Context
import android.view.WindowManager
import com.five_corp.ad.FiveAdCustomLayout
import com.five_corp.ad.FiveAdErrorCode
import com.five_corp.ad.FiveAdInterface
import com.five_corp.ad.FiveAdLoadListener
import com.five_corp.ad.FiveAdViewEventListener
import com.branodex.ads.sdk.android.Ad
import com.branodex.ads.sdk.android.BranodexAdsResponse
import com.branodex.ads.sdk.android.SspAdProvider
import java.util.UUID

class FiveBannerProvider (
    private val context: Context,
    private val requestListener: (BranodexAdsResponse.Ssp) -> Unit
) : SspAdProvider {
    /**
     * Set only by a successful load and replaced by each later one. Until a load succeeds it is
     * null, and clicks are dropped.
     */
    private var adView : Ad.FiveBannerAd? = null

    /**
     * No Handler post is made here, so the layout is created and its load started on whatever
     * thread calls bid.
     */
    override fun bid(
        adUnitId: String,
        ssp: BranodexAdsResponse.Ssp,
        callback: (SspAdProvider.BidResult) -> Unit
    ) {
        requestListener(ssp)

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The layout width is the display width in pixels reported by
        // WindowManager.defaultDisplay, for example 1080 on a 1080-pixel-wide screen.
        val screenWidth = windowManager.defaultDisplay.width

        val largeAd = FiveAdCustomLayout(context, adUnitId, screenWidth).apply {
            setLoadListener(object : FiveAdLoadListener {
                override fun onFiveAdLoad(adInterface: FiveAdInterface) {
                    // A load reported for any other ad object becomes a Failure and nothing is
                    // stored. `return callback(...)` yields Unit, so the method ends right after
                    // the failure.
                    if (adInterface != this@apply) {
                        return callback(
                            SspAdProvider.BidResult.Failure(
                                ssp, RuntimeException("onAdLoaded: unknown ad loaded"))
                        )
                    }

                    // basePrice comes straight from ssp.score. branodexObjectId and adId are fresh
                    // random UUIDs on every load.
                    adView = Ad.FiveBannerAd(
                        five = this@apply,
                        ssp = ssp,
                        score = ssp.score,
                        sdkBidId = UUID.randomUUID().toString(),
                        impressionId = UUID.randomUUID().toString(),
                    )
                    // The value handed to BidResult.Success is the object just assigned to adView,
                    // typed as Ad.
                    callback(SspAdProvider.BidResult.Success(ssp, adView as Ad))
                }

                // The Failure message includes errorCode, and adView keeps whatever value it had
                // before.
                override fun onFiveAdLoadError(fiveAdInterface: FiveAdInterface, errorCode: FiveAdErrorCode) {
                    callback(SspAdProvider.BidResult.Failure(
                        ssp, RuntimeException("onError: received five_large error. errorCode: \$$errorCode"))
                    )
                }
            })
            setViewEventListener(object : FiveAdViewEventListener {
                override fun onFiveAdClick(fiveAdInterface: FiveAdInterface) {
                    // If adView is null or its onClick is null, the click has no effect.
                    adView?.let {
                        it.onClick?.invoke()
                    }
                }

                // Only clicks are acted on. Close, impression, playback and view-error events are
                // received and dropped.
                override fun onFiveAdClose(fiveAdInterface: FiveAdInterface) {
                    // do nothing
                }

                override fun onFiveAdImpression(fiveAdInterface: FiveAdInterface) {
                    // do nothing
                }

                override fun onFiveAdPause(fiveAdInterface: FiveAdInterface) {
                    // do nothing
                }

                override fun onFiveAdRecover(fiveAdInterface: FiveAdInterface) {
                    // do nothing
                }

                override fun onFiveAdReplay(fiveAdInterface: FiveAdInterface) {
                    // do nothing
                }

                override fun onFiveAdResume(fiveAdInterface: FiveAdInterface) {
                    // do nothing
                }

                override fun onFiveAdStall(fiveAdInterface: FiveAdInterface) {
                    // do nothing
                }

                override fun onFiveAdStart(fiveAdInterface: FiveAdInterface) {
                    // do nothing
                }

                override fun onFiveAdViewError(fiveAdInterface: FiveAdInterface, errorCode: FiveAdErrorCode) {
                    // do nothing
                }

                override fun onFiveAdViewThrough(fiveAdInterface: FiveAdInterface) {
                    // do nothing
                }
            })
        }
        // The load starts only after both listeners are attached, so its result cannot arrive
        // before a handler exists.
        largeAd.loadAdAsync()
    }
}
