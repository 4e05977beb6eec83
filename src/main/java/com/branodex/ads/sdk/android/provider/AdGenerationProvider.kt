/*
 * Runs one AdGeneration bid for a native ad wrapped as Ad.AdgenerationAd and reports it through
 * the callback. bid notifies requestListener immediately on the calling thread. It then posts the
 * creation and configuration of an ADG instance to the main looper and starts it there. Success
 * comes only from the onReceiveAd overload that carries an ADGNativeAd. A null or foreign object,
 * or an SDK failure, produces a Failure. Because no flag is kept, every listener event reaches the
 * callback.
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

internal class AdGenerationProvider(
    private val context: Context,
    private val requestListener: (BranodexAdsResponse.Ssp) -> Unit,
    private val hashedUserId: String,
) : SspAdProvider {

    override fun bid(
        adUnitId: String,
        ssp: BranodexAdsResponse.Ssp,
        callback: (SspAdProvider.BidResult) -> Unit,
    ) {
        // Shared between onReceiveAd, which assigns it, and onClickAd, which reads it; it stays
        // null until a native ad is received.
        var adgenerationAd: Ad? = null

        requestListener(ssp)
        Handler(Looper.getMainLooper()).post {
            val adg = ADG(context)

            adg.setLocationId(adUnitId)
            adg.setAdListener(object : ADGListener() {
                /**
                 * 明示的クリック時
                 */
                override fun onClickAd() {
                    // Forwards explicit clicks to the wrapping Ad's onClick; a click before any ad
                    // is received does nothing.
                    super.onClickAd()
                    (adgenerationAd as? Ad.AdgenerationAd)?.onClick?.invoke()
                }

                @Suppress("EmptyFunctionBlock")
                override fun onReceiveAd() {
                    // Do nothing
                }

                // The ad object decides the result. Only an ADGNativeAd yields a Success with new
                // random bid and impression ids, and anything else, including null, is reported as
                // a Failure naming the object.
                override fun onReceiveAd(ad: Any?) {
                    if (ad is ADGNativeAd) {
                        adgenerationAd = Ad.AdgenerationAd(
                            adg = ad,
                            ssp = ssp,
                            score = ssp.score,
                            sdkBidId = UUID.randomUUID().toString(),
                            impressionId = UUID.randomUUID().toString(),
                        )
                        // The !! is safe here because the captured var was assigned on the line
                        // above.
                        callback(BidResult.Success(ssp, adgenerationAd!!))
                    } else {
                        callback(
                            BidResult.Failure(
                                ssp,
                                RuntimeException("onReceiveAd: received null or unknown ad type. ad: $ad")
                            )
                        )
                    }
                }

                // A nullable error code is reported inside a RuntimeException, so the caller sees
                // "errorCode: null" when the SDK gives none.
                override fun onFailedToReceiveAd(errorCode: ADGConsts.ADGErrorCode?) {
                    callback(
                        BidResult.Failure(
                            ssp,
                            RuntimeException("onFailedToReceiveAd: received adg error. errorCode: $errorCode")
                        )
                    )
                }
            })
            // Passes the hashed user id under the media_user_id option.
            adg.addRequestOptionParam("media_user_id", hashedUserId)
            adg.enableRetryingOnFailedMediation()
            adg.setAdFrameSize(ADG.AdFrameSize.SP)
            adg.setReloadWithVisibilityChanged(false)
            adg.setUsePartsResponse(true)
            adg.setFillerRetry(false)
            // The load starts only after the listener, user id and frame options have been
            // applied.
            adg.start()
        }
    }
}
