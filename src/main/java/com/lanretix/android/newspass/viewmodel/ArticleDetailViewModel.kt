/*
 * Backs an article detail screen by holding the article in a BehaviorSubject, either the one
 * passed in or one fetched over REST by share code or id. It also holds a font size subject seeded
 * from preferences. URLs reported by the article web view go through createViewerLog, which turns
 * them into image viewer, impression or generic logs. The class builds JavaScript calls (logging
 * switch, ad init) for a WebView and the content URL with font parameters. Timestamps from
 * onResume and viewer open drive the session durations, and onStart must recreate the disposables
 * after onDestroy, because RxJava disposes anything added to a disposed CompositeDisposable at
 * once.
 */
package com.lanretix.android.newspass.viewmodel

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.log.LogService
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ArticleImpressionLog
import com.lanretix.android.newspass.log.event.ImageViewLogSettings
import com.lanretix.android.newspass.model.Article
import com.lanretix.android.newspass.util.DateUtil
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.NetworkUtil
import com.lanretix.android.newspass.util.UserActionOptions
import com.lanretix.android.newspass.util.UserActionUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import timber.log.Timber

class ArticleDetailViewModel(
    context: Context?,
    articleId: Long?,
    articleShareCode: String?,
    article: Article?,
    position: Int,
    sourceLocation: String
) : BaseObservable() {

    /**
     * toString gives the lowercase value sent as the font_size query parameter in articleUrl,
     * where EX_LARGE becomes "extra_large".
     */
    enum class FontSize {
        SMALL,
        REGULAR,
        LARGE,
        EX_LARGE;

        override fun toString(): String {
            return when (this) {
                SMALL -> "small"
                REGULAR -> "regular"
                LARGE -> "large"
                EX_LARGE -> "extra_large"
            }
        }

        companion object {

            /**
             * Matches the constant name such as "LARGE", not the toString value, so "extra_large"
             * or any unknown string falls back to REGULAR.
             */
            @JvmStatic fun getEnum(name: String): FontSize {
                for (size in FontSize.entries) {
                    if (size.name == name) return size
                }
                return REGULAR
            }
        }
    }

    var fontSize: BehaviorSubject<FontSize> = BehaviorSubject.create()
    /**
     * Starts false; createViewerLog sets it true on viewer_open and false on viewer_close.
     */
    var viewerShowImage: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private var disposables = CompositeDisposable()

    // ログに送るロケーション (article:%d 形式)
    private var viewLocation: String = "article:0"

    private var sourceLocation: String = ""

    var error: ObservableField<ErrorViewModel> = ObservableField()
    /**
     * Empty when no article was passed, so value stays null until loadArticle emits, and the log
     * methods return early until then.
     */
    var article: BehaviorSubject<Article>
    var position: Int? = 0

    private var articleId: Long? = null
    private var articleShareCode: String? = null

    /**
     * Accumulates clicks, image ids, counts and the opened state across several viewer messages
     * until sendImageViewerLog reads them.
     */
    private val imageViewLogSettings: ImageViewLogSettings = ImageViewLogSettings()

    /**
     * Both start at 0 and are set only by startViewerSession and onResume.
     */
    private var viewerStartTimeMillis: Long = 0
    private var resumeTimeMillis: Long = 0

    init {
        this.articleId = articleId
        this.articleShareCode = articleShareCode
        this.article = if (article != null) {
            BehaviorSubject.createDefault(article)
        } else {
            BehaviorSubject.create()
        }
        this.position = position
        this.sourceLocation = sourceLocation

        error.set(null)

        // article が渡された場合は即座に viewLocation を設定
        if (article != null) {
            // A passed article's id wins over articleId; with neither, viewLocation stays
            // "article:0".
            this.viewLocation = String.format(Locale.US, "article:%d", article.id)
        } else if (articleId != null) {
            this.viewLocation = String.format(Locale.US, "article:%d", articleId)
        }

        val pref = Environment.PREF.FONT_SIZE
        // While the stored size is still the default "REGULAR" and the changed-after-AB flag is
        // unset, LARGE is shown instead; otherwise the stored constant name is parsed.
        if (pref.getString(context, "REGULAR") == "REGULAR" && !Environment.Flag.CHANGED_FONT_SIZE_AFTER_AB.check(context, false)) {
            fontSize.onNext(FontSize.LARGE)
        } else {
            fontSize.onNext(FontSize.getEnum(pref.getString(context, "REGULAR")))
        }
    }

    /**
     * "media_preview" is tested first because it also starts with "media", so "media_preview:1"
     * gives "np-search", "query:x" gives "np-follow", and "home" gives "np-home".
     */
    private fun buildTabFrameId(): String {
        val code = when {
            sourceLocation.startsWith("media_preview") -> "search"
            sourceLocation.startsWith("query") || sourceLocation.startsWith("media") -> "follow"
            else -> sourceLocation
        }
        return "np-$code"
    }

    fun sourceLocation(): String = sourceLocation

    fun viewLocation(): String = viewLocation

    /**
     * && binds tighter than ||, so WIFI-only counts only on Wi-Fi, while ALLOWED, which is also
     * the default when unset, always passes.
     */
    fun isAutoPlayApproved(context: Context?): Boolean {
        val setting = Environment.PREF.LIST_ARTICLE_VIDEO_AUTO_PLAY
            .getString(context, VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_ALLOWED.toString())
        return (setting == VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_ALLOWED.toString()
                || setting == VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_WIFI.toString()
                    && NetworkUtil.isWifi(context))
    }

    /**
     * Splits the last path segment on "=", so ".../viewer_open=5" gives ["viewer_open","5"] and
     * sets contentCounts to 5, and dropLastWhile turns "viewer_close=" into ["viewer_close"]; any
     * unmatched first token forwards the whole URI to LogService.
     */
    fun createViewerLog(url: String) {
        val uri = Uri.parse(url)
        val tmpArr = uri.lastPathSegment?.split("=".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: emptyArray()
        if (tmpArr.isEmpty()) {
            return
        }
        when (tmpArr[0]) {
            "viewer_click_table" -> {
                if (tmpArr.size == 2) {
                    imageViewLogSettings.isClicked = tmpArr[1].toBoolean()
                }
            }
            "impression" -> logImpression(uri)
            "viewer_close" -> {
                viewerShowImage.onNext(false)
                sendImageViewerLog()
            }
            "viewer_show_image" -> {
                if (tmpArr.size == 2) {
                    imageViewLogSettings.setImageIds(tmpArr[1])
                }
            }
            "viewer_open" -> {
                viewerShowImage.onNext(true)
                // The session starts before the count is parsed, so the open time is recorded even
                // when no count follows.
                startViewerSession()
                if (tmpArr.size == 2) {
                    imageViewLogSettings.contentCounts = tmpArr[1].toInt()
                }
            }
            else -> sendUriLog(uri)
        }
    }

    private fun sendUriLog(uri: Uri) {
        LogService.sendLog(uri)
    }

    /**
     * The event is dropped unless the query has a positive articleId and an integer placement; the
     * id logged comes from the query, not from the screen's article.
     */
    private fun logImpression(uri: Uri) {
        val articleId = uri.getQueryParameter("articleId")?.toLongOrNull()
        if (articleId == null || articleId <= 0) return
        val placementId = uri.getQueryParameter("placement")?.toIntOrNull()
        if (placementId == null) return
        val linkType = uri.getQueryParameter("linkType") ?: ""
        // Marked "small_video" only when the currently held article has a video.
        val videoMediaId = if (article.value?.video != null) "small_video" else ""
        val impressionLog =
            ArticleImpressionLog(
                articleId,
                viewLocation,
                placementId,
                videoMediaId,
                0,
                "",
                0,
                -1,
                article.value?.articleLogicType
            )
        impressionLog.addLinkType(linkType)
        impressionLog.addSourceLocation(sourceLocation)
        NewspassLogger.sharedInstance().send(impressionLog)
    }

    /**
     * Reads the "link_type" query parameter, returning an empty string when it is absent.
     */
    fun getLinkTypeLog(uri: Uri): String {
        return uri.getQueryParameter("link_type") ?: ""
    }

    /**
     * Needs exactly two path segments, and the first must split on "-" into two parts: "/top-3/x"
     * gives 3, anything else gives -1.
     */
    fun getPlacementLog(uri: Uri): Int {
        val uris = uri.pathSegments
        if (uris != null && uris.size == 2) {
            val placementStr = uris.first().split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (placementStr.size == 2) {
                return placementStr[1].toInt()
            }
        }
        return -1
    }

    fun setImageViewerJavascript(webView: WebView) {
        webView.loadUrl("javascript:Fuji.config.enableLogging('true');")
    }

    fun initCacheAd(context: Context?, webView: WebView) {
        // Debug and develop builds use a non-empty edited join date first; otherwise the Cognito
        // creation value is used, or "" when unset.
        val joinDate: String = if (Environment.isDebug() && Environment.PREF.EDITED_JOIN_DATE.getString(context).isNotEmpty()) {
            Environment.PREF.EDITED_JOIN_DATE.getString(context)
        } else if (Environment.isDevelop() && Environment.PREF.EDITED_JOIN_DATE.getString(context).isNotEmpty()) {
            Environment.PREF.EDITED_JOIN_DATE.getString(context)
        } else {
            if (Environment.PREF.COGNITO_CREATED.getString(context).isEmpty()) {
                ""
            } else {
                Environment.PREF.COGNITO_CREATED.getString(context)
            }
        }

        // Nothing is injected until DateUtil reports that the AB days have passed since joinDate.
        if (!DateUtil.abDaysHasPassed(context, joinDate)) {
            return
        }

        val userId = Environment.PREF.USER_ID.getString(context).toInt()
        // Only the first ten characters of the join date are sent.
        val joinDateStringVal = joinDate.substring(0, 10)
        // Concatenation keeps the "np-feed:" prefix even when the article or feed is missing,
        // where it yields "np-feed:null", so this value is non-empty in every case.
        val frameId = "np-feed:" + article.value?.feed?.id
        val tabFrameId = buildTabFrameId()
        val url = ("javascript:"
                + "Fuji.ad.init({userId:"
                + userId
                + ", joinDate:\""
                + joinDateStringVal
                + "\", mediaId: \"newspass\", frameId:\""
                + frameId
                + "\", tabFrameId:\""
                + tabFrameId
                + "\", advertising_id:\""
                + Environment.getSavedAdId(context)
                + "\", appbundle:\""
                + context?.packageName
                + "\", optout:\""
                + !Environment.Flag.TARGETING_AD_ENABLED.check(context, true)
                + "\""
                + "});")

        if (joinDateStringVal.isNotEmpty() && frameId.isNotEmpty() && tabFrameId.isNotEmpty()) {
            webView.loadUrl(url)
        } else {
            // When a required part is empty, the script is not run and the built URL becomes the
            // Crashlytics exception message.
            FirebaseCrashlytics.getInstance().recordException(RuntimeException(url))
        }
    }

    private fun startViewerSession() {
        imageViewLogSettings.isOpened = true
        viewerStartTimeMillis = System.currentTimeMillis()
    }

    fun sendImageViewerLog() {
        // Sends only after the viewer was opened and image ids arrived; durations use integer
        // division, so 2500 ms logs 2 seconds.
        if (imageViewLogSettings.imageIds == null || !imageViewLogSettings.isOpened) return
        val log = imageViewLogSettings.getImageViewLog()
        val second = (System.currentTimeMillis() - viewerStartTimeMillis).toInt() / 1000
        log.addSessionTime(second)
        NewspassLogger.sharedInstance().send(log)
    }

    fun loadArticle(context: Context?) {
        // A no-op once an article is held, so repeated calls fetch at most once per success.
        if (article.value != null) return

        val disposable =
            NewspassRestAdapter.articlesService
                .flatMap { service ->
                    val req: Observable<Article>? = articleShareCode?.let { code ->
                        service.getByShareCode(code)
                    }
                    // A share code takes priority, and the id request is used only when the code
                    // is null.
                    req ?: service.getByID(articleId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { articleResponse ->
                        error.set(null)
                        this.article.onNext(articleResponse)
                    },
                    { error ->
                        this.error.set(ErrorViewModel.error5xx { loadArticle(context) })
                        Timber.e(error, "Load articles failed")
                    }
                )
        // Tracked so onDestroy can cancel it; after onDestroy, onStart must run first or the
        // subscription is disposed immediately.
        disposables.add(disposable)
    }

    fun sendReadLog(context: Context, scrollHeight: Int, contentHeight: Int, maxScroll: Int) {
        if (article.value == null) {
            return
        }

        // Counts whole seconds since the last onResume.
        val sessionTime = (System.currentTimeMillis() - resumeTimeMillis).toInt() / 1000

        val options = UserActionOptions.Builder().run {
            addLocation(viewLocation)
            addSourceLocation(sourceLocation)
            addSessionTime(sessionTime)
            addScrollLength(scrollHeight)
            addMaxScrollLength(maxScroll)
            addContentLength(contentHeight)
            // position must be non-null here or the !! throws.
            addPosition(position!!)
            build()
        }

        UserActionUtil.onArticleRead(context, article.value, options)
    }

    fun sendShareLog(target: String) {
        if (article.value == null) {
            return
        }

        val options = UserActionOptions.Builder().run {
            addLocation(viewLocation)
            addSourceLocation(sourceLocation)
            addTargetIdentifier(target)
            addPosition(position!!)
            build()
        }

        // Like sendReadLog, this uses viewLocation and sourceLocation fixed at construction.
        UserActionUtil.onArticleShare(article.value, options)
    }

    fun sendVideoImpressionLog(sessionId: String, target: String) {
        if (article.value == null) {
            return
        }

        // Logs only for articles with a video, passing the video id as a string.
        article.value?.video?.let { video ->
            UserActionUtil.onVideoImpression(viewLocation, article.value?.id, target, video.id.toString(), sessionId)
        }
    }

    /**
     * Disposes all subscriptions.
     */
    fun onDestroy() {
        disposables.dispose()
    }

    /**
     * Records the time used as the start of the read session.
     */
    fun onResume() {
        resumeTimeMillis = System.currentTimeMillis()
    }

    /**
     * Creates a fresh container for subscriptions.
     */
    fun onStart() {
        // Replaces the disposed container so later loadArticle subscriptions are kept and stay
        // cancellable.
        disposables = CompositeDisposable()
    }

    companion object {

        @JvmStatic
        fun articleUrl(
            article: Article?,
            fontSize: FontSize?,
            context: Context?
        ): String {
            // A null article gives "", and a null content_url is treated as "".
            if (article == null) {
                return ""
            }
            var contentUrl: String = article.content_url ?: ""
            // With a size, parameters are appended to any existing query, e.g. LARGE and renderer
            // 0 give "...?font_size=large&ab=0"; without one, the URL is returned unchanged.
            if (fontSize != null) {
                val uri = Uri.parse(contentUrl)
                val ab = Environment.INTEGER_PREF.RENDERER.getInt(context, 0).toString()
                contentUrl =
                    uri.buildUpon()
                        .appendQueryParameter("font_size", fontSize.toString())
                        .appendQueryParameter("ab", ab)
                        .build()
                        .toString()
            }
            return contentUrl
        }
    }
}
