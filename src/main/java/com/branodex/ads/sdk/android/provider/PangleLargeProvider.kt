/*
 * Bids for one SSP slot by loading a single feed ad through the Pangle SDK and reporting the
 * outcome through the supplied callback. The bid method calls requestListener synchronously with
 * the ssp, then posts the load to the main looper, so bid returns before any result exists. The
 * SDK listener reports Failure on an SDK error or an empty ad list, or Success wrapping the first
 * ad as a PangleLargeAd. Each bid gets its own Ref.ObjectRef holder, which is filled just before
 * Success is reported.
 */
package com.branodex.ads.sdk.android.provider

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.branodex.ads.sdk.android.Ad
import com.branodex.ads.sdk.android.BranodexAdsResponse
import com.branodex.ads.sdk.android.SspAdProvider
import java.util.UUID
import kotlin.jvm.internal.Ref

class PangleLargeProvider(
    private val context: Context,
    private val requestListener: (BranodexAdsResponse.Ssp) -> Unit,
) : SspAdProvider {
    override fun bid(
        adUnitId: String,
        ssp: BranodexAdsResponse.Ssp,
        callback: (SspAdProvider.BidResult) -> Unit,
    ) {
        val pangleAd = Ref.ObjectRef<Ad>()
        requestListener(ssp)

        // Posting to the main looper makes the load start on the main thread; the callback is
        // invoked later from the SDK listener, not from this call.
        Handler(Looper.getMainLooper()).post { loadPangleLargeAd(adUnitId, callback, ssp, pangleAd) }
    }

    private fun loadPangleLargeAd(
        adUnitId: String,
        callback: (SspAdProvider.BidResult) -> Unit,
        ssp: BranodexAdsResponse.Ssp,
        pangleAd: Ref.ObjectRef<Ad>,
    ) {
        val adNative = TTAdSdk.getAdManager().createAdNative(context)
        adNative.loadFeedAd(
            AdSlot.Builder().setCodeId(adUnitId).setAdCount(1).build(),
            object : TTAdNative.FeedAdListener {
                override fun onError(code: Int, message: String) {
                    val exception =
                        RuntimeException("PangleLargeProvider onAdFailedToLoad: errorCode: $code message = $message")
                    callback(SspAdProvider.BidResult.Failure(ssp, exception))
                }

                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>) {
                    // An empty list is turned into a Failure here, because first() below would
                    // otherwise throw NoSuchElementException.
                    if (ads.isEmpty()) {
                        val exception = RuntimeException("PangleLargeProvider onFeedAdLoad: result ads is empty")
                        callback(SspAdProvider.BidResult.Failure(ssp, exception))
                    } else {
                        // The slot asks for one ad via setAdCount(1); if more arrive, only the
                        // first is used.
                        val ad = ads.first()
                        // The score is copied from the ssp, while sdkBidId and impressionId are
                        // fresh random UUIDs, so two bids on the same slot never share ids.
                        pangleAd.element = Ad.PangleLargeAd(
                            pangle = ad,
                            ssp = ssp,
                            score = ssp.score,
                            sdkBidId = UUID.randomUUID().toString(),
                            impressionId = UUID.randomUUID().toString(),
                        )

                        // The !! cannot throw here, because element was assigned in the statement
                        // just above.
                        callback(SspAdProvider.BidResult.Success(ssp, pangleAd.element!!))
                    }
                }
            },
        )
    }
}
