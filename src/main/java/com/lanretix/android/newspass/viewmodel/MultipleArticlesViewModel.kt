/*
 * Backs a landing page that lists several articles in a WebView and is reached either from a push
 * or from the push list. It turns URLs from the page into top-button, impression, click and other
 * logs, all tagged with the fixed location multiple_push_lp. It also injects ad and logging
 * scripts into the WebView. Each impression log joins query parameters of the tapped URL with two
 * constructor values: the page URL, whose layout parameter gives the layout style, and fromPush,
 * which picks the source type. initAd runs the same preference checks as the feature page but
 * derives tabFrameId from sourceLocation.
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
import com.lanretix.android.newspass.log.event.MultipleArticlesLpLog
import com.lanretix.android.newspass.util.DateUtil
import com.lanretix.android.newspass.util.Environment

class MultipleArticlesViewModel(private var sourceLocation: String, private var url: String, private var fromPush: Boolean) {

	/**
	 * Name of the query parameter in the page URL that holds the layout style.
	 */
	private val layoutParam = "layout"

	val location = "multiple_push_lp"

	private val appScheme = "newspass"
	private val topHost = "top"

	var error: ObservableField<ErrorViewModel> = ObservableField()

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
	 * Logs a return-to-top click only for URLs with scheme newspass and host top; other URLs are
	 * ignored.
	 */
	fun sendClickTopLog(url: String) {
		val uri = Uri.parse(url)
		if (hasScheme(uri) && hasHost(uri, topHost)) {
			val clickLog = ClickLog(location)
			clickLog.addTarget("return_top_button")
			NewspassLogger.sharedInstance().send(clickLog)
		}
	}

	fun initAd(activityContext: Context?, webView: WebView?) {
        // An edited join date wins only in debug or develop builds and only when it is non-empty;
        // otherwise the Cognito creation date is used.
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

        // createdDate must have at least ten characters here; the first ten become joinDate.
        val joinDate = createdDate.substring(0, 10)
        val frameId = "np-feed:${location}"
        // frameId is always np-feed:multiple_push_lp, but this value changes with where the page
        // was opened from.
        val tabFrameId = getTabFrameId()
        val adId = Environment.getSavedAdId(activityContext)

        val packageName = activityContext?.packageName

        val optout =
            !Environment.Flag.TARGETING_AD_ENABLED.check(activityContext, true)

        val url =
            "javascript:Fuji.ad.init({userId:$userId, joinDate:\"$joinDate\", mediaId: \"newspass\", frameId:\"$frameId\", tabFrameId:\"$tabFrameId\", advertising_id:\"$adId\", appbundle:\"$packageName\", optout:\"$optout\"});"
        //ログ出力のために一度urlとしてセットする
        if (userId == null || joinDate.isEmpty() || frameId.isEmpty() || tabFrameId.isEmpty()) {
            // A missing or non-integer user id sends the built script to Crashlytics as the
            // exception message instead of loading it.
            FirebaseCrashlytics.getInstance().recordException(RuntimeException(url))
            return
        }

        webView?.loadUrl(url)
	}

	/**
	 * Maps sourceLocation to a tab frame id. Values starting with "media_preview" give
	 * "np-search", values starting with "query" or any other "media" give "np-follow", and
	 * anything else is kept, so "ranking" gives "np-ranking". The media_preview test must come
	 * first because those values also start with "media".
	 */
	private fun getTabFrameId(): String {
		var sourceName = sourceLocation
		when {
			sourceLocation.startsWith("media_preview") -> sourceName = "search"
			sourceLocation.startsWith("query") || sourceLocation.startsWith("media") -> sourceName = "follow"
			else -> {
			}
		}
		return "np-$sourceName"
	}

	fun enableJavascript(webView: WebView?) {
		val url = "javascript:Fuji.config.enableLogging('true');"
		webView?.loadUrl(url)
	}

	/**
	 * Keys on the part before the first '=' in the last path segment. "impression" is logged here,
	 * "click" goes to LogService.sendClickLog, and any other key goes to LogService.sendLog; an
	 * empty or missing segment sends nothing.
	 */
	fun sendLog(url: String) {
		val uri = Uri.parse(url)
		val params = uri.lastPathSegment?.split("=".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: arrayOf()
		if (params.isEmpty()) {
			return
		}
		val key = params[0]

		when (key) {
			"impression" -> {
				sendImpressionLog(uri)
			}
			"click" -> {
				LogService.sendClickLog(uri)
			}
			else -> {
				LogService.sendLog(uri)
			}
		}
	}

	private fun sendImpressionLog(uri: Uri) {
		try {
            val articleId =
                uri.getQueryParameter("articleId")?.toLongOrNull()
                    ?: return
            if (articleId <= 0) {
                return
            }

            val placement =
                uri.getQueryParameter("placement")?.toIntOrNull() ?: return
            // "push" when the page was opened from a push, otherwise "push_list".
            val sourceType = if (fromPush) "push" else "push_list"
            // The layout style and the logged URL both come from the constructor's page URL, not
            // from the tapped uri.
            val impression = MultipleArticlesLpLog(location, articleId, "multiple_articles", placement,
                parseLayoutStyle(url), sourceType, url)
            NewspassLogger.sharedInstance().send(impression)
        } catch (exception: NullPointerException) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

	/**
	 * Same rule as the feature page: with exactly two path segments, returns the number after '-'
	 * in the first one; otherwise returns -1.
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

	fun getLayoutStyleLog(uri: Uri): Int {
		// A missing layout parameter gives 0; a non-numeric value throws NumberFormatException.
		return uri.getQueryParameter(layoutParam)?.toInt() ?: 0
	}

	private fun parseLayoutStyle(url: String): Int {
		return getLayoutStyleLog(Uri.parse(url))
	}
}
