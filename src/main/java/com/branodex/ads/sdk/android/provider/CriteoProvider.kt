/*
 * Bids for a Criteo banner of a fixed width and height and reports the result through a callback.
 * A bid notifies requestListener and then asks the Criteo singleton synchronously for a bid
 * response. On the main thread, a successful bid becomes a CriteoBannerView wrapped as Ad.CriteoAd
 * and is reported as Success. The banner then loads with the bid token, and later failures and
 * clicks arrive through its listener.
 */
package com.branodex.ads.sdk.android.provider

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.criteo.publisher.BidResponse
import com.criteo.publisher.Criteo
import com.criteo.publisher.CriteoBannerAdListener
import com.criteo.publisher.CriteoBannerView
import com.criteo.publisher.CriteoErrorCode
import com.criteo.publisher.model.AdSize
import com.criteo.publisher.model.BannerAdUnit
import com.branodex.ads.sdk.android.Ad
import com.branodex.ads.sdk.android.BranodexAdsResponse
import com.branodex.ads.sdk.android.SspAdProvider
import java.util.UUID
import kotlin.jvm.internal.Ref

class CriteoProvider(
    private val context: Context,
    private val width: Int,
    private val height: Int,
    private val requestListener: (BranodexAdsResponse.Ssp) -> Unit
) : SspAdProvider {

    @SuppressLint("MissingPermission")
    override fun bid(adUnitId: String, ssp: BranodexAdsResponse.Ssp, callback: (SspAdProvider.BidResult) -> Unit) {
        // Holds the wrapped ad so the banner listener can forward clicks to its onClick.
        val criteo: Ref.ObjectRef<Ad.CriteoAd?> = Ref.ObjectRef()

        requestListener(ssp)

        // For example, a width of 300 and a height of 250 give a 300x250 banner unit.
        val bannerAdUnit = BannerAdUnit(
            adUnitId,
            AdSize(width, height)
        )

        // The bid is fetched on the calling thread. If Criteo throws IllegalStateException, the
        // failure is reported at once and nothing is posted to the main thread.
        val bidResponse: BidResponse = try {
            Criteo.getInstance().getBidResponse(bannerAdUnit)
        } catch (e: IllegalStateException) {
            callback(SspAdProvider.BidResult.Failure(ssp, e))
            return
        }

        Handler(Looper.getMainLooper()).post {
            // An unsuccessful bid response produces a generic Failure, and no view is created.
            if (bidResponse.isBidSuccess) {
                val criteoBannerView = CriteoBannerView(context, bannerAdUnit)

                val adBidResult = Ad.CriteoAd(criteoBannerView, ssp, ssp.score, UUID.randomUUID().toString(), UUID.randomUUID().toString())
                criteo.element = adBidResult
                // Success is reported before the banner has loaded its creative.
                callback(SspAdProvider.BidResult.Success(ssp, adBidResult))

                // The listener is attached before loadAd so that load failures and clicks are not
                // missed.
                criteoBannerView.setCriteoBannerAdListener(object : CriteoBannerAdListener {
                    override fun onAdFailedToReceive(criteoErrorCode: CriteoErrorCode) {
                        // This uses the same callback that already received Success, so the caller
                        // can receive a Failure after that Success.
                        callback(SspAdProvider.BidResult.Failure(ssp, RuntimeException("onError: received criteo error code=$criteoErrorCode")))
                    }

                    // Close, leave-application, open and receive events are ignored.
                    override fun onAdClosed() {}

                    override fun onAdLeftApplication() {}

                    override fun onAdClicked() {
                        criteo.element?.onClick?.invoke()
                    }

                    override fun onAdOpened() {}

                    override fun onAdReceived(view: View?) {}
                })
                // The bid token from the earlier response tells the view which won bid to render.
                criteoBannerView.loadAd(bidResponse.bidToken)
            } else {
                callback(SspAdProvider.BidResult.Failure(ssp, RuntimeException("onError: received criteo error")))
            }
        }
    }
}
