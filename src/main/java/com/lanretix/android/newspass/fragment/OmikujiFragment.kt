/*
 * Hosts a WebView page and connects it to native features: an overlay ad with feedback actions,
 * login, and links to other apps or screens. onCreate reads the URL and source location from the
 * arguments and registers a local broadcast receiver. onCreateView renders the page through
 * OmikujiRenderer when the device is online and attaches a WebViewClient that intercepts
 * navigation. Custom-scheme links carry a callback query parameter that picks login, the lottery
 * draw, an external app or URLRouter, while http(s) links go straight to URLRouter. The login
 * chain is login, onLoginSuccess, onRequestAuthTokenSuccess, then connectAu, and the page reloads
 * once registration succeeds.
 */
package com.lanretix.android.newspass.fragment

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.branodex.ads.sdk.android.Ad
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.FragmentOmikujiBinding
import com.lanretix.android.newspass.fragment.dialog.AdFeedbackBottomSheetDialogFragment
import com.lanretix.android.newspass.log.event.AdFeedbackClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.log.name.ViewLocation
import com.lanretix.android.newspass.model.AdFeedbackData
import com.lanretix.android.newspass.model.LOLaLoginState
import com.lanretix.android.newspass.util.AdImageSize
import com.lanretix.android.newspass.util.AuLoginManager
import com.lanretix.android.newspass.util.CrashlyticsUtil
import com.lanretix.android.newspass.util.NetworkUtil
import com.lanretix.android.newspass.util.OmikujiRenderer
import com.lanretix.android.newspass.util.PermissionUtil
import com.lanretix.android.newspass.util.URLRouter
import com.lanretix.android.newspass.util.hasGrantedPermission
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.viewmodel.ErrorViewModel
import com.lanretix.android.newspass.viewmodel.OmikujiViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.UUID

import timber.log.Timber

class OmikujiFragment : AuLoginPermissionSupportFragment() {
    companion object {
        /**
         * Stores both values in the arguments Bundle so that onCreate can read them back after the
         * fragment is recreated.
         */
        fun newInstance(url: String, sourceLocation: String) = OmikujiFragment().apply {
            arguments = Bundle().apply {
                putString(URL_KEY, url)
                putString(SOURCE_LOCATION_KEY, sourceLocation)
            }
        }

        private const val URL_KEY = "omikuji_url"
        private const val SOURCE_LOCATION_KEY = "omikuji_source_location"

        /**
         * Compared for exact equality with the callback query parameter of non-http links in
         * shouldOverrideUrlLoading.
         */
        private const val LOGIN_URL = "newspass://omikuji/login"
        private const val LOTTERY_URL = "newspass://omikuji/lottery"
        /**
         * This prefix and PLAY_STORE_URL are matched with startsWith, so any path under either one
         * opens through an ACTION_VIEW intent.
         */
        private const val WOWMA_URL = "https://wowma.jp"
        private const val PLAY_STORE_URL = "https://play.google.com"
    }

    lateinit var viewModel: OmikujiViewModel
    lateinit var sourceLocation: String

    private var webView: WebView? = null
    private lateinit var binding: FragmentOmikujiBinding
    private lateinit var url: String
    private val disposables = CompositeDisposable()

