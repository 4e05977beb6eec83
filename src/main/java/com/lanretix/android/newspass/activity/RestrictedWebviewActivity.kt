/*
 * Hosts one WebView that loads the URL from the launching intent, with a Referer header when one
 * was passed. It replaces the WebView with a retryable error view when the device is offline at
 * setup or when a main-frame load fails. onCreate sets up swipe-back, then the WebView, then the
 * toolbar, and only then loads the page, so the client, settings and error binding are in place
 * first. Links with a log scheme go to the view model instead of navigating. Back, home and swipe
 * actions are logged, and each onStop sends a view log timed from onCreate.
 */
package com.lanretix.android.newspass.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils
import androidx.databinding.DataBindingUtil
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ErrorViewBinding
import com.lanretix.android.newspass.databinding.ToolbarBottomBinding
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.util.NetworkUtil
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.view.SwipeBackLayout
import com.lanretix.android.newspass.viewmodel.ErrorViewModel
import com.lanretix.android.newspass.viewmodel.RestrictedWebviewViewModel
import com.lanretix.android.newspass.viewmodel.ToolbarViewModel
import java.util.HashMap

class RestrictedWebviewActivity : AppCompatActivity(), ToolbarViewModel.OnToolbarClickListener {

    private lateinit var url: String
    private var referer: String = ""

    /**
     * The extra is read on first access rather than at construction, when the activity has no
     * intent yet; the first access is createHeaders in onCreate.
     */
    private val refererLazy = lazy {
        intent.getStringExtra(REFERER_KEY)
    }


    private var startTimeMillis = 0L
    private lateinit var sourceLocation: String

    private fun getReferer() = refererLazy.value

    /**
     * Returns an empty map when no Referer extra was passed, so loadUrl then adds no extra
     * headers.
     */
    private fun createHeaders(): HashMap<String, String> {
        val extraHeaders = HashMap<String, String>()
        getReferer()?.let {
            extraHeaders["Referer"] = it
        }
        return extraHeaders
    }

    internal var webView: WebView? = null
    private var errorBinding: ErrorViewBinding? = null
    private lateinit var errorViewModel: ErrorViewModel

    /**
     * The retry action reloads the WebView, which fires onPageStarted and clears the error flag,
     * so onPageFinished can bring the WebView back if the reload succeeds.
     */
    internal fun showErrorView() {
        errorViewModel = ErrorViewModel.error5xx {
            webView?.reload()
        }
        errorBinding?.viewmodel = errorViewModel
        // The non-null assertion throws if the layout has no errorView.
        findViewById<View>(R.id.errorView)!!.visibility = View.VISIBLE
        webView?.visibility = View.GONE
    }

    internal val viewModel = RestrictedWebviewViewModel()

    private var toolbarViewModel: ToolbarViewModel? = null
    private var toolbarBinding: ToolbarBottomBinding? = null

    private fun navigateUpToParent() {
        val upIntent = NavUtils.getParentActivityIntent(this)
        if (upIntent != null) {
            upIntent.putExtra("push_home_button", true)
            NavUtils.navigateUpTo(this, upIntent)
            overridePendingTransition(R.anim.empty, R.anim.slide_out)
        }
    }

    private fun sendViewLog(location: String) {
        var logSession = ViewLog(location, true).apply {
            // Integer division truncates to whole seconds, e.g. 125,400 ms elapsed gives 125.
            addSessionTime((System.currentTimeMillis() - startTimeMillis).toInt() / 1000)
        }
        if (referer.isNotEmpty()) {
            logSession =
                ViewLog("${LOCATION}:$location", referer)
        }
        NewspassLogger.sharedInstance().send(logSession)
    }

    private fun sendClickLog(target: String) {
        val log = ClickLog("${LOCATION}${intent.getStringExtra(URL_KEY)}").apply { addTarget(target) }
        NewspassLogger.sharedInstance().send(log)
    }

