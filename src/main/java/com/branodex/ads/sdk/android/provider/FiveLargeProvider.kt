/*
 * Loads one FiveAdNative ad per bid on the main thread and reports the result through the bid
 * callback, either as a Success wrapping it in Ad.FiveLargeAd or as a Failure. bid notifies
 * requestListener, creates a fresh Ref.ObjectRef holder, and posts loadAd to the main Looper, so
 * it returns without waiting for the load. loadAd attaches a load listener that writes the wrapped
 * ad into that holder and a view-event listener that reads it to forward clicks, then starts the
 * asynchronous load.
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
 * [Ad.FiveLargeAd]をbidから表示までのシーケンスを管理するクラス
 */
internal class FiveLargeProvider (
    private val context: Context,
    private val requestListener : (BranodexAdsResponse.Ssp) -> Unit
): SspAdProvider {
    /**
     * The annotation only silences the lint MissingPermission check for this method.
     */
    @SuppressLint("MissingPermission")
    override fun bid(adUnitId: String, ssp: BranodexAdsResponse.Ssp, callback: (SspAdProvider.BidResult) -> Unit) {
        // A new holder per bid binds that bid's load listener and click listener to the same ad.
        // It stays null until that load succeeds.
        val ad: Ref.ObjectRef<Ad.FiveLargeAd?> = Ref.ObjectRef()
        requestListener(ssp)

        val mainHandler = android.os.Handler(Looper.getMainLooper())
        // Creating the FiveAdNative and calling loadAdAsync are deferred to the main thread, so
        // the callback is only ever invoked later, from the SDK listeners.
        mainHandler.post { loadAd(this, adUnitId, callback, ssp, ad) }
    }

    /**
     * fiveLargeProvider is used only for its context. The other arguments come unchanged from bid.
     */
    private fun loadAd(
        fiveLargeProvider: FiveLargeProvider,
        adUnitId: String,
        callback: (SspAdProvider.BidResult) -> Unit,
        ssp: BranodexAdsResponse.Ssp,
        fiveLargeAd: Ref.ObjectRef<Ad.FiveLargeAd?>
    ) {
        val largeAd = FiveAdNative(fiveLargeProvider.context, adUnitId).apply {
            setLoadListener(object : FiveAdLoadListener {
                override fun onFiveAdLoad(adInterface: FiveAdInterface) {
                    // An ad object other than the one built here produces a Failure, and the
                    // holder is left null.
                    if (this@apply != adInterface) {
                        return callback(
                            SspAdProvider.BidResult.Failure(
                                ssp, RuntimeException("onAdLoaded: unknown ad loaded"))
                        )
                    }

                    // basePrice is ssp.score. branodexObjectId and adId are new random UUIDs per
                    // load.
                    fiveLargeAd.element = Ad.FiveLargeAd(
                        five = this@apply,
                        ssp = ssp,
                        score = ssp.score,
                        sdkBidId = UUID.randomUUID().toString(),
                        impressionId = UUID.randomUUID().toString()
                    )
                    // The Success carries the same object the click listener will later read from
                    // the holder.
                    callback(SspAdProvider.BidResult.Success(ssp, fiveLargeAd.element as Ad))
                }

                // The Failure message includes errorCode. The holder stays null, so any later
                // click is ignored.
                override fun onFiveAdLoadError(fiveAdInterface: FiveAdInterface, errorCode: FiveAdErrorCode) {
                    callback(SspAdProvider.BidResult.Failure(
                        ssp, RuntimeException("onError: received five_large error. errorCode: \$$errorCode"))
                    )
                }
            })

            setViewEventListener(object : FiveAdViewEventListener {
                override fun onFiveAdClick(fiveAdInterface: FiveAdInterface) {
                    // The holder is read at click time, not when the listener is created, so it
                    // sees the ad stored by a successful load.
                    val viewAd = fiveLargeAd.element
                    viewAd?.let {
                        it.onClick?.invoke()
                    }
                }

                // Apart from clicks, every view event of this ad is received and ignored.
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
        // Listeners are in place before the load starts, so no load outcome is missed.
        largeAd.loadAdAsync()
    }
}
