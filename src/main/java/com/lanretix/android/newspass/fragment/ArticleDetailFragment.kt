/*
 * Shows one article's detail screen. onCreate builds an ArticleDetailViewModel from the fragment
 * arguments, and loadArticle subscribes to its article stream. Each emitted article is rendered
 * into a WebView taken from ArticleRenderer and, when the article carries a playable video, an
 * ExoPlayer view is wired up with play/pause, mute, fullscreen and a remaining-time ticker. Link
 * taps inside the WebView are intercepted and sent to the view model, a feedback dialog, URLRouter
 * or an external ACTION_VIEW intent. Video fields (session id, start/stop type, start time) are
 * shared by all video logs, and every Rx subscription lives in one CompositeDisposable that
 * onDestroy disposes.
 */
package com.lanretix.android.newspass.fragment

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.ArticleDetailActivity
import com.lanretix.android.newspass.databinding.FragmentArticleDetailBinding
import com.lanretix.android.newspass.db.repository.ArticleHistoryRepository
import com.lanretix.android.newspass.fragment.dialog.FeedbackDialogFragment
import com.lanretix.android.newspass.log.event.ArticleSearchLog
import com.lanretix.android.newspass.log.event.VideoFullscreenLog
import com.lanretix.android.newspass.log.event.VideoMuteLog
import com.lanretix.android.newspass.log.event.VideoStartedLog
import com.lanretix.android.newspass.log.event.VideoStoppedLog
import com.lanretix.android.newspass.model.Article
import com.lanretix.android.newspass.model.Video
import com.lanretix.android.newspass.util.ArticleNGUtil
import com.lanretix.android.newspass.util.ArticleRenderer
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.ExoPlayerController
import com.lanretix.android.newspass.util.LightSchedulers
import com.lanretix.android.newspass.util.NetworkUtil
import com.lanretix.android.newspass.util.ShareUtil
import com.lanretix.android.newspass.util.URLRouter
import com.lanretix.android.newspass.util.UserActionOptions
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.util.getDurationForDisplay
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.viewmodel.ArticleDetailViewModel
import com.lanretix.android.newspass.viewmodel.ErrorViewModel
import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlin.math.ceil

import timber.log.Timber

class ArticleDetailFragment : Fragment() {

    /**
     * Holds the WebView returned by ArticleRenderer.render for the latest article that has a
     * content_url. The old one is released back to the renderer before it is replaced and again in
     * onDestroy. It stays null until then, so onPause, onBackPressed and the font-size subscriber
     * all null-check it.
     */
    private var webView: WebView? = null
    private var fromPush = false
    private var disposables = CompositeDisposable()

    private lateinit var binding: FragmentArticleDetailBinding

    private lateinit var exoPlayerController: ExoPlayerController

    private var playerView: PlayerView? = null
    private var fullscreenDialog: Dialog? = null
    /**
     * True while playerView sits inside fullscreenDialog. toggleFullscreen and the dialog's back
     * handling read it to decide which way to switch.
     */
    private var isFullscreen = false
    /**
     * An empty string means there is no playable video. loadArticle fills it only when the video's
     * mediaType is not UNKNOWN and uses isNotEmpty to decide whether to build the player UI.
     */
    private var videoUrl = ""
    /**
     * A random UUID created once per onCreate. It is sent with every impression, start, stop, mute
     * and fullscreen log so those events can be grouped into one viewing session.
     */
    private lateinit var videoSessionId: String
    private val videoContentType = "article_video"
    /**
     * MANUAL is set only by the play button just before restart. logVideoStarted reports the value
     * and then resets it to AUTO, so only the start that directly follows a tap counts as manual.
     */
    private var videoStartType = VideoStartedLog.VideoStartType.AUTO
    /**
     * Stays null until the first stop. It becomes DROP when onStop pauses a playing video
     * (onResume restarts only in that case), MANUAL on a pause tap, and FINISHED when playback
     * ends.
     */
    private var videoStopType: VideoStoppedLog.VideoStopType? = null
    /**
     * Playback position, in whole seconds rounded up, at the moment logVideoStarted last ran.
     */
    private var videoPositionSec = 0
    /**
     * Wall-clock time at which playback last started. Stop logs compute watched seconds from it
     * with integer division, so 12,900 ms elapsed is reported as 12.
     */
    private var playStartMillis: Long = 0