    private fun setUpWebView() {
        // This local is captured by the client below and shared by its callbacks, so it tracks
        // only the current page load.
        var receivedError = false
        webView = WebView(this)

        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Runs after every finished page, including pages whose main frame failed.
                viewModel.enableJavascript(webView)
                // onPageFinished still fires after a main-frame error, so this check keeps the
                // error view showing instead of the blank WebView.
                if (!receivedError) {
                    viewModel.error.set(null)
                    findViewById<View>(R.id.errorView)!!.visibility = View.GONE
                    webView?.visibility = View.VISIBLE
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Reset at the start of each navigation so an earlier failure doesn't keep a later
                // successful page hidden.
                receivedError = false
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Failures of subresources such as images or scripts are ignored; only a
                // main-frame failure switches to the error view.
                if (request?.isForMainFrame == true) {
                    receivedError = true
                    showErrorView()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Log scheme URLs are forwarded to the view model and not loaded; other URLs are loaded in the WebView
                request?.let {
                    it.url?.let { uri ->
                        uri.toString()?.let { url ->
                            if (url.startsWith("fujiyama://log")
                                || url.startsWith("newspass://log")
                            ) {
                                viewModel.sendLog(url)
                                return true
                            }
                            return false
                        }
                    }
                }
                // A null request or null URI reaches this line and returns true, which cancels
                // that navigation.
                return true
            }
        }
        webView?.settings?.apply {
            // The tag is appended straight onto the default user agent with no separating space.
            userAgentString = "${userAgentString}newspass/2.23.2(background)"
            this.javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            // Every load, including a retry reload, goes to the network instead of the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            builtInZoomControls = true
            displayZoomControls = false
            domStorageEnabled = true
        }
        val container = findViewById<FrameLayout>(R.id.container)!!
        container.addView(webView)

        // Bound before the online check so the offline branch can attach the error view model.
        errorBinding = DataBindingUtil.bind(findViewById(R.id.errorView))

        // Connectivity is checked only once, at setup; the load in onCreate still runs while
        // offline, behind the error view.
        if (NetworkUtil.isOnline(this)) {
            viewModel.error.set(null)
            findViewById<View>(R.id.errorView)!!.visibility = View.GONE
            webView?.visibility = View.VISIBLE
        } else {
            errorViewModel = ErrorViewModel.error5xx {
                webView?.reload()
            }
            errorBinding?.viewmodel = errorViewModel
            findViewById<View>(R.id.errorView)!!.visibility = View.VISIBLE
            webView?.visibility = View.GONE
        }
    }

    /**
     * Every toolbar button and icon is hidden except rightHome, so this screen offers only back
     * and home.
     */
    private fun setUpToolbar() {
        toolbarBinding = DataBindingUtil.bind(findViewById(R.id.toolbarBottom))
        toolbarViewModel = ToolbarViewModel(this)
        toolbarBinding?.viewModel = toolbarViewModel
        toolbarBinding?.home?.visibility = View.GONE
        toolbarBinding?.share?.visibility = View.GONE
        toolbarBinding?.more?.visibility = View.GONE
        toolbarBinding?.iconHome?.visibility = View.GONE
        toolbarBinding?.iconMore?.visibility = View.GONE
        toolbarBinding?.iconShare?.visibility = View.GONE
        toolbarBinding?.rightHome?.visibility = View.VISIBLE
    }

    /**
     * Left empty because this screen has no font size control; the listener interface requires it.
     */
    override fun onClickFontSizeChange(view: View) {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.empty, R.anim.slide_out)
    }

    /**
     * The click log is still sent after onBackPressed, because finishing the activity doesn't stop
     * this method.
     */
    override fun onClickBack(view: View) {
        onBackPressed()
        sendClickLog(TARGET_BACK)
    }

    override fun onClickMore(view: View) {
    }

    /**
     * If no parent activity is declared, navigateUpToParent does nothing, but the click is still
     * logged.
     */
    override fun onClickHome(view: View) {
        navigateUpToParent()
        sendClickLog(TARGET_HOME)
    }

    override fun onClickShare(view: View) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_restricted_web_view)

        // The slide-in entry pairs with the slide_out exit used for back, home and swipe.
        overridePendingTransition(R.anim.slide_in, R.anim.empty)

        startTimeMillis = System.currentTimeMillis()

        sourceLocation = intent.getStringExtra(SOURCE_LOCATION) ?: ""

        // A missing URL extra becomes an empty string, which is then passed to loadUrl.
        url = intent.getStringExtra(URL_KEY) ?: ""

        setUpSwipeBack()
        setUpWebView()
        setUpToolbar()

        webView?.loadUrl(url, createHeaders())
    }

    /**
     * Each stop sends a view log, and startTimeMillis is set only in onCreate, so a later stop
     * reports the time since creation, not since resuming.
     */
    override fun onStop() {
        super.onStop()
        val location = intent.getStringExtra(URL_KEY) ?: ""
        sendViewLog(location)
    }

    /**
     * The WebView is detached from its container before destroy, and the field is set to null so
     * later webView?. calls do nothing.
     */
    override fun onDestroy() {
        webView?.let {
            findViewById<FrameLayout>(R.id.container)?.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroy()
    }

    companion object {
        const val LOCATION = "webview"
        const val URL_KEY = "url"
        const val REFERER_KEY = "referer"
        const val SOURCE_LOCATION = "source_location"
        const val TARGET_HOME = "button_home"
        const val TARGET_BACK = "button_back"
    }

    /**
     * A swipe does the same as back and also reports the swipe under LOCATION.
     */
    private fun setUpSwipeBack() {
        findViewById<SwipeBackLayout>(R.id.swipeBack)!!.onSwipeBack = {
            onBackPressed()
            UserActionUtil.onSwipeBack(LOCATION)
        }
    }
}
