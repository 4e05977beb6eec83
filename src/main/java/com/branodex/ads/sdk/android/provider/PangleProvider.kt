/*
 * Loads one Pangle feed ad for an SSP bid and wraps it as a PangleAd, reporting the result
 * asynchronously. The bid method first notifies requestListener on the caller's thread, then
 * queues loadPangleAd on the main looper. Inside the SDK listener, onError and an empty ad list
 * both yield a Failure carrying a RuntimeException with the code or reason. A loaded ad yields a
 * Success with fresh random ids, after the ad has been stored in the per-bid Ref.ObjectRef.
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

class PangleProvider(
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

        // The load is queued on the main looper rather than run inline, so the callback never
        // fires before bid returns.
        Handler(Looper.getMainLooper()).post { loadPangleAd(adUnitId, callback, ssp, pangleAd) }
    }

    private fun loadPangleAd(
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
                        RuntimeException("PangleProvider onAdFailedToLoad: errorCode: $code message = $message")
                    callback(SspAdProvider.BidResult.Failure(ssp, exception))
                }

                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>) {
                    // This guard keeps first() from throwing when the SDK reports success with
                    // zero ads.
                    if (ads.isEmpty()) {
                        val exception = RuntimeException("PangleProvider onFeedAdLoad: result ads is empty")
                        callback(SspAdProvider.BidResult.Failure(ssp, exception))
                    } else {
                        // Only one ad is requested, so taking the first discards nothing in the
                        // normal case.
                        val ad = ads.first()
                        // Each loaded ad gets two new UUID strings, while its score is the ssp's
                        // own score.
                        pangleAd.element = Ad.PangleAd(
                            pangle = ad,
                            ssp = ssp,
                            score = ssp.score,
                            sdkBidId = UUID.randomUUID().toString(),
                            impressionId = UUID.randomUUID().toString(),
                        )

                        // The element was set just above, so this non-null assertion always holds.
                        callback(SspAdProvider.BidResult.Success(ssp, pangleAd.element!!))
                    }
                }
            },
        )
    }
}
