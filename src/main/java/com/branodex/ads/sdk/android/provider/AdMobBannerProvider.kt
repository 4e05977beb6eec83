/*
 * Runs one bid through the Google Mobile Ads SDK for an anchored adaptive banner sized to the
 * current window width, and reports the outcome through the callback. bid notifies requestListener
 * on the calling thread. It then builds an AdView on the main looper, sizes it with computeAdSize,
 * attaches a listener and loads a default AdRequest. A local flag lets only the first load or
 * failure reach the callback. The Ad created on load is kept so that onAdOpened can forward to its
 * onClick.
 */
package com.branodex.ads.sdk.android.provider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Insets
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowMetrics
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.branodex.ads.sdk.android.Ad
import com.branodex.ads.sdk.android.BranodexAdsResponse
import com.branodex.ads.sdk.android.SspAdProvider
import java.util.UUID

internal class AdMobBannerProvider(
    private val context: Context,
    private val requestListener: (BranodexAdsResponse.Ssp) -> Unit,
) : SspAdProvider {

    @SuppressLint("MissingPermission")
    override fun bid(
        adUnitId: String,
        ssp: BranodexAdsResponse.Ssp,
        callback: (SspAdProvider.BidResult) -> Unit
    ) {
        var googleBannerAd: Ad? = null
        var resultReported = false
        requestListener(ssp)
        Handler(Looper.getMainLooper()).post {
            val adView = AdView(context)
            adView.adUnitId = adUnitId
            // The size must be set before loadAd, because an AdView without an ad size cannot
            // load.
            adView.setAdSize(computeAdSize())
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    // The first result alone is reported; the first successful load creates a bid id and impression id.
                    if (resultReported) return
                    resultReported = true
                    googleBannerAd = Ad.GoogleBannerAd(
                        google = adView,
                        ssp = ssp,
                        score = ssp.score,
                        sdkBidId = UUID.randomUUID().toString(),
                        impressionId = UUID.randomUUID().toString(),
                    )
                    callback(SspAdProvider.BidResult.Success(ssp, googleBannerAd!!))
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // Later failures are ignored once a result has been reported, so the callback
                    // never receives both outcomes. Only the numeric code from LoadAdError goes
                    // into the message.
                    if (resultReported) return
                    resultReported = true
                    val exception =
                        RuntimeException("onAdFailedToLoad google_banner: errorCode: ${loadAdError.code}")
                    callback(SspAdProvider.BidResult.Failure(ssp, exception))
                }

                // Opening the ad is treated as a click and forwarded to the Ad's onClick. Before
                // onAdLoaded there is no Ad, and nothing happens.
                override fun onAdOpened() {
                    (googleBannerAd as? Ad.GoogleBannerAd)?.onClick?.invoke()
                }
            }
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        }
    }

    /**
     * Returns the banner width in dp: the window width in pixels, minus the left and right system
     * bar insets, divided by density. For example, a 1080 px window with no side insets at density
     * 2.75 gives about 392.7, which is truncated to 392.
     */
    private fun computeAdSize(): AdSize {
        val windowMetrics: WindowMetrics
        val display: Display?

        val adWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowMetrics = wm.currentWindowMetrics
            val insets: Insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            val bounds = windowMetrics.bounds

            // Only the horizontal insets are subtracted because only the width matters. Insets are
            // read while ignoring visibility, so hidden system bars are still deducted.
            var insetsWidth = insets.left + insets.right

            (bounds.width() - insetsWidth) / context.resources.displayMetrics.density
        } else {
            // Before API 30, the deprecated default display metrics are used, and no insets are
            // subtracted from the pixel width.
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            display = wm.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val widthPixels = outMetrics.widthPixels
            val density = outMetrics.density
            widthPixels / density
        }

        // toInt truncates the fractional dp, so the requested width never exceeds the computed
        // width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth.toInt())
    }
}
