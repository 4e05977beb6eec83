/*
 * Shows a single page in an in-app WebView and logs how the user reads it. The companion launch
 * functions put "url", "title", "mode", "share_link" and other extras on the Intent. onCreate
 * reads those extras to build the WebView, the bottom toolbar and swipe-back, and then loads the
 * page. Link taps pass through shouldOverrideUrlLoading, which sends them to logging, sharing,
 * external apps or in-app routing. startTime, maxScrollY and sourceType are collected while the
 * page is open and reported from onStop. Location subscriptions made for web pages are held in
 * disposables until onDestroy.
 */
package com.lanretix.android.newspass.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.app.NavUtils
import androidx.databinding.DataBindingUtil

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ActivityWebViewBinding
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.NativeAdReadLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.util.LocationUtil
import com.lanretix.android.newspass.util.NetworkUtil
import com.lanretix.android.newspass.util.PresentCampaignManager
import com.lanretix.android.newspass.util.ShareUtil
import com.lanretix.android.newspass.util.URLRouter
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.viewmodel.ErrorViewModel
import com.lanretix.android.newspass.viewmodel.ToolbarViewModel
import com.lanretix.android.newspass.viewmodel.WebViewViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.net.URISyntaxException

import timber.log.Timber

class WebviewActivity : AppCompatActivity(), ToolbarViewModel.OnToolbarClickListener {

    /**
     * Set in onCreate. Both logViewEvent and logNativeAdRead measure elapsed session seconds from
     * this value.
     */
    private var startTime: Long = 0
    /**
     * Assigned at the end of onCreate from the "article_id" extra, which defaults to 0. After
     * onCreate it is therefore 0 rather than null when the extra is missing.
     */
    private var articleId: Long? = null
    /**
     * Read in onCreate before setupToolbar, because the toolbar picks its home icon from this
     * flag. loadPage reads it again whenever a URL extra is present.
     */
    private var articleFromPush: Boolean = false
    /**
     * Largest vertical scroll offset seen so far, kept up to date by the scroll listener and sent
     * in the native-ad read log.
     */
    private var maxScrollY = 0

    private lateinit var binding: ActivityWebViewBinding
    private lateinit var viewModel: WebViewViewModel
    private lateinit var toolbar: ToolbarViewModel

    /**
     * Prefix joined to the launch URL to form the location of every click log.
     */
    val LOCATION = "webview:"
    private val homeButton = "button_home"
    private val shareButton = "button_share"
    private val backButton = "button_back"

    /**
     * Refreshed on each finished page from the WebView title; it becomes empty when the title is
     * null.
     */
    private var pageTitle = ""

    /**
     * Filled by loadPage from the "source_type" extra. A non-empty value chooses the source-typed
     * form of ViewLog.
     */
    private var sourceType: String = ""

    /**
     * Read once from the Intent on first use. Null means no Referer header is sent.
     */
    private val referer by lazy { intent.getStringExtra(REFERER_KEY) }

    private val locationUtil by lazy { LocationUtil(this) }

    private var disposables = CompositeDisposable()

    override fun onClickFontSizeChange(view: View) {
    }

    /**
     * With a source type, the location is prefixed with "webview:"; otherwise the two-argument
     * ViewLog form is used. Elapsed time is whole seconds by integer division, so 4,500 ms since
     * onCreate logs 4.
     */
    private fun logViewEvent(location: String) {
        val log: ViewLog =
            if (sourceType.isNotEmpty())
                ViewLog("webview:$location", sourceType)
            else
                ViewLog(location, true)

        val seconds = ((System.currentTimeMillis() - startTime).toInt() / 1000)
        log.addSessionTime(seconds)

        NewspassLogger.sharedInstance().send(log)
    }

