/*
 * Requests a native ad from Google Mobile Ads for a large-format slot and reports the bid outcome
 * through a callback. Each bid call first notifies requestListener. It then builds an AdLoader
 * whose native-ad callback wraps the loaded ad as Ad.GoogleLargeAd and reports Success, while its
 * AdListener reports load failures as Failure and forwards clicks to the wrapped ad. The AdChoices
 * corner follows iMarkPlacement, and the load itself is posted to the main thread.
 */
package com.branodex.ads.sdk.android.provider

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.branodex.ads.sdk.android.Ad
import com.branodex.ads.sdk.android.BranodexAdsResponse
import com.branodex.ads.sdk.android.BranodexAdsService
import com.branodex.ads.sdk.android.SspAdProvider
import java.util.UUID
import kotlin.jvm.internal.Ref

class AdMobLargeProvider(
    private val context: Context,
    private val requestListener: (BranodexAdsResponse.Ssp) -> Unit,
    private val iMarkPlacement: BranodexAdsService.IMarkPlacement
) : SspAdProvider {

    @SuppressLint("MissingPermission")
    override fun bid(adUnitId: String, ssp: BranodexAdsResponse.Ssp, callback: (SspAdProvider.BidResult) -> Unit) {
        // Mutable holder shared by the native-ad callback and the click listener; it stays null
        // until an ad arrives, so a click before that does nothing.
        val googleLargeAd: Ref.ObjectRef<Ad.GoogleLargeAd?> = Ref.ObjectRef()

        // The listener hears about the SSP before any network request starts.
        requestListener(ssp)

        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad ->
                val adBidResult = Ad.GoogleLargeAd(ad, ssp, ssp.score, UUID.randomUUID().toString(), UUID.randomUUID().toString())
                googleLargeAd.element = adBidResult
                callback(SspAdProvider.BidResult.Success(ssp, adBidResult))
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // The error code is appended to the message so failures from this large
                    // provider can be told apart.
                    callback(SspAdProvider.BidResult.Failure(ssp, RuntimeException("onAdFailedToLoad google_large: errorCode: " + error.code)))
                }

                override fun onAdClicked() {
                    googleLargeAd.element?.onClick?.invoke()
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    // Methods in the NativeAdOptions.Builder class can be
                    // used here to specify individual options settings.
                    .setReturnUrlsForImageAssets(false)
                    .setRequestMultipleImages(false)
                    .apply {
                        // Other placements keep the SDK's default AdChoices position.
                        when (iMarkPlacement) {
                            // For example, LEFT_TOP puts the AdChoices icon in the top-left corner
                            // of the ad.
                            BranodexAdsService.IMarkPlacement.LEFT_TOP -> setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                            BranodexAdsService.IMarkPlacement.RIGHT_TOP -> setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                            else -> {}
                        }
                    }
                    .build()
            )
            .build()
        // The load is posted to the main looper, so bid can be called from any thread and returns
        // before loading begins.
        Handler(Looper.getMainLooper()).post {
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }
}
