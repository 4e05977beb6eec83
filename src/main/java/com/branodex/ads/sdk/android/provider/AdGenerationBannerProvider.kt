/*
 * Runs one AdGeneration bid for a fixed 320 by 50 banner and reports the outcome through the
 * caller's callback. bid tells requestListener about the SSP on the calling thread. It then posts
 * the ADG setup to the main looper, so the callback is invoked later from the listener methods. A
 * local flag shared by the success and failure listeners lets at most one result reach the
 * callback. The Ad built on success is kept in a local variable so that later clicks can be
 * forwarded to it.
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
import java.util.UUID

internal class AdGenerationBannerProvider(
    private val context: Context,
    private val requestListener: (BranodexAdsResponse.Ssp) -> Unit,
    private val hashedUserId: String,
) : SspAdProvider {

    override fun bid(
        adUnitId: String,
        ssp: BranodexAdsResponse.Ssp,
        callback: (SspAdProvider.BidResult) -> Unit
    ) {
        // Captured by the listener and null until onReceiveAd succeeds, so a click that arrives
        // before then reaches no onClick handler.
        var adgenerationBannerAd: Ad? = null
        var resultReported = false
        requestListener(ssp)
        Handler(Looper.getMainLooper()).post {
            val adg = ADG(context)
            val listener: ADGListener = object : ADGListener() {
                /**
                 * 明示的クリック時
                 */
                override fun onClickAd() {
                    // Forwards the click to the onClick set on the wrapping Ad, if one has been
                    // set.
                    super.onClickAd()
                    (adgenerationBannerAd as? Ad.AdgenerationBannerAd)?.onClick?.invoke()
                }

                // 広告の取得成功時に呼ばれます
                override fun onReceiveAd() {
                    // The first result alone is reported; the first successful receive creates a bid id and impression id.
                    if (resultReported) return
                    resultReported = true
                    adgenerationBannerAd = Ad.AdgenerationBannerAd(
                        adg = adg,
                        ssp = ssp,
                        score = ssp.score,
                        sdkBidId = UUID.randomUUID().toString(),
                        impressionId = UUID.randomUUID().toString(),
                    )
                    // The !! holds because the variable was assigned just above. It is a captured
                    // var, so Kotlin cannot smart-cast it.
                    callback(BidResult.Success(ssp, adgenerationBannerAd!!))
                }

                override fun onFailedToReceiveAd(errorCode: ADGConsts.ADGErrorCode?) {
                    // Once either result has been reported, later failures are dropped, so the
                    // callback never sees both a Success and a Failure.
                    if (resultReported) return
                    resultReported = true
                    val exception =
                        RuntimeException("onFailedToReceiveAd: received adg_banner error. errorCode: $errorCode")
                    callback(BidResult.Failure(ssp, exception))
                }
            }

            adg.setLocationId(adUnitId)
            // FREE resized with setSize(320, 50) asks for a fixed 320 by 50 frame rather than a
            // preset size.
            adg.setAdFrameSize(ADG.AdFrameSize.FREE.setSize(320, 50))
            adg.setAdListener(listener)
            // Sends the hashed user id as the media_user_id request option.
            adg.addRequestOptionParam("media_user_id", hashedUserId)
            // start comes last, after the listener and every option are in place.
            adg.start()
        }
    }
}
