/*
 * Loads one FiveAdNative ad per bid and reports the result through the bid callback, either as a
 * Success wrapping it in Ad.FiveAd or as a Failure. bid calls requestListener, creates a per-bid
 * Ref.ObjectRef holder, and posts loadAd to the main Looper, so the ad object is built and loaded
 * on the main thread after bid returns. Inside loadAd, the load listener fills the holder on
 * success and the view-event listener reads it to pass clicks on to the ad's onClick.
 */
package com.branodex.ads.sdk.android.provider

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import com.five_corp.ad.FiveAdErrorCode
import com.five_corp.ad.FiveAdInterface
import com.five_corp.ad.FiveAdLoadListener
import com.five_corp.ad.FiveAdNative
import com.five_corp.ad.FiveAdViewEventListener
import com.branodex.ads.sdk.android.Ad
import com.branodex.ads.sdk.android.BranodexAdsResponse
import com.branodex.ads.sdk.android.SspAdProvider
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * [Ad.FiveAd]をbidから表示までのシーケンスを管理するクラス
 */
class FiveProvider (
    private val context: Context,
    private val requestListener : (BranodexAdsResponse.Ssp) -> Unit
) : SspAdProvider {
    /**
     * Only suppresses the lint MissingPermission warning for bid.
     */
    @SuppressLint("MissingPermission")
    override fun bid(adUnitId: String, ssp: BranodexAdsResponse.Ssp, callback: (SspAdProvider.BidResult) -> Unit) {
        // Each bid gets its own holder, so clicks on this ad reach this bid's Ad.FiveAd and not
        // one from another bid.
        val ad: Ref.ObjectRef<Ad.FiveAd?> = Ref.ObjectRef()
        requestListener(ssp)

        val mainHandler = android.os.Handler(Looper.getMainLooper())
        // Everything after this post runs on the main thread, and bid itself never invokes the
        // callback.
        mainHandler.post { loadAd(this, adUnitId, callback, ssp, ad) }
    }

    /**
     * fiveProvider supplies only the context. The callback, ssp and holder are the ones passed
     * into bid.
     */
    private fun loadAd(
        fiveProvider: FiveProvider,
        adUnitId: String,
        callback: (SspAdProvider.BidResult) -> Unit, ssp: BranodexAdsResponse.Ssp,
        fiveAd: Ref.ObjectRef<Ad.FiveAd?>
    ) {
        val fiveAdNative = FiveAdNative(fiveProvider.context, adUnitId).apply {
            setLoadListener(object : FiveAdLoadListener {
                override fun onFiveAdLoad(adInterface: FiveAdInterface) {
                    // When the loaded ad is not this FiveAdNative, the bid fails and no Ad.FiveAd
                    // is created.
                    if (this@apply != adInterface) {
                        return callback(
                            SspAdProvider.BidResult.Failure(
                                ssp, RuntimeException("onAdLoaded: unknown ad loaded"))
                        )
                    }

                    // basePrice is ssp.score. branodexObjectId and adId are fresh random UUIDs per
                    // load.
                    fiveAd.element = Ad.FiveAd(
                        five = this@apply,
                        ssp = ssp,
                        score = ssp.score,
                        sdkBidId = UUID.randomUUID().toString(),
                        impressionId = UUID.randomUUID().toString(),
                    )
                    // The cast passes the just-stored Ad.FiveAd to BidResult.Success as an Ad.
                    callback(SspAdProvider.BidResult.Success(ssp, fiveAd.element as Ad))
                }

                // The error message names errorCode. No ad is stored, so later clicks do nothing.
                override fun onFiveAdLoadError(fiveAdInterface: FiveAdInterface, errorCode: FiveAdErrorCode) {
                    callback(SspAdProvider.BidResult.Failure(
                        ssp, RuntimeException("onError: received five error. errorCode: \$$errorCode"))
                    )
                }
            })

            setViewEventListener(object : FiveAdViewEventListener {
                override fun onFiveAdClick(fiveAdInterface: FiveAdInterface) {
                    // A null holder means the load has not succeeded, and then the click is
                    // dropped. A null onClick likewise does nothing.
                    val viewAd = fiveAd.element
                    viewAd?.let {
                        it.onClick?.invoke()
                    }
                }

                // Close, impression, playback and view-error events are all accepted without
                // action.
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
        // The asynchronous load begins only after both listeners are set.
        fiveAdNative.loadAdAsync()
    }
}