    private var thumbnailUrl: String? = null
    private var article: Article? = null
    /**
     * Non-null only for fragments built by the share-code factory. In loadArticle its presence
     * triggers logArticleOpen for each emitted article.
     */
    private val shareCode by lazy { arguments?.getString(SHARE_CODE) }
    /**
     * Emits true after entering and false after exiting fullscreen. Because it is a
     * PublishSubject, a subscriber that attaches late does not receive earlier values.
     */
    val fullscreenEvent = PublishSubject.create<Boolean>()

    lateinit var viewModel: ArticleDetailViewModel
    private var initialized = true
    /**
     * The deepest scrollY the WebView has reached. onPause adds the view height to it to report
     * the furthest bottom edge the reader saw.
     */
    private var maxScrollY = 0

    companion object {

        private const val ARTICLE = "Article"
        private const val ARTICLE_ID = "ArticleID"
        private const val SHARE_CODE = "ArticleShareCode"
        private const val POSITION = "ArticlePosition"
        private const val VIEW_LOCATION = "ArticleViewLocation"
        private const val VIEW_FROM_PUSH = "ArticleViewFormPush"

        /**
         * Every factory goes through here, so the arguments bundle is attached before the fragment
         * is added and onCreate can read it.
         */
        private fun createWithArgs(args: Bundle) =
            ArticleDetailFragment().apply { arguments = args }

        /**
         * Identifies the article by id only; the view model loads it. All three factories store
         * one identifying value plus the same position, view location and push flag, and the keys
         * they leave unset read back in onCreate as 0 or null.
         */
        @JvmStatic
        fun newInstance(
            articleID: Long,
            position: Int,
            viewLocation: String,
            fromPush: Boolean
        ): ArticleDetailFragment =
            createWithArgs(
                Bundle().apply {
                    putLong(ARTICLE_ID, articleID)
                    putInt(POSITION, position)
                    putString(VIEW_LOCATION, viewLocation)
                    putBoolean(VIEW_FROM_PUSH, fromPush)
                }
            )

        @JvmStatic
        fun newInstance(
            article: Article,
            position: Int,
            viewLocation: String,
            fromPush: Boolean
        ): ArticleDetailFragment =
            createWithArgs(
                Bundle().apply {
                    // Passing the whole Article lets onCreate hand it to the view model and read
                    // the video thumbnail URL before any load finishes.
                    putParcelable(ARTICLE, article)
                    putInt(POSITION, position)
                    putString(VIEW_LOCATION, viewLocation)
                    putBoolean(VIEW_FROM_PUSH, fromPush)
                }
            )

        @JvmStatic
        fun newInstance(
            shareCode: String,
            position: Int,
            viewLocation: String,
            fromPush: Boolean
        ): ArticleDetailFragment =
            createWithArgs(
                Bundle().apply {
                    // Articles opened through a share code are additionally logged as link opens
                    // in loadArticle.
                    putString(SHARE_CODE, shareCode)
                    putInt(POSITION, position)
                    putString(VIEW_LOCATION, viewLocation)
                    putBoolean(VIEW_FROM_PUSH, fromPush)
                }
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            // Overwrites article only when the bundle actually holds one, so a fragment built from
            // an id or a share code keeps a null article here.
            if (getParcelable<Article>(ARTICLE) != null)
                article = getParcelable(ARTICLE)
            // Missing keys reach the constructor as 0 or null, except the view location, which
            // falls back to an empty string.
            viewModel = ArticleDetailViewModel(
                context,
                getLong(ARTICLE_ID),
                getString(SHARE_CODE),
                article,
                getInt(POSITION),
                getString(VIEW_LOCATION) ?: ""
            )
            // Starts the load. Results arrive through viewModel.article, which loadArticle
            // subscribes to from onCreateView.
            viewModel.loadArticle(activity)
            fromPush = getBoolean(VIEW_FROM_PUSH, false)
            // A thumbnail URL is known this early only when an Article was passed in. Otherwise
            // loadArticle falls back to the video's thumbnail once the article arrives.
            article?.video?.let { thumbnailUrl = it.playerThumbnailUrl }
        } ?: Timber.e("open with no article!")

        // A new session id is created whenever onCreate runs, so a recreated fragment starts a
        // fresh video session.
        videoSessionId = UUID.randomUUID().toString()
        exoPlayerController = ExoPlayerController()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentArticleDetailBinding.inflate(inflater, container, false)

        // viewModel must already exist here; it is created only in onCreate, and only when
        // arguments are present.
        binding.viewmodel = viewModel
        // Subscriptions are made once per view creation, and their callbacks write into this
        // binding.
        loadArticle()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions are disposed first so no further emission touches views that are being
        // torn down. Then the WebView is handed back to the renderer and removed from the
        // container.
        disposables.dispose()
        webView?.run {
            ArticleRenderer.getInstance(context).release(this)
            removeRenderedViews()
        }
        exoPlayerController.refresh()
        viewModel.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        webView?.let {
            // contentHeight is in CSS pixels, so it is multiplied by density to match scrollY and
            // height, which are in screen pixels. For example, 2000 × 2.625 gives 5250.
            val contentHeight = (it.contentHeight * it.resources.displayMetrics.density).toInt()
            // Sends the current bottom edge (scrollY + height), the scaled page height and the
            // deepest bottom edge reached.
            viewModel.sendReadLog(it.context, it.scrollY + it.height, contentHeight, maxScrollY + it.height)
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only a video that onStop interrupted. A video paused by the user or one that has
        // finished stays paused.
        if (videoStopType == VideoStoppedLog.VideoStopType.DROP) {
            exoPlayerController.restart()
        }
        viewModel.onResume()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        // If the video is meant to be playing when the fragment stops, it is marked DROP, paused,
        // and a frame is captured before the stop is logged. DROP has to be set first because
        // captureThumbnailAndLogStop logs only non-FINISHED stop types, and only while
        // playWhenReady reads false.
        binding.exoplayer.player?.run {
            if (playWhenReady) {
                videoStopType = VideoStoppedLog.VideoStopType.DROP

                exoPlayerController.pause()
                captureThumbnailAndLogStop()
            }
        }
        super.onStop()
        // The image-viewer log is sent on every stop, after the video handling and after super.
        viewModel.sendImageViewerLog()
    }

    fun sendShareLog(target: String) {
        viewModel.sendShareLog(target)
    }

    /**
     * Returns silently if the article has not loaded yet or if ShareUtil cannot build an intent. A
     * missing shareUri becomes an empty string, which is still recorded to Crashlytics.
     */
    fun share() {
        val article = viewModel.article.value ?: return
        val shareUrl = article.shareUri ?: ""
        FirebaseCrashlytics.getInstance().log("shareUrl=$shareUrl")

        val intent = ShareUtil.buildShareIntent(shareUrl) ?: return
        try {
            // Started from the activity so that ArticleDetailActivity receives the result under
            // SHARE_REQUEST_CODE.
            activity?.startActivityForResult(intent, ArticleDetailActivity.SHARE_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                getString(R.string.activity_not_found_exception),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun changeFontSize(fontSize: ArticleDetailViewModel.FontSize) {
        // The fontSize subscriber in loadArticle stores the chosen size and applies it to the
        // page.
        viewModel.fontSize.onNext(fontSize)
    }

    /**
     * Asks the page asynchronously whether Fuji.AndroidEventHandler.onBackPressed exists, and
     * calls it if so. The callback gets true only when that handler returns true; it gets false
     * when there is no WebView or no handler. evaluateJavascript returns JSON text, which is why
     * the results are compared with the string "true".
     */
    fun onBackPressed(callback: Consumer<Boolean>) {
        val currentWebView = webView
        if (currentWebView != null) {
            currentWebView.evaluateJavascript("typeof Fuji.AndroidEventHandler.onBackPressed !== 'undefined'") { result ->
                if ("true" == result) {
                    currentWebView.evaluateJavascript("Fuji.AndroidEventHandler.onBackPressed()") { js ->
                        try {
                            // Exceptions thrown by the callback are recorded to Crashlytics
                            // instead of propagating into the WebView callback.
                            callback.accept("true" == js)
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                } else {
                    try {
                        callback.accept(false)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        } else {
            try {
                callback.accept(false)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun removeRenderedViews() {
        binding.container.removeAllViews()
    }

    /**
     * ArticleNGUtil runs the lambda once the article has been hidden. The lambda returns
     * NG_RESULT_CODE with the article id to the caller and finishes the activity.
     */
    fun hide() {
        ArticleNGUtil.hideArticle(context, viewModel.article.value, viewModel.viewLocation()) {
            val intent = Intent()
            intent.putExtra(ArticleDetailActivity.NG_ARTICLE_KEY, viewModel.article.value?.id)
            activity?.setResult(ArticleDetailActivity.NG_RESULT_CODE, intent)
            activity?.finish()
        }
    }

    /**
     * Follows the same result-and-finish flow as hide, but goes through
     * ArticleNGUtil.reportArticle.
     */
    fun report() {
        ArticleNGUtil.reportArticle(context, viewModel.article.value, viewModel.viewLocation()) {
            val intent = Intent()
            intent.putExtra(ArticleDetailActivity.NG_ARTICLE_KEY, viewModel.article.value?.id)
            activity?.setResult(ArticleDetailActivity.NG_RESULT_CODE, intent)
            activity?.finish()
        }
    }

    /**
     * Must run after each new WebView is assigned, because the client and scroll listener are
     * attached to that instance only.
     */
    private fun setUpWebView() {
        val webViewClient = object : WebViewClient() {

            var pageStarted = false

            // Returning true tells the WebView that the URL was handled here and must not be
            // loaded. It returns false only when URLRouter.move returns false or when no activity
            // can open the external intent, and in those cases the WebView loads the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.url?.toString()?.run {
                    // Log URLs are never navigated. They are recorded by the view model and may
                    // toggle the activity's overlay ads.
                    if (startsWith("fujiyama://log") || startsWith("newspass://log")) {
                        viewModel.createViewerLog(this)
                        handleOverlayAds(this)
                    } else {
                        val isFujiyamaUrl = startsWith("fujiyama://") || startsWith("newspass://")
                        val url = request.url
                        // Override the predefined url.
                        if (this == "newspass://article/feedback/click") {
                            FeedbackDialogFragment.show(
                                context as? AppCompatActivity,
                                article,
                                viewModel.viewLocation(),
                                viewModel.position ?: 0
                            )
                            return true
                        }

                        val scheme = url.scheme
                        // Exclude url with fbclid
                        if (listOf("http", "https", "ftp", "ftps", "newspass", "fujiyama").contains(scheme ?: "")
                            && url.getQueryParameter("fbclid") == null
                        ) {
                            // The current article's content_url is passed on as the referer.
                            return createRouter(url, isFujiyamaUrl, article?.content_url).move()
                        } else {
                            val intent = Intent(Intent.ACTION_VIEW, url)
                            try {
                                context?.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                                return false
                            }
                        }
                    }
                }
                // A null request or URL also ends up here and is treated as handled.
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                pageStarted = false
                // Calls requestANAds with the saved ad id, but only when the page defines that
                // function, so pages without it raise no script error.
                webView?.evaluateJavascript(
                    "if (typeof requestANAds == 'function') { requestANAds('${Environment.getSavedAdId(context)}'); }",
                    null
                )
            }

            override fun onPageFinished(view: WebView, url: String) {
                // The client can outlive the fragment's attachment, so callbacks that arrive after
                // detach are ignored.
                if (context == null) return
                viewModel.setImageViewerJavascript(view)
                viewModel.initCacheAd(context, view)
                if (!pageStarted) viewModel.error.set(null)
                // Adds 60px of bottom padding to the page. The trailing void 0 keeps the
                // javascript: URL from replacing the document with the script's result.
                webView?.loadUrl("javascript:document.body.style.paddingBottom=\"60px\"; void 0")
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
            }
        }
        webView?.webViewClient = webViewClient
        // Tracks only the maximum vertical scroll, which onPause reports as reading depth.
        webView?.setOnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (maxScrollY < scrollY) maxScrollY = scrollY
        }
    }

    /**
     * Calls this fragment's onStop first, so a playing video is paused and logged before
     * navigation. Keyword-type fields are added only for in-app scheme URLs. The location is
     * formatted with Locale.US so the id stays in ASCII digits, for example "article:42".
     */
    private fun createRouter(url: Uri, isFujiyamaUrl: Boolean, referer: String?): URLRouter {
        onStop()
        return URLRouter(url, activity).apply {
            if (isFujiyamaUrl) {
                setPlacement(viewModel.getPlacementLog(url))
                setLinkType(viewModel.getLinkTypeLog(url))
                setSearchType(ArticleSearchLog.InputType.RELATED_KEYWORDS)
            }
            viewModel.article.value?.run {
                setLocation(String.format(Locale.US, "article:%d", id))
                setSourceId(id)
                setTitleId(titleID)

                if (video != null) {
                    setLayoutType("small_video")
                }
            }
            setSourceLocation(viewModel.sourceLocation())
            setFromPush(fromPush)
            referer?.let { setReferer(it) }
        }
    }

    /**
     * Offline, it shows a 5xx-style error whose retry action calls loadArticle again. Online, it
     * subscribes to the article and font-size streams.
     */
    private fun loadArticle() {
        if (NetworkUtil.isOnline(context)) {
            Picasso.get().load(thumbnailUrl).into(binding.thumbnail)

            // Runs for every emitted article, so history, logs and rendering repeat on each
            // emission.
            disposables.add(viewModel.article.observeOn(AndroidSchedulers.mainThread()).subscribe { a ->
                ArticleHistoryRepository.add(a.id)
                // Only share-code openings are logged as link opens.
                shareCode?.run { logArticleOpen(a.id) }
                if (a.isLiveVideo()) setupToolbarHome()

                article = a
                a.video?.let {
                    viewModel.sendVideoImpressionLog(videoSessionId, videoContentType)
                    if (it.mediaType != Video.MediaType.UNKNOWN) {
                        videoUrl = it.url
                        exoPlayerController.initMediaSource(
                            videoUrl,
                            binding.exoplayer,
                            binding.thumbnail,
                            it.mediaType,
                            ::exoPlayerAction
                        )
                        // Falls back to the video's own thumbnail when nothing was loaded from
                        // thumbnailUrl.
                        if (binding.thumbnail.drawable == null) {
                            Picasso.get().load(it.playerThumbnailUrl).into(binding.thumbnail)
                        }
                    }
                }

                // The player UI is built only once, because playerView is null only until the
                // first video. Later emissions skip this step, and an article without a video just
                // has the container's padding removed.
                if (playerView == null && videoUrl.isNotEmpty()) {
                    binding.playerContainer.visibility = View.VISIBLE
                    playerView = binding.exoplayer
                    setupFullscreenDialog()
                    setupVideoView()
                    if (a.isLiveVideo()) hideTimeControls()
                    // Plays automatically only when the view model approves autoplay. Otherwise
                    // the play button is shown and pause is hidden.
                    if (viewModel.isAutoPlayApproved(context)) {
                        exoPlayerController.start()
                    } else {
                        requireView().findViewById<ImageButton>(R.id.play)?.visibility = View.VISIBLE
                        requireView().findViewById<ImageButton>(R.id.pause)?.visibility = View.GONE
                    }
                } else {
                    binding.container.setPadding(0, 0, 0, 0)
                }

                // The previous WebView is released before a new one is rendered. The new one is
                // inserted at index 0 so it sits beneath the container's other children.
                if (a.content_url != null) {
                    ArticleRenderer.getInstance(context).release(webView)
                    webView = ArticleRenderer.getInstance(context).render(a)
                    binding.container.addView(webView, 0)
                    setUpWebView()
                }
            })

            // Persists the chosen size by its enum name and passes the value to the page's
            // Fuji.setBaseFontSize.
            disposables.add(viewModel.fontSize.observeOn(AndroidSchedulers.mainThread()).subscribe { size ->
                Environment.PREF.FONT_SIZE.setString(context, size.name)
                webView?.loadUrl("javascript:Fuji.setBaseFontSize(\"$size\");")
            })
        } else {
            viewModel.error.set(ErrorViewModel.error5xx { loadArticle() })
        }
    }

    /**
     * URLs containing viewer_open hide the overlay ads and URLs containing viewer_close show them;
     * any other log URL changes nothing. This has an effect only inside ArticleDetailActivity.
     */
    private fun handleOverlayAds(url: String) =
        (activity as? ArticleDetailActivity)?.run {
            when {
                url.contains("viewer_open") -> setOverlayAdsVisibility(false)
                url.contains("viewer_close") -> setOverlayAdsVisibility(true)
            }
        }

    /**
     * Prepares the inline controls: the fullscreen toggle is shown, the close and detail views are
     * hidden, and the remaining-time text is shown. It also starts a ticker that lasts as long as
     * the disposables.
     */
    private fun setupVideoView() {
        playerView?.let {
            it.findViewById<FrameLayout>(R.id.fullscreen_controller)?.visibility = View.VISIBLE
            it.findViewById<View>(R.id.articleDetailVideo)?.visibility = View.VISIBLE
            it.findViewById<ConstraintLayout>(R.id.fullscreen)?.visibility = View.VISIBLE
            it.requireViewById<ImageView>(R.id.fullscreen_close).visibility = View.GONE
            it.requireViewById<FrameLayout>(R.id.detail).visibility = View.GONE
            it.requireViewById<TextView>(R.id.exoRemainingTime).visibility = View.VISIBLE

            it.findViewById<FrameLayout>(R.id.sound)?.setOnClickListener { _ ->
                val on = it.requireViewById<ImageView>(R.id.sound_on)
                val off = it.requireViewById<ImageView>(R.id.sound_off)
                // Because off.isShown is true while the video is muted, a tap in that state
                // unmutes it, and a tap in the other state mutes it.
                updateMuteState(off.isShown, on, off)
            }
            it.findViewById<ConstraintLayout>(R.id.fullscreen)?.setOnClickListener {
                toggleFullscreen()
            }
            it.findViewById<ImageButton>(R.id.play)?.setOnClickListener { _ ->
                it.findViewById<ImageButton>(R.id.play)?.visibility = View.GONE
                it.findViewById<ImageButton>(R.id.pause)?.visibility = View.VISIBLE
                videoStartType = VideoStartedLog.VideoStartType.MANUAL
                // The start type is set to MANUAL before restart so that the next logVideoStarted
                // reports the start as manual.
                exoPlayerController.restart()
            }
            it.findViewById<ImageButton>(R.id.pause)?.setOnClickListener { _ ->
                it.findViewById<ImageButton>(R.id.play)?.visibility = View.VISIBLE
                it.findViewById<ImageButton>(R.id.pause)?.visibility = View.GONE
                // The stop type is set before captureThumbnailAndLogStop, which reads it to decide
                // whether to log.
                videoStopType = VideoStoppedLog.VideoStopType.MANUAL
                exoPlayerController.pause()
                captureThumbnailAndLogStop()
            }
        }

        // Every 100 ms it shows the duration minus the current position, with duration treated as
        // seconds. For example, a duration of 95 and a position of 30,400 ms give 95 − 30 = 65,
        // shown with a leading minus.
        disposables += Observable.interval(100, TimeUnit.MILLISECONDS, LightSchedulers.computation())
            .distinctUntilChanged()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                requireView().requireViewById<TextView>(R.id.exoRemainingTime).text =
                        "-" + ((article?.video?.duration
                    ?: 0) - ((exoPlayerController.exoPlayer?.currentPosition
                    ?: 0).toInt() / 1000)).getDurationForDisplay()
            }
    }

    /**
     * clickOn means the user asked for sound. Each branch switches the volume, swaps the icons and
     * logs the state after the change.
     */
    private fun updateMuteState(clickOn: Boolean, on: ImageView, off: ImageView) {
        if (clickOn) {
            exoPlayerController.volumeOn()
            off.visibility = View.GONE
            on.visibility = View.VISIBLE
            UserActionUtil.onVideoMute(
                viewModel.viewLocation(),
                videoContentType,
                viewModel.article.value?.video?.id,
                videoSessionId,
                VideoMuteLog.AfterChange.UNMUTE
            )
        } else {
            exoPlayerController.volumeOff()
            off.visibility = View.VISIBLE
            on.visibility = View.GONE
            UserActionUtil.onVideoMute(
                viewModel.viewLocation(),
                videoContentType,
                viewModel.article.value?.video?.id,
                videoSessionId,
                VideoMuteLog.AfterChange.MUTE
            )
        }
    }

    /**
     * Leaving fullscreen is posted with a delay, while entering happens at once; both directions
     * are logged with the same session id.
     */
    private fun toggleFullscreen() {
        if (isFullscreen) {
            exitFullscreenDelayed()
            UserActionUtil.onVideoFullscreen(
                viewModel.viewLocation(),
                videoContentType,
                viewModel.article.value?.video?.id,
                videoSessionId,
                VideoFullscreenLog.AfterChange.UNFULLSCREEN
            )
        } else {
            enterFullscreen()
            UserActionUtil.onVideoFullscreen(
                viewModel.viewLocation(),
                videoContentType,
                viewModel.article.value?.video?.id,
                videoSessionId,
                VideoFullscreenLog.AfterChange.FULLSCREEN
            )
        }
    }

    /**
     * Does nothing when there is no player. The player is paused while its view moves into the
     * dialog and restarted only if it was playing before.
     */
    private fun enterFullscreen() {
        binding.exoplayer.player?.run {
            val wasPlaying = playWhenReady
            exoPlayerController.pause()

            (playerView?.parent as? ViewGroup)?.removeView(playerView)

            // The view has already been detached from its old parent, because a view can have only
            // one parent.
            fullscreenDialog?.addContentView(
                playerView as View,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            playerView?.let {
                it.findViewById<ImageView>(R.id.fullscreen_on)?.visibility = View.GONE
                it.findViewById<ImageView>(R.id.fullscreen_off)?.visibility = View.VISIBLE
            }
            isFullscreen = true

            if (wasPlaying) {
                exoPlayerController.restart()
            }

            fullscreenEvent.onNext(true)
            // The activity is forced to landscape and the dialog is shown after the view has been
            // moved and fullscreenEvent has fired.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            fullscreenDialog?.show()
        }
    }

    private fun exitFullscreenDelayed() {
        // Runs exitFullscreen on the main looper about 100 ms later.
        Handler(Looper.getMainLooper()).postDelayed( { exitFullscreen() }, 100)
    }

    /**
     * Restores portrait orientation and moves playerView back into playerContainer. The video
     * restarts only if playWhenReady was true, and a null player counts as not playing.
     */
    private fun exitFullscreen() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val wasPlaying = binding.exoplayer.player?.playWhenReady
        exoPlayerController.pause()

        (playerView?.parent as? ViewGroup)?.removeView(playerView)
        playerView?.let {
            binding.playerContainer.addView(it)
            it.findViewById<ImageView>(R.id.fullscreen_on)?.visibility = View.VISIBLE
            it.findViewById<ImageView>(R.id.fullscreen_off)?.visibility = View.GONE
        }
        isFullscreen = false
        fullscreenDialog?.dismiss()

        if (wasPlaying == true) {
            exoPlayerController.restart()
        }
        fullscreenEvent.onNext(false)
    }

    /**
     * A full-screen, title-less dialog that receives playerView during fullscreen. It is created
     * only while the fragment has a context.
     */
    private fun setupFullscreenDialog() {
        context?.let {
            fullscreenDialog = object : Dialog(it, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
                // The back button schedules the delayed exit and logs it as a back-button exit,
                // while super dismisses the dialog immediately.
                override fun onBackPressed() {
                    if (isFullscreen) {
                        exitFullscreenDelayed()
                        UserActionUtil.onVideoFullscreen(
                            viewModel.viewLocation(),
                            videoContentType,
                            viewModel.article.value?.video?.id,
                            videoSessionId,
                            VideoFullscreenLog.AfterChange.UNFULLSCREEN_BACK_BUTTON
                        )
                    }
                    super.onBackPressed()
                }
            }
            fullscreenDialog?.setContentView(R.layout.fullscreen_dialog)
        }
    }

    /**
     * Receives string states from ExoPlayerController and ignores any state other than "end",
     * "buffer" and "playing". The spinner is shown while buffering only if playback is wanted.
     */
    private fun exoPlayerAction(playbackState: String, playWhenReady: Boolean) {
        when (playbackState) {
            "end" -> if (playWhenReady) logVideoStopped()
            "buffer" -> if (playWhenReady) {
                binding.progressBar.visibility = View.VISIBLE
            } else binding.progressBar.visibility = View.INVISIBLE
            "playing" -> if (playWhenReady) {
                // Once frames are playing, the thumbnail overlay and the spinner are hidden.
                logVideoStarted()
                binding.thumbnail.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Logs a link open for the article and calls onOmikujiRead.
     */
    private fun logArticleOpen(articleID: Long?) {
        UserActionUtil.onArticleClick(
            articleID,
            UserActionOptions.Builder().apply { addLocation("link_open") }.build()
        )
        UserActionUtil.onOmikujiRead(context)
    }

    /**
     * Logs nothing if the player is gone or not set to play. videoPositionSec rounds up while the
     * logged position truncates, so 4,200 ms gives 5 and 4.
     */
    private fun logVideoStarted() {
        val player = binding.exoplayer.player ?: return
        if (player.playWhenReady) {
            playStartMillis = System.currentTimeMillis()
            videoPositionSec = Math.ceil((binding.exoplayer.player?.currentPosition ?: return) / 1000.0).toInt()

            UserActionUtil.onVideoStarted(
                viewModel.viewLocation(),
                viewModel.article.value?.id,
                videoContentType,
                viewModel.article.value?.video?.id,
                viewModel.article.value?.video?.duration,
                ((binding.exoplayer.player?.currentPosition ?: return) / 1000).toInt(),
                videoStartType,
                videoSessionId
            )

            // The next start counts as automatic unless the play button sets MANUAL again.
            videoStartType = VideoStartedLog.VideoStartType.AUTO
        }
    }

    /**
     * Proceeds only when the player no longer has playWhenReady set. It then shows the play
     * button, marks the stop as FINISHED and logs it.
     */
    private fun logVideoStopped() {
        val player = binding.exoplayer.player ?: return
        if (player.playWhenReady) return
        requireView().findViewById<ImageButton>(R.id.pause)?.visibility = View.GONE
        requireView().findViewById<ImageButton>(R.id.play)?.visibility = View.VISIBLE
        videoStopType = VideoStoppedLog.VideoStopType.FINISHED
        // The position is rounded up to whole seconds, so 12,001 ms is logged as 13.
        val positionSec = ceil(player.currentPosition / 1000.0).toInt()
        val duration = ((System.currentTimeMillis() - playStartMillis).toInt() / 1000)
        UserActionUtil.onVideoStopped(
            viewModel.viewLocation(),
            article?.id,
            videoContentType,
            article?.video?.id,
            article?.video?.duration,
            positionSec,
            duration,
            videoStopType,
            videoSessionId
        )
    }

    /**
     * Puts the current frame from the video surface, read as a TextureView, into the thumbnail so
     * the paused image stays visible. It logs a stop only for stop types other than FINISHED, and
     * only while playWhenReady is false.
     */
    private fun captureThumbnailAndLogStop() {
        val bitmap = (playerView?.videoSurfaceView as TextureView).bitmap
        binding.thumbnail.setImageBitmap(bitmap)

        val player = binding.exoplayer.player ?: return

        videoStopType?.run {
            if (this != VideoStoppedLog.VideoStopType.FINISHED && binding.exoplayer.player?.playWhenReady == false) {
                val position = player.currentPosition / 1000.0
                val positionSec = ceil(position).toInt()
                val duration = ((System.currentTimeMillis() - playStartMillis).toInt() / 1000)
                UserActionUtil.onVideoStopped(
                    viewModel.viewLocation(),
                    article?.id,
                    videoContentType,
                    viewModel.article.value?.video?.id,
                    article?.video?.duration,
                    positionSec,
                    duration,
                    videoStopType,
                    videoSessionId
                )
            }
        }
    }

    /**
     * Used for live video: the position text, progress bar and remaining-time text are all hidden.
     */
    private fun hideTimeControls() {
        requireView().requireViewById<TextView>(R.id.exo_position).visibility = View.GONE
        requireView().requireViewById<DefaultTimeBar>(com.google.android.exoplayer2.ui.R.id.exo_progress).visibility = View.GONE
        requireView().requireViewById<TextView>(R.id.exoRemainingTime).visibility = View.GONE
    }

    /**
     * Applies only when the host is ArticleDetailActivity, and asks it to set up the right-hand
     * home toolbar button.
     */
    private fun setupToolbarHome() {
        val activity = activity as? ArticleDetailActivity ?: return
        activity.setupToolbarRightHome()
    }
}
