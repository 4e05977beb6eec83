/*
 * Backs a web-based feature page shown in a WebView. It turns URLs from the page into click and
 * impression logs sent through NewspassLogger or LogService, and it injects JavaScript calls into
 * the WebView to start ads and turn on logging. Every log is tagged with location, which is
 * derived from the feature id. Impression logs also carry the constructor's source location and
 * page URL. initAd reads user and ad-targeting values from Environment preferences and loads the
 * ad script only when a user id parses and the date check passes.
 */
package com.lanretix.android.newspass.viewmodel

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.databinding.ObservableField
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanretix.android.newspass.log.LogService
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.FeatureLog
import com.lanretix.android.newspass.util.DateUtil
import com.lanretix.android.newspass.util.Environment

class FeatureViewModel(private var url: String, featureId: String, private var sourceLocation: String) {

    /**
     * Log location for this feature: featureId "12" gives "original_contents12". It also forms the
     * ad frameId.
     */
    val location = "original_contents" + featureId

    private val appScheme = "newspass"
    private val topHost = "top"

    var error: ObservableField<ErrorViewModel> = ObservableField()

    /**
     * True only when the URI has a host that equals host; a URI with no host gives false.
     */
    private fun hasHost(uri: Uri, host: String): Boolean {
        return uri.host?.let {
            it == host
        } ?: kotlin.run {
            false
        }
    }

    private fun hasScheme(uri: Uri): Boolean {
        return uri.scheme == appScheme
    }

    /**
     * Sends a return-to-top click log only for URLs with scheme newspass and host top, and ignores
     * any other URL.
     */
    fun sendClickLog(url: String) {
        val uri = Uri.parse(url)
        if (hasScheme(uri) && hasHost(uri, topHost)) {
            val clickLog = ClickLog(location)
            clickLog.addTarget("return_top_button")
            NewspassLogger.sharedInstance().send(clickLog)
        }
    }

    /**
     * Unlike sendClickLog, this logs every URL it is given and uses the URL itself as the click
     * target.
     */
    fun sendFeatureClickLog(url: String) {
        val clickLog = ClickLog(location)
        clickLog.addTarget(url)
        NewspassLogger.sharedInstance().send(clickLog)
    }

    fun initAd(activityContext: Context?, webView: WebView?) {
        // An edited join date is used only in debug or develop builds and only when it is
        // non-empty; otherwise the Cognito creation date is used, and it may be empty.
        val createdDate =
            if (Environment.isDebug() && Environment.PREF.EDITED_JOIN_DATE.getString(activityContext).isNotEmpty()) {
                Environment.PREF.EDITED_JOIN_DATE.getString(activityContext)
            } else if (Environment.isDevelop() && Environment.PREF.EDITED_JOIN_DATE.getString(activityContext).isNotEmpty()) {
                Environment.PREF.EDITED_JOIN_DATE.getString(activityContext)
            } else if (Environment.PREF.COGNITO_CREATED.getString(activityContext).isEmpty()) {
                ""
            } else {
                Environment.PREF.COGNITO_CREATED.getString(activityContext)
            }

        if (!DateUtil.abDaysHasPassed(activityContext, createdDate)) {
            return
        }

        val userId =
            Environment.PREF.USER_ID.getString(activityContext)?.toIntOrNull()

        // createdDate must have at least ten characters here; its first ten become joinDate.
        val joinDate = createdDate.substring(0, 10)
        val frameId = "np-feed:${location}"
        val tabFrameId = "original_contents"
        val adId = Environment.getSavedAdId(activityContext)

        val packageName = activityContext?.packageName

        // optout is the negation of the targeting-ad flag check, so it is "true" when targeting is
        // off.
        val optout =
            !Environment.Flag.TARGETING_AD_ENABLED.check(activityContext, true)

        val url =
            "javascript:Fuji.ad.init({userId:$userId, joinDate:\"$joinDate\", mediaId: \"newspass\", frameId:\"$frameId\", tabFrameId:\"$tabFrameId\", advertising_id:\"$adId\", appbundle:\"$packageName\", optout:\"$optout\"});"
        //ログ出力のために一度urlとしてセットする
        if (userId == null || joinDate.isEmpty() || frameId.isEmpty() || tabFrameId.isEmpty()) {
            // When the user id is missing or is not an integer, the built script goes to
            // Crashlytics as the exception message and is never loaded.
            FirebaseCrashlytics.getInstance().recordException(RuntimeException(url))
            return
        }

        webView?.loadUrl(url)
    }

    fun enableJavascript(webView: WebView?) {
        val url = "javascript:Fuji.config.enableLogging('true');"
        webView?.loadUrl(url)
    }

    /**
     * Dispatches on the part before the first '=' in the last path segment. A segment such as
     * "impression=1" gives the key "impression" and goes to sendImpressionLog; any other key goes
     * to LogService.sendLog.
     */
    fun sendLog(url: String) {
        val uri = Uri.parse(url)
        // dropLastWhile removes trailing empty parts, so a null or empty last segment yields no
        // params and the method returns.
        val params = uri.lastPathSegment?.split("=".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: arrayOf()
        if (params.isEmpty()) {
            return
        }
        val key = params[0]

        when (key) {
            "impression" -> {
                sendImpressionLog(uri)
            }
            else -> {
                LogService.sendLog(uri)
            }
        }
    }

    private fun sendImpressionLog(uri: Uri) {
        // A missing or non-numeric articleId or placement, or an articleId of zero or less, drops
        // the impression without logging.
        val articleId = uri.getQueryParameter("articleId")?.toLongOrNull() ?: return
        if (articleId <= 0) {
            return
        }

        val placement = uri.getQueryParameter("placement")?.toIntOrNull() ?: return
        val linkType = uri.getQueryParameter("linkType") ?: ""
        val impression = FeatureLog(location, articleId, linkType, placement, sourceLocation, this.url)
        NewspassLogger.sharedInstance().send(impression)
    }

    /**
     * When the path has exactly two segments, returns the number after '-' in the first one: path
     * /item-3/x gives 3. Any other path gives -1, and a non-numeric part throws
     * NumberFormatException.
     */
    fun getPlacementLog(uri: Uri): Int {
        val pathSegments = uri.pathSegments
        if (pathSegments != null && pathSegments.size == 2) {
            val arrays = pathSegments[0].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (arrays.size == 2) {
                return Integer.parseInt(arrays[1])
            }
        }
        return -1
    }
}
