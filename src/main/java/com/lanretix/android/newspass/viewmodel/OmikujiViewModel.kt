/*
 * Drives an omikuji WebView screen. It draws a result over the network and opens it, injects ad
 * setup script into the page, and loads an overlay ad into LiveData. It also forwards ad clicks,
 * impressions, feedback and page logs to the logging services. Subscriptions from drawOmikuji and
 * loadBranodexAdsSdkOverlayAd share one CompositeDisposable, so dispose must be called once the
 * screen is done. The draw result is observed on the main thread, while the overlay ad arrives on
 * an io thread and is posted to overlayAd.
 */
package com.lanretix.android.newspass.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.cookpad.puree.Puree
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.branodex.ads.sdk.android.Ad
import com.branodex.ads.sdk.android.BranodexAdsService
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.extension.getAdvertiserName
import com.lanretix.android.newspass.log.LogService
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.AdFeedbackClickLog
import com.lanretix.android.newspass.repository.AdRepository
import com.lanretix.android.newspass.util.DateUtil
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.util.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class OmikujiViewModel {
    /**
     * Holds every subscription started here; dispose() cancels them all, and CompositeDisposable
     * disposes anything added after that at once.
     */
    private val disposables = CompositeDisposable()
    val error = ObservableField<ErrorViewModel>()
    /**
     * Set with postValue because loadBranodexAdsSdkOverlayAd delivers its result on an io thread.
     */
    val overlayAd = MutableLiveData<Ad>()

    /**
     * Gets the service observable, flat-maps it into a draw request, and switches to the main
     * thread before touching the WebView; success opens the result via OpenOmikujiResult, and
     * failure shows a toast via ShowNetworkError.
     */
    fun drawOmikuji(context: Context?, view: WebView?, sourceLocation: String) {
        disposables += NewspassRestAdapter.omikujiService
        .flatMap(DrawOmikujiMapper.instance)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
                OpenOmikujiResult(view, context, sourceLocation),
                ShowNetworkError(view)
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun enableJavascript(webView: WebView?) {
        // Runs in the current page's context, so the page must already define Fuji.config for this
        // to take effect.
        webView?.loadUrl("javascript:Fuji.config.enableLogging('true');")
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initAd(context: Context?, webView: WebView?, sourceLocation: String) {
        // In debug or develop builds a non-empty edited join date takes precedence; otherwise the
        // stored COGNITO_CREATED value is used.
        val joinDate = if (Environment.isDebug() && Environment.PREF.EDITED_JOIN_DATE.getString(context).isNotEmpty()) {
            Environment.PREF.EDITED_JOIN_DATE.getString(context)
        } else if (Environment.isDevelop() && Environment.PREF.EDITED_JOIN_DATE.getString(context).isNotEmpty()) {
            Environment.PREF.EDITED_JOIN_DATE.getString(context)
        } else {
            if (Environment.PREF.COGNITO_CREATED.getString(context).isEmpty()) "" else Environment.PREF.COGNITO_CREATED.getString(context)
        }

        // Returns before building any script unless DateUtil.abDaysHasPassed accepts the join
        // date.
        if (!DateUtil.abDaysHasPassed(context, joinDate)) return

            // Null when USER_ID is missing or not an integer, which sends the call to the
            // Crashlytics branch below.
            val userId = Environment.PREF.USER_ID.getString(context)?.toIntOrNull()
            // Takes the first ten characters; a join date shorter than that makes substring throw
            // StringIndexOutOfBoundsException.
            val formattedJoinDate = joinDate.substring(0, 10)
            val tabFrameId = toTabFrameId(sourceLocation)
            val advertiserId = Environment.getSavedAdId(context)
            val appBundle = context?.packageName
            // optout is the negation of the targeting-ad flag check.
            val optOut = !Environment.Flag.TARGETING_AD_ENABLED.check(context, true)
            // Values are spliced into a JavaScript object literal as text, so a null userId prints
            // as null and a null package name as "null" inside quotes.
            val initParameter =
                "javascript:" +
                        "Fuji.ad.init({" +
                        "userId:${userId}, " +
                        "joinDate:\"${formattedJoinDate}\", " +
                        "mediaId: \"newspass\", " +
                        "frameId:\"omikuji-result\", " +
                        "tabFrameId:\"${tabFrameId}\", " +
                        "advertising_id:\"${advertiserId}\", " +
                        "appbundle:\"${appBundle}\", " +
                        "optout:\"${optOut}\"" +
                        "});"

            // The script is loaded only with a numeric userId, a non-empty date and a non-empty
            // tabFrameId. Otherwise the whole script string is recorded to Crashlytics as a
            // non-fatal exception.
            if (userId != null && formattedJoinDate.isNotEmpty() && "omikuji-result".isNotEmpty() && tabFrameId.isNotEmpty()) {
                webView?.loadUrl(initParameter)
            } else {
                FirebaseCrashlytics.getInstance().recordException(RuntimeException(initParameter))
            }
    }

    /**
     * Prefixes np- to a tab name, e.g. media_article becomes np-follow and ranking becomes
     * np-ranking. media_preview is tested before media because the media prefix would also match
     * it.
     */
    private fun toTabFrameId(sourceLocation: String) = "np-" + when {
        sourceLocation.startsWith("media_preview") -> "search"
        sourceLocation.startsWith("query") -> "follow"
        sourceLocation.startsWith("media") -> "follow"
        else -> sourceLocation
    }

    /**
     * Requests no-revenue-share overlay ads for frame np-omikuji on the io scheduler, with no
     * switch back to the main thread; errors go to LogError.
     */
    fun loadBranodexAdsSdkOverlayAd(context: Context, tabFrameId: String) {
        disposables.add(
            AdRepository.instance.getOverlayNoRevenueShareAds(context, "np-omikuji", Environment.getSavedAdId(context), true, 0L, tabFrameId, !Environment.Flag.TARGETING_AD_ENABLED.check(context, true))
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Only the first result's ad is posted; an empty list or a null ad leaves
                    // overlayAd unchanged.
                    it.firstOrNull()?.ad?.let { ad ->
                        overlayAd.postValue(ad)
                    }
                }, LogError.instance)
        )
    }


    /**
     * Sends the SDK click log, then records the same click as an overlay medium_image action with
     * the ad's title and advertiser name.
     */
    fun onClickAd(ad: Ad, location: String, clickId: String) {
        BranodexAdsService.sendClickLog(ad, null, false)
        UserActionUtil.onOverlayAdClick(
            location,
            clickId,
            "overlay",
            AdRepository.instance.getOverlayAdTitle(ad),
            "medium_image",
            ad.getAdvertiserName()
        )
    }


    fun onClickFeedback(adFeedbackClickLog: AdFeedbackClickLog) {
        UserActionUtil.onOverlayAdFeedback(
            adFeedbackClickLog
        )
    }

    /**
     * Mirrors onClickAd for impressions, also tagging the SDK log with frame np-omikuji.
     */
    fun onImpressionAd(ad: Ad, location: String, impressionId: String) {
        BranodexAdsService.sendImpLog(ad, null, false, "np-omikuji", null)
        UserActionUtil.onOverlayAdImpression(
            location,
            impressionId,
            "overlay",
            AdRepository.instance.getOverlayAdTitle(ad),
            "medium_image",
            ad.getAdvertiserName()
        )
    }

    fun sendLog(log: Puree) {
        NewspassLogger.sharedInstance().send(log)
    }

    /**
     * Routes a logging URL by the text before the first '=' in its last path segment. For example,
     * click=abc goes to sendClickLog, view=abc to sendViewLog, and anything else to sendLog.
     */
    fun sendLog(url: String) {
        val uri = Uri.parse(url)
        // Returns without logging when there is no last path segment or the split leaves nothing;
        // a segment of only '=' splits into empty parts that dropLastWhile removes.
        val clickViewParam = uri.lastPathSegment?.split("=".toRegex())?.dropLastWhile { it.isEmpty() }?.takeIf { it.isNotEmpty() } ?: return
        when (clickViewParam[0]) {
            "click" -> {
                LogService.sendClickLog(uri)
            }
            "view" -> {
                LogService.sendViewLog(uri)
            }
            else -> {
                LogService.sendLog(uri)
            }
        }
    }

    /**
     * Cancels pending draws and ad loads, so their callbacks no longer touch the WebView or
     * context.
     */
    fun dispose() {
        disposables.dispose()
    }

    companion object
}