    /**
     * Offline, nothing is read from the Intent and an error model is shown instead; its retry
     * action calls loadPage again. Online, the title, URL and source type are read from the extras
     * and the error is cleared, so a successful retry removes the error state.
     */
    private fun loadPage() {
        val isOnline = NetworkUtil.isOnline(this)
        if (isOnline) {
            intent.getStringExtra("title")?.let {
                title = it
            }

            intent.getStringExtra("url")?.let {
                // The view model records the URL before loading. onBackPressed and the browser
                // menu item later read it back through urlField.
                viewModel.setUrl(it)
                articleFromPush = intent.getBooleanExtra("article_from_push", false)
                // Every load made from the Intent URL carries the Referer header when one was
                // supplied.
                binding.webView.loadUrl(it, buildHeaders())
            }

            intent.getStringExtra("source_type")?.let {
                sourceType = it
            }

            viewModel.error.set(null)
        } else {
            viewModel.error.set(
                    ErrorViewModel.error5xx { loadPage() }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("WebViewActivity#onCreate")
        overridePendingTransition(R.anim.slide_in, R.anim.empty)

        startTime = System.currentTimeMillis()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        // The view model and setupToolbar both read the same "mode" extra, with 0 as the default.
        viewModel = WebViewViewModel(intent.getIntExtra("mode", 0))
        binding.viewmodel = viewModel

        // setupWebView must run before loadPage so that the clients and settings apply to the
        // first load. articleFromPush is read before setupToolbar because the toolbar depends on
        // it.
        setupWebView()
        articleFromPush = intent.getBooleanExtra("article_from_push", false)
        setupToolbar()
        setupSwipeBack()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        loadPage()
        articleId = intent.getLongExtra("article_id", 0)
    }

    /**
     * Mode 1 shows the home, share and more buttons. Mode 3 hides them and shows only rightHome.
     * Every other mode hides all six views. A null title extra leaves the toolbar title as the
     * layout has it, and an empty one hides it.
     */
    private fun setupToolbar() {
        toolbar = ToolbarViewModel(this)

        binding.toolbarViewModel = toolbar

        val toolbarBinding = binding.toolbarBottom
        val mode = intent.getIntExtra("mode", 0)
        when (mode) {
            1 -> {
                toolbarBinding.apply {
                    home.visibility = View.VISIBLE
                    share.visibility = View.VISIBLE
                    more.visibility = View.VISIBLE
                    iconHome.visibility = View.VISIBLE
                    iconShare.visibility = View.VISIBLE
                    iconMore.visibility = View.VISIBLE
                }
            }
            3 -> {
                toolbarBinding.apply {
                    home.visibility = View.GONE
                    share.visibility = View.GONE
                    more.visibility = View.GONE
                    iconHome.visibility = View.GONE
                    iconShare.visibility = View.GONE
                    iconMore.visibility = View.GONE
                    rightHome.visibility = View.VISIBLE
                }
            }
            else -> {
                toolbarBinding.apply {
                    home.visibility = View.GONE
                    share.visibility = View.GONE
                    more.visibility = View.GONE
                    iconHome.visibility = View.GONE
                    iconShare.visibility = View.GONE
                    iconMore.visibility = View.GONE
                }
            }
        }

        if (articleFromPush) {
            toolbarBinding.iconHome.setImageResource(R.drawable.ic_article_home_new)
        }

        val title = intent.getStringExtra("title")
        if (title != null) {
            if (title.isEmpty()) {
                toolbarBinding.title.visibility = View.GONE
            } else {
                toolbarBinding.title.visibility = View.VISIBLE
                toolbarBinding.title.setText(title)
            }
        }
    }

    private fun setupWebView() {
        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                // JavaScript is switched on through the view model only for pages whose URL starts
                // with the present campaign's content URL.
                val webCampaignContentUrl = PresentCampaignManager.presentCampaign.contentUrl
                if (url.startsWith(webCampaignContentUrl)) {
                    viewModel.enableJavascript(view)
                }

                viewModel.loading.set(false)
                pageTitle = binding.webView.title ?: ""
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // The loading flag is true from page start until onPageFinished clears it.
                viewModel.loading.set(true)
                // Swipe-back is re-evaluated on each page start, so it is disabled while a
                // bookpass viewer page is shown.
                updateSwipeEnabled(url)
            }

            // Checks run in order and the first match wins; returning true stops the WebView from
            // loading the URL itself. Example: with a launch URL containing "native_ads", an
            // intent: link never reaches the intent branch, because the native-ads branch returns
            // first. Anything left unmatched is decided by viewModel.navigateTo().
            override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                // The URL is recorded even when a branch below consumes it, so urlField holds the
                // last requested URL.
                viewModel.setUrl(url)

                if (url?.startsWith("fujiyama://log") == true ||
                        url?.startsWith("newspass://log") == true) {
                    // Log URLs under either scheme are turned into viewer logs and never loaded.
                    viewModel.createViewerLog(url)
                    return true
                }

                // Any URL containing "service=any" opens the share sheet instead of navigating.
                if (url?.contains("service=any") == true) {
                    share()
                    return true
                }

                if (isMarketDetailUrl(url)) {
                    // Steps back one history entry when one exists, then hands the URL to another
                    // app. A missing handler is ignored.
                    if (binding.webView.canGoBackOrForward(-1)) {
                        binding.webView.goBackOrForward(-1)
                    }
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (ex: ActivityNotFoundException) {
                        // Intentionally do nothing
                    }
                    return true
                }

                val initUrl = intent.getStringExtra("url")
                // When the page was launched for a native ad, every further navigation is sent out
                // to ACTION_VIEW and is not loaded here.
                if (initUrl != null && initUrl.contains("native_ads")) {
                    val uri = Uri.parse(url)
                    val i = Intent(Intent.ACTION_VIEW, uri)
                    try {
                        startActivity(i)
                    } catch (ex: ActivityNotFoundException) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                    return true
                }

                if (isIntentUrl(url)) {
                    try {
                        // The data part of an intent: URL is loaded inside this WebView with the
                        // same headers. Without a data string the tap is swallowed. A parse error
                        // is recorded and control falls through to navigateTo().
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        val redirectUrl = intent.dataString ?: return true
                        view?.loadUrl(redirectUrl, buildHeaders())
                        return true
                    } catch (ex: URISyntaxException) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                } else if (isExternalUrl(url)) {
                    val externalIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        startActivity(externalIntent)
                    } catch (ex: ActivityNotFoundException) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                    return true
                } else if (url?.startsWith("newspass://") == true) {
                    // App deep links are handed to URLRouter, which works from the WebView's
                    // context.
                    URLRouter(Uri.parse(url), view?.context).move()
                    return true
                }
                return viewModel.navigateTo()
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {

            // Asks the user before granting location access to web pages that request it
            // via JavaScript, e.g. navigator.geolocation.getCurrentPosition()
            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                // If GPS is not permitted and the system says a rationale should be shown, only a
                // toast appears and the method returns without calling the callback.
                if (locationUtil.isGPSPermitted(this@WebviewActivity)
                        .not() && ActivityCompat.shouldShowRequestPermissionRationale(
                                this@WebviewActivity,
                                android.Manifest.permission.ACCESS_FINE_LOCATION
                        )
                ) {
                    Toast.makeText(
                            this@WebviewActivity,
                            getString(R.string.area_tab_setting_not_permitted_location_info_message),
                            Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // OK goes on to request a location. Cancel and back-dismissal both deny the origin
                // without remembering the choice (retain is false).
                AlertDialog.Builder(this@WebviewActivity)
                        .setMessage("$origin wants to use your device's location.")
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            provideLocation(origin, callback)
                        }
                        .setNegativeButton(android.R.string.cancel) { _, _ ->
                            callback?.invoke(origin, false, false)
                        }
                        .setOnCancelListener {
                            callback?.invoke(origin, false, false)
                        }
                        .show()
            }

            // Each call asks for permission and adds two subscriptions to disposables. Once
            // permission arrives, LocationUtil connects. The first lastLocation result grants the
            // origin. Errors are delivered on the io scheduler, so the toast is posted back to the
            // UI thread.
            private fun provideLocation(origin: String?, callback: GeolocationPermissions.Callback?) {
                locationUtil.requestPermission(this@WebviewActivity, true)
                disposables +=
                        locationUtil.locationPermitted.observeOn(Schedulers.io()).subscribe {
                            locationUtil.connect(this@WebviewActivity)
                        }
                disposables += locationUtil.lastLocation
                        .observeOn(Schedulers.io())
                        .subscribe(
                                { callback?.invoke(origin, true, false) },
                                {
                                    runOnUiThread {
                                        Toast.makeText(
                                                this@WebviewActivity,
                                                R.string.network_error_message,
                                                Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                },
                                { Timber.d("location completed") }
                        )
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Loading progress, 0 to 100, is passed to the view model for the progress bar.
                viewModel.progress.set(newProgress)
            }

            override fun onJsAlert(view: WebView?,
                                   url: String?,
                                   message: String?,
                                   result: JsResult?): Boolean {
                // Cancelling the result and returning true dismisses the alert without showing any
                // dialog.
                result?.cancel()
                return true
            }

            override fun onJsConfirm(view: WebView?,
                                     url: String?,
                                     message: String?,
                                     result: JsResult?): Boolean {
                // Cancelled, so the page's confirm() gets false and no dialog is shown.
                result?.cancel()
                return true
            }

            override fun onJsPrompt(view: WebView?,
                                    url: String?,
                                    message: String?,
                                    defaultValue: String?,
                                    result: JsPromptResult?): Boolean {
                // Cancelled, so the page's prompt() gets null and no dialog is shown.
                result?.cancel()
                return true
            }
        }

        binding.webView.settings.run {
            // The app token is appended to the WebView's default user agent, not substituted for
            // it.
            userAgentString = "${userAgentString}newspass/2.23.2"
            javaScriptEnabled = true
            setGeolocationEnabled(true)
            loadWithOverviewMode = true
            useWideViewPort = true
            // Pages are always fetched from the network rather than from the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            // Pinch zoom is allowed while the on-screen zoom buttons stay hidden.
            builtInZoomControls = true
            displayZoomControls = false
            domStorageEnabled = true
        }

        // Only increases in scroll offset are kept: scrolling to 900 and then back to 200 leaves
        // maxScrollY at 900.
        binding.webView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (maxScrollY < scrollY) maxScrollY = scrollY
        }
    }

    /**
     * True for the bookpass scheme, for any non-http(s) URL containing either marker below, and
     * for the Play store host. A null URL is never external.
     */
    private fun isExternalUrl(url: String?): Boolean {
        if (url == null) return false

        val uri = Uri.parse(url)
        if (uri.scheme == "bookpass") {
            return true
        }

        if (uri.scheme != "http" && uri.scheme != "https") {
            if (url.contains("control-auoneidsetting")
                    || url.contains("aumarket")) {
                return true
            }
        }

        if (uri.host == "play.google.com") {
            return true
        }

        return false
    }

    /**
     * Returns an empty map when there is no referer. The local copy lets the lazily read value be
     * null-checked before it is used.
     */
    private fun buildHeaders(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            val referer = referer
            if (referer != null) {
                put("Referer", referer)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so that LocationUtil can emit on locationPermitted once the user answers.
        locationUtil.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Returns the piece after the first "_a/" in the share link; for example, "x_a/42" gives "42".
     * It returns "" when the extra or the marker is missing.
     */
    private fun getShareLink(): String {
        return intent.getStringExtra("share_link")?.split("_a/")?.getOrNull(1) ?: ""
    }

    private fun isIntentUrl(url: String?): Boolean {
        if (url == null) return false

        val uri = Uri.parse(url)
        if (uri.scheme == "intent") {
            return true
        }

        return false
    }

    /**
     * Both conditions must hold: the host contains "bookpass" and the path contains "viewer".
     */
    private fun isBookpassViewerUrl(url: String?): Boolean {
        if (url == null) return false

        val isBookpass = Uri.parse(url)?.host?.contains("bookpass") ?: false
        val isViewer = Uri.parse(url)?.path?.contains("viewer") ?: false

        return isBookpass && isViewer
    }

    /**
     * True only for the market scheme when the host contains "details" and the query contains the
     * checked id prefix.
     */
    private fun isMarketDetailUrl(url: String?): Boolean {
        if (url == null) return false
        if (Uri.parse(url)?.scheme == "market") {
            val isDetails = Uri.parse(url)?.host?.contains("details") ?: false
            val hasAuOneId = Uri.parse(url)?.query?.contains("id=com.undotsushin") ?: false
            return isDetails && hasAuOneId
        }

        return false
    }

    private fun exitWithAnimation() {
        // Calls the superclass directly, so the activity finishes instead of going back in WebView
        // history, then plays the slide-out transition.
        super.onBackPressed()
        overridePendingTransition(R.anim.empty, R.anim.slide_out)
    }

    /**
     * Goes back in page history unless the current URL is a bookpass viewer page. From such a
     * page, back always leaves the activity.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack() && !isBookpassViewerUrl(viewModel.urlField.get())) {
            binding.webView.goBack()
        } else {
            this.exitWithAnimation()
        }
    }

    /**
     * A missing share_link is passed on as "". The click is logged only when ShareUtil returns an
     * intent to start.
     */
    fun share() {
        val intent = intent ?: return
        val link = intent.getStringExtra("share_link") ?: ""
        val shareIntent = ShareUtil.buildShareIntent(link) ?: return
        startActivityForResult(shareIntent, 1)
        logClick(shareButton)
    }

    override fun onClickHome(view: View) {
        // navigateUp runs before the click is logged; logClick reads the Intent that this activity
        // still holds.
        navigateUp()
        logClick(homeButton)
    }

    override fun onClickShare(view: View) {
        share()
    }

    override fun onClickBack(view: View) {
        onBackPressed()
        logClick(backButton)
    }

    override fun onClickMore(view: View) {
        val contextThemeWrapper = ContextThemeWrapper(this, R.style.PopupMenu)
        val popup = PopupMenu(contextThemeWrapper, view)
        popup.menuInflater.inflate(R.menu.article_webview_menu, popup.menu)
        popup.show()
        // Popup item taps are sent through onOptionsItemSelected, so the popup and the options
        // menu share the same handling.
        popup.setOnMenuItemClickListener { item ->
            onOptionsItemSelected(item)
            true
        }
    }

    private fun setupSwipeBack() {
        // Swipe-back leaves the activity the same way as back, without stepping through page
        // history, and then records the user action.
        binding.container.onSwipeBack = {
            this.exitWithAnimation()
            UserActionUtil.onSwipeBack("web_view")
        }
    }

    /**
     * Home behaves like back and is logged as the back button. For the browser item, native-ad
     * pages open their share link and all other pages open the last requested URL. A toast appears
     * when no app can open it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                logClick(backButton)
                return true
            }
            R.id.menu_item_browser -> {
                UserActionUtil.onArticleOpenBrowser(this, articleId)
                val intentUrl = intent.getStringExtra("url")
                val uri = if (intentUrl != null && intentUrl.contains("native_ads")) {
                    Uri.parse(intent.getStringExtra("share_link"))
                } else {
                    Uri.parse(viewModel.urlField.get())
                }
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, getString(R.string.error_open_browser), Toast.LENGTH_SHORT).show()
                }

                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun navigateUp() {
        // The up target is MainActivity, carrying a "push_home_button" flag.
        val upIntent = Intent(this, MainActivity::class.java)
        upIntent.putExtra("push_home_button", true)
        NavUtils.navigateUpTo(this, upIntent)
    }

    /**
     * Runs on every stop, so one instance can log several view events, each timed from onCreate.
     * The native-ad read log is added only when the launch URL contains "native_ads".
     */
    override fun onStop() {
        super.onStop()
        val url = intent.getStringExtra("url") ?: ""
        logViewEvent(url)
        val intentUrl = intent.getStringExtra("url")
        if (intentUrl != null && intentUrl.contains("native_ads")) {
            logNativeAdRead(url)
        }
    }

    override fun onDestroy() {
        // Disposes the location subscriptions before the activity goes away.
        disposables.clear()
        super.onDestroy()
    }

    private fun updateSwipeEnabled(url: String?) {
        // A null URL leaves the swipe setting unchanged.
        if (url == null) return
        binding.container.isSwipeEnabled = !isBookpassViewerUrl(url)
    }

    private fun logClick(target: String) {
        // A missing URL extra becomes the text "null" through string concatenation, giving
        // "webview:null".
        val clickLog = ClickLog(LOCATION + intent.getStringExtra("url"))
        clickLog.addTarget(target)
        NewspassLogger.sharedInstance().send(clickLog)
    }

    private fun logNativeAdRead(articleUrl: String) {
        // The WebView reports content height in CSS pixels, so it is scaled by density: 2,000 at
        // density 2.75 gives 5,500 physical pixels.
        val contentHeight = (binding.webView.contentHeight * resources.displayMetrics.density).toInt()
        val placement = intent.getIntExtra("placement", 0)
        val shareLink = getShareLink()
        // The bottom edge of the visible area: with scrollY 1,200 and a view height of 1,800, this
        // is 3,000.
        val pageYOffset = binding.webView.scrollY + binding.webView.height
        val seconds = ((System.currentTimeMillis() - startTime).toInt() / 1000)
        val nativeAdReadLog = NativeAdReadLog(articleUrl, placement, shareLink, pageYOffset, contentHeight, seconds, maxScrollY)
        NewspassLogger.sharedInstance().send(nativeAdReadLog)
    }

    companion object {

        const val REFERER_KEY = "referer"

        /**
         * Plain page in mode 0 with no share link, so the toolbar buttons stay hidden. No new-task
         * flag is added, so this relies on the caller's context.
         */
        @JvmStatic
        fun launch(context: Context?, uri: String?, title: String) {
            if (context == null) return

            val intent = Intent(context, WebviewActivity::class.java)
            intent.putExtra("url", uri)
            intent.putExtra("title", title)
            intent.putExtra("mode", 0)

            context.startActivity(intent)
        }

        /**
         * Mode 1 with the page URL doubling as the share link. The new-task flag allows launching
         * from a context that is not an activity.
         */
        @JvmStatic
        fun launchWithShare(context: Context?, uri: String, title: String) {
            if (context == null) return

            val intent = Intent(context, WebviewActivity::class.java)
            intent.putExtra("url", uri)
            intent.putExtra("title", title)
            intent.putExtra("mode", 1)
            intent.putExtra("share_link", uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * Any mode, with the page URL also used as the share link and the new-task flag set.
         */
        @JvmStatic
        fun launch(context: Context?, uri: String?, title: String? = null, mode: Int) {
            if (context == null) return

            val intent = Intent(context, WebviewActivity::class.java)
            intent.putExtra("url", uri)
            intent.putExtra("title", title)
            intent.putExtra("mode", mode)
            intent.putExtra("share_link", uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * Full form used for articles. It carries the source type that ViewLog uses and the
         * referer that buildHeaders sends.
         */
        @JvmStatic
        fun launch(
                context: Context?,
                uri: String,
                title: String,
                shareLink: String,
                mode: Int,
                articleId: Long?,
                fromPush: Boolean?,
                sourceType: String,
                referer: String?
        ) {
            if (context == null) return

            val intent = Intent(context, WebviewActivity::class.java)
            intent.putExtra("url", uri)
            intent.putExtra("title", title)
            intent.putExtra("share_link", shareLink)
            intent.putExtra("mode", mode)
            intent.putExtra("article_id", articleId)
            intent.putExtra("article_from_push", fromPush)
            intent.putExtra("source_type", sourceType)
            intent.putExtra(REFERER_KEY, referer)
            context.startActivity(intent)
        }

        /**
         * Native-ad form. Its placement value is reported by logNativeAdRead, where 0 is the
         * default when the extra is absent.
         */
        @JvmStatic
        fun launch(
                context: Context?,
                uri: String,
                title: String,
                shareLink: String,
                mode: Int,
                articleId: Long?,
                fromPush: Boolean?,
                placement: Int
        ) {
            if (context == null) return

            val intent = Intent(context, WebviewActivity::class.java)
            intent.putExtra("url", uri)
            intent.putExtra("title", title)
            intent.putExtra("share_link", shareLink)
            intent.putExtra("mode", mode)
            intent.putExtra("article_id", articleId)
            intent.putExtra("article_from_push", fromPush)
            intent.putExtra("placement", placement)
            context.startActivity(intent)
        }

    }

}
