/*
 * Runs one AdGeneration bid for a native ad and reports it through the callback. requestListener
 * is told first, on the calling thread. The ADG setup then runs later on the main looper. The
 * parameterless onReceiveAd is ignored, and only the overload that carries an ad object can
 * produce a Success, by wrapping an ADGNativeAd in Ad.AdgenerationLargeAd with fresh bid and
 * impression ids. No flag guards the listener here, so each receive or failure event invokes the
 * callback again.
 */
package com.branodex.ads.sdk.android.provider

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.branodex.ads.sdk.android.Ad
import com.branodex.ads.sdk.android.BranodexAdsResponse
import com.branodex.ads.sdk.android.SspAdProvider
import com.branodex.ads.sdk.android.SspAdProvider.BidResult
import com.socdm.d.adgeneration.ADG
import com.socdm.d.adgeneration.ADGConsts
import com.socdm.d.adgeneration.ADGListener
import com.socdm.d.adgeneration.nativead.ADGNativeAd
import java.util.UUID

internal class AdGenerationLargeProvider(
    private val context: Context,
    private val requestListener: (BranodexAdsResponse.Ssp) -> Unit,
    private val hashedUserId: String,
) : SspAdProvider {

    override fun bid(
        adUnitId: String,
        ssp: BranodexAdsResponse.Ssp,
        callback: (SspAdProvider.BidResult) -> Unit,
    ) {
        // Held outside the listener so that onClickAd can reach the Ad built on receipt; it stays
        // null until an ADGNativeAd arrives.
        var adgenerationLargeAd: Ad? = null

        requestListener(ssp)
        Handler(Looper.getMainLooper()).post {
            val adg = ADG(context)

            adg.setLocationId(adUnitId)
            adg.setAdListener(object : ADGListener() {
                /**
                 * 明示的クリック時
                 */
                override fun onClickAd() {
                    // Clicks are forwarded to the Ad's onClick only after a native ad has been
                    // wrapped; before that, the safe cast yields null and nothing runs.
                    super.onClickAd()
                    (adgenerationLargeAd as? Ad.AdgenerationLargeAd)?.onClick?.invoke()
                }

                @Suppress("EmptyFunctionBlock")
                override fun onReceiveAd() {
                    // Do nothing
                }

                // Only an ADGNativeAd counts as a bid. A null or any other type becomes a Failure
                // whose message includes the received object.
                override fun onReceiveAd(ad: Any?) {
                    if (ad is ADGNativeAd) {
                        adgenerationLargeAd = Ad.AdgenerationLargeAd(
                            adg = ad,
                            ssp = ssp,
                            score = ssp.score,
                            sdkBidId = UUID.randomUUID().toString(),
                            impressionId = UUID.randomUUID().toString(),
                        )
                        callback(BidResult.Success(ssp, adgenerationLargeAd!!))
                    } else {
                        callback(
                            BidResult.Failure(
                                ssp,
                                RuntimeException("onReceiveAd: received null or unknown ad type. ad: $ad")
                            )
                        )
                    }
                }

                // The error code may be null and is embedded as text, so the Failure message then
                // reads "errorCode: null".
                override fun onFailedToReceiveAd(errorCode: ADGConsts.ADGErrorCode?) {
                    callback(
                        BidResult.Failure(
                            ssp,
                            RuntimeException("onFailedToReceiveAd: received adg_large error. errorCode: $errorCode")
                        )
                    )
                }
            })
            // Sends the hashed user id as the media_user_id request option, just as the banner
            // provider does.
            adg.addRequestOptionParam("media_user_id", hashedUserId)
            // Mediation retry is enabled, while filler retry and reload on visibility change are
            // turned off below.
            adg.enableRetryingOnFailedMediation()
            adg.setAdFrameSize(ADG.AdFrameSize.SP)
            adg.setReloadWithVisibilityChanged(false)
            adg.setUsePartsResponse(true)
            adg.setFillerRetry(false)
            // start is called only after the listener and all options have been set on this ADG
            // instance.
            adg.start()
        }
    }
}