    /**
     * Registered in onCreate and unregistered in onDestroy, so it is only active during that span.
     * It hides the ad only when the intent carries the hide-ad id extra; an intent without that
     * extra does nothing.
     */
    private val hideAdReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.getStringExtra("intent_key_hide_ad_id") != null) {
                hideAd()
            }
        }
    }

    // region Create View
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments
        if (bundle != null) {
            // A missing key gives an empty string rather than null; url and sourceLocation are
            // only assigned when arguments exist.
            url = bundle.getString(URL_KEY, "")
            sourceLocation = bundle.getString(SOURCE_LOCATION_KEY, "")
        }
        viewModel = OmikujiViewModel()

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(hideAdReceiver, IntentFilter("intent_action_hide_ad"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOmikujiBinding.inflate(inflater, container, false)

        renderOmikuji()
        setUpWebView()

        AuLoginManager.init(context)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeOverlayAd()
    }

    private fun renderOmikuji() {
        binding.viewModel = viewModel

        if (NetworkUtil.isOnline(context)) {
            // Keeps the container's first child and removes every child after it. The rendered
            // WebView is then inserted at index 0, in front of the kept child.
            binding.container.removeViews(1, binding.container.childCount - 1)
            val omikujiRenderer = OmikujiRenderer.getInstance(requireContext())
            webView = omikujiRenderer.omikujiRender(url).also {
                binding.container.addView(it, 0)
            }
            // Attaches the WebViewClient to the WebView just rendered; onCreateView calls
            // setUpWebView again afterwards on the same instance.
            setUpWebView()
            viewModel.loadBranodexAdsSdkOverlayAd(requireContext(), sourceTag)
            viewModel.error.set(null)
        } else {
            // The retry callback runs the whole render again, so the online check is repeated on
            // each retry.
            viewModel.error.set(ErrorViewModel.error5xx(::retryRender))
        }
    }

    private fun retryRender(view: View) = renderOmikuji()

    /**
     * Unlike retryRender, this retry only reloads the existing WebView and does not render a new
     * one.
     */
    private fun showWebViewError() = viewModel.error.set(ErrorViewModel.error5xx(::reloadOnRetry))
    private fun reloadOnRetry(view: View) {
        webView?.reload()
    }
    // endregion

    // region Web view, deeplink, navigation
    private fun setUpWebView() {
        // Shared by the client callbacks below through the closure. It is reset on every page
        // start and set by a main-frame error, so onPageFinished clears the error view only if
        // that load failed nowhere.
        var hasError = false
        webView?.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // A null context means the fragment is detached, and the view model calls
                    // below need a live fragment.
                    if (this@OmikujiFragment.context == null) return

                    viewModel.enableJavascript(webView)

                    // Ads are set up only for pages whose URL contains this path segment; other
                    // pages finish without ad setup.
                    if (url.contains("/v1/omikuji/")) {
                        viewModel.initAd(this@OmikujiFragment.context, this@apply, sourceLocation)
                    }

                    if (!hasError) viewModel.error.set(null)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    hasError = false
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Failing subresources such as images or scripts are ignored; only a failed
                    // top-level document shows the error view.
                    if (request?.isForMainFrame != true) return
                    hasError = true
                    showWebViewError()
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Returning true stops the WebView from loading the URL itself; a request
                    // without a URL is swallowed.
                    val url = request?.url ?: return true
                    val urlString = url.toString()
                    if (urlString.startsWith("newspass://log")) {
                        viewModel.sendLog(urlString)
                    }

                    if (url.scheme == "https" || url.scheme == "http") {
                        // The value returned by move() becomes this method's result, so the router
                        // decides whether the WebView still loads the link.
                        return createUrlRouter(url).apply {
                            setSourceLocation(this@OmikujiFragment.sourceLocation)
                        }.move()
                    } else {
                        val callbackUrl = url.getQueryParameter("callback") ?: return true
                        if (callbackUrl == LOGIN_URL) {
                            // With GET_ACCOUNTS already granted, login starts at once through
                            // grantedPermission; otherwise the parent class's permission dialog is
                            // shown.
                            if (requireContext().hasGrantedPermission(Manifest.permission.GET_ACCOUNTS)) {
                                grantedPermission()
                            } else {
                                showPermissionDialog()
                            }
                            return true
                        } else if (callbackUrl == LOTTERY_URL) {
                            viewModel.drawOmikuji(this@OmikujiFragment.context, webView, sourceLocation)
                            return true
                        } else if (callbackUrl.startsWith(WOWMA_URL) || callbackUrl.startsWith(PLAY_STORE_URL)) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(callbackUrl))
                            // Records the outgoing URL as a Crashlytics key, so a crash while
                            // leaving for the external app carries that URL.
                            CrashlyticsUtil.KEY.LAST_CACHE_ARTICLE_URL.setObjectValue(callbackUrl)
                            try {
                                this@OmikujiFragment.context?.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                // If no installed app handles the URL, the exception is reported
                                // and the link is still consumed.
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                            return true
                        } else {
                            // Any other callback value is parsed and routed the same way as a
                            // plain http(s) link.
                            val parsedUrl = Uri.parse(callbackUrl)
                            return createUrlRouter(parsedUrl).apply {
                                setSourceLocation(this@OmikujiFragment.sourceLocation)
                            }.move()
                        }
                    }
                }
            }
        }
    }

    fun createUrlRouter(uri: Uri) = URLRouter(uri, activity)
    // endregion

    // region Ad Feedback
    private fun showAdFeedbackDialog(adFeedbackData: AdFeedbackData?) {
        // A null payload shows no dialog and sends no log.
        if (adFeedbackData == null) return
        viewModel.onClickFeedback(
            AdFeedbackClickLog.create(
                adFeedbackData,
                "omikuji",
                "ad_feedback_button"
            )
        )

        val builder = AlertDialog.Builder(requireContext())
            .setItems(arrayOf<CharSequence>(getString(R.string.ad_feedback_confirm_dialog_item))) { _, _ ->
                onAdFeedbackConfirm(adFeedbackData)
            }
            .setOnCancelListener { onAdHideDialogCancel(adFeedbackData) }
            .setOnKeyListener { dialog, keyCode: Int, _ ->
                onAdHideDialogKey(dialog, adFeedbackData, keyCode)
            }
        // Skips showing the dialog while the fragment is being removed; the view log is sent only
        // when the dialog is actually shown.
        if (!isRemoving) {
            builder.show().also {
                viewModel.sendLog(ViewLog(ViewLocation.AdHideDialog))
            }
        }
    }

    private fun onAdHideDialogCancel(data: AdFeedbackData) {
        viewModel.sendLog(
            AdFeedbackClickLog.create(
                data,
                "ad_hide_dialog",
                "background_button"
            )
        )
    }

    /**
     * Back is consumed: the choice is logged and the dialog dismissed. Every other key returns
     * false and keeps its default handling.
     */
    private fun onAdHideDialogKey(dialog: DialogInterface, data: AdFeedbackData, keyCode: Int): Boolean = if (keyCode == KeyEvent.KEYCODE_BACK) {
        viewModel.sendLog(
            AdFeedbackClickLog.create(
                data,
                "ad_hide_dialog",
                "android_return_button"
            )
        )
        dialog.dismiss()
        true
    } else {
        false
    }

    private fun onAdFeedbackConfirm(data: AdFeedbackData) {
        parentFragmentManager.beginTransaction().run {
            add(
                AdFeedbackBottomSheetDialogFragment.newInstance(data),
                AdFeedbackBottomSheetDialogFragment::class.simpleName
            )
            // The bottom sheet is added even if the state was already saved, at the cost of losing
            // that transaction on restore; the confirm log follows the commit.
            commitAllowingStateLoss()
        }.also {
            viewModel.sendLog(
                AdFeedbackClickLog.create(
                    data,
                    "ad_hide_dialog",
                    "ad_hide_button"
                )
            )
        }
    }
    // endregion

    // region Ad
    private fun observeOverlayAd() = viewModel.overlayAd.observe(viewLifecycleOwner, ::setupOverlayAd)

    private fun setupOverlayAd(ad: Ad) {
        // Fresh ids for each ad delivered. Every impression of this ad is tagged with listId and
        // every click with clickId.
        val listId = UUID.randomUUID().toString()
        val clickId = UUID.randomUUID().toString()
        binding.overlayAd.setupOverlayAd(ad, {
            viewModel.onImpressionAd(it, "omikuji", listId)
        }, {
            viewModel.onClickAd(ad, "omikuji", clickId)
        }, {
            showAdFeedbackDialog(
                AdFeedbackData.create(ad, AdFeedbackClickLog.AdFeedbackLinkType.OVERLAY, AdImageSize.medium)
            )
        })
        // The container is revealed only after an ad arrives; hideAd later makes just the ad view
        // invisible, which keeps its space in the layout.
        binding.overlayAdContainer.visibility = View.VISIBLE
    }
    // endregion

    // region Login
    private fun login() {
        // Stops before calling the login manager when offline; ReLogin errors come back here, so
        // the check runs on every retry.
        if (!NetworkUtil.isOnline(context)) {
            Toast.makeText(context, R.string.network_error_message, Toast.LENGTH_SHORT).show()
            return
        }

        AuLoginManager.login(
            requireActivity(),
            ::onLoginSuccess,
            ::onLOLaLoginError
        )
    }

    fun onLoginSuccess() {
        AuLoginManager.requestAuthToken(
            ::onRequestAuthTokenSuccess,
            ::onLOLaLoginError
        )
    }

    /**
     * Each action type chooses a reaction; DeleteCache clears the cached login state before
     * showing the generic error message.
     */
    fun onLOLaLoginError(action: AuLoginManager.ErrorHandlingAction) {
        try {
            when (action) {
                is AuLoginManager.ErrorHandlingAction.ShowMessage -> {
                    Toast.makeText(context, action.message, Toast.LENGTH_SHORT).show()
                }
                is AuLoginManager.ErrorHandlingAction.DeleteCache -> {
                    AuLoginManager.deleteLoginStateCache()
                    Toast.makeText(context, R.string.lola_login_error, Toast.LENGTH_SHORT).show()
                }
                is AuLoginManager.ErrorHandlingAction.ReLogin -> {
                    // Starts the whole flow again, including the online check.
                    login()
                }
                is AuLoginManager.ErrorHandlingAction.Unknown -> {
                    Toast.makeText(context, R.string.lola_login_error, Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: NullPointerException) {
            // The fragment may already be detached when the error arrives
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun onRequestAuthTokenSuccess(loginState: LOLaLoginState) {
        AuLoginManager.cacheLoginState(loginState)

        // Registration runs only when the login state holds a non-empty token; otherwise the state
        // is cached and nothing else happens.
        if (!loginState.auoneToken.isNullOrEmpty()) {
            // Added to disposables so that onDestroy cancels a registration that is still pending;
            // results are delivered on the main thread because they show toasts and dialogs.
            disposables += AuLoginManager.connectAu(requireActivity(), loginState)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onAuthRegistered() }, ::handleLoginError)
        }
    }

    private fun onAuthRegistered() {
        Toast.makeText(context, R.string.auid_registered, Toast.LENGTH_SHORT).show()
        // Reloads so the page reflects the new registration.
        webView?.reload()
    }

    private fun handleLoginError(error: Throwable) {
        if (error is AuLoginManager.PermissionNotGrantedException) {
            // A retryable denial only shows a toast. Otherwise a dialog offers a button that opens
            // the system permission settings.
            if (error.canRetry) {
                Toast.makeText(context, R.string.auid_permission_not_granted, Toast.LENGTH_SHORT).show()
            } else {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.auid_permission_suppressed_dialog_content)
                    .setPositiveButton("設定を開く", ::openPermissionSettings)
                    .setNegativeButton("キャンセル", null)
                    .show()
            }
        } else if (error is AuLoginManager.AuLoginErrorDisplayException) {
            Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, R.string.auid_register_failed, Toast.LENGTH_SHORT).show()
        }
        // Logged in every case, after the user-facing message.
        Timber.e(error, error.message)
    }

    /**
     * Hook from the parent class, also called directly when the permission is already held.
     */
    override fun grantedPermission() {
        login()
    }

    private fun openPermissionSettings(dialog: DialogInterface, id: Int) {
        PermissionUtil.launchPermissionSetting(context)
    }
    // endregion

    fun onBackPressed(): Boolean {
        // Returns false after going back within the page history, and true when there is no
        // history left, so the caller can run its own back handling.
        if (webView?.canGoBack() == true) {
            webView?.goBack()
            return false
        }

        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes the view model, cancels pending login registration and unregisters the
        // receiver, matching the registration made in onCreate.
        viewModel.dispose()
        disposables.dispose()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(hideAdReceiver)
    }

    /**
     * Prefixes the source location with "np-", so a sourceLocation of "top" gives "np-top" for the
     * overlay ad request.
     */
    private val sourceTag get() = "np-" + sourceLocation

    fun hideAd() {
        binding.overlayAd.visibility = View.INVISIBLE
    }
}
