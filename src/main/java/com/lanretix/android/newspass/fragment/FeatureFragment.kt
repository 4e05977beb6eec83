/*
 * Shows a feature page in a WebView and turns links tapped inside it into logs and in-app
 * navigation. onCreate reads the url, feature id and source location from the arguments that
 * newInstance builds, and passes them to FeatureViewModel. onCreateView binds that view model,
 * sets up the WebView and loads the page; when offline, it puts a retry error into the view model
 * instead. Each finished page gets the view model's JavaScript and ad setup. Every link passes
 * through shouldOverrideUrlLoading, which logs it and hands it to URLRouter.
 */
package com.lanretix.android.newspass.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.lanretix.android.newspass.databinding.FragmentFeatureBinding
import com.lanretix.android.newspass.util.NetworkUtil
import com.lanretix.android.newspass.util.URLRouter
import com.lanretix.android.newspass.viewmodel.ErrorViewModel
import com.lanretix.android.newspass.viewmodel.FeatureViewModel

/**
 * 特集ページ(WebView)
 */
class FeatureFragment : Fragment() {

    private lateinit var viewModel: FeatureViewModel
    private lateinit var binding: FragmentFeatureBinding
    private lateinit var url: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to empty strings, so a fragment created without newInstance
        // gets empty values rather than nulls.
        val args = arguments ?: Bundle()
        url = args.getString(ARG_URL, "")
        viewModel = FeatureViewModel(url, args.getString(ARG_FEATURE_ID, ""), args.getString(ARG_SOURCE_LOCATION, ""))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFeatureBinding.inflate(inflater, container, false).apply {
            viewmodel = viewModel
        }
        setupWebView(binding.webView)
        loadFeature()
        return binding.root
    }

    private fun loadFeature() {
        if (NetworkUtil.isOnline(context)) {
            // Clears any earlier error before loading.
            viewModel.error.set(null)
            binding.webView.loadUrl(url)
        } else {
            // The retry action calls loadFeature again, so each retry checks the network anew.
            viewModel.error.set(ErrorViewModel.error5xx { loadFeature() })
        }
    }

    private fun setupWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // The page can finish after the fragment is detached. The context is then null and
                // the setup is skipped.
                context ?: return
                viewModel.enableJavascript(view)
                viewModel.initAd(context, view)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A request without a URL is consumed, because returning true stops the WebView
                // from loading it.
                val uri = request?.url ?: return true
                val url = uri.toString()
                // Links starting with either log scheme only send a log. Returning true keeps the
                // WebView on the current page.
                if (url.startsWith("fujiyama://log") || url.startsWith("newspass://log")) {
                    viewModel.sendLog(url)
                    return true
                }
                // A link to the top page gets the click log, and any other link gets the feature
                // click log. Both kinds then go to the router.
                if (url.startsWith("newspass://top")) {
                    viewModel.sendClickLog(url)
                } else {
                    viewModel.sendFeatureClickLog(url)
                }
                // The router's move result is returned as is, so URLRouter decides whether the
                // WebView loads the URL itself.
                return buildRouter(uri).move()
            }
        }
    }

    private fun buildRouter(uri: Uri): URLRouter {
        // Sets the location, the link type "feature" and the placement derived from this URI on
        // the router before move is called.
        return URLRouter(uri, activity).apply {
            setLocation(viewModel.location)
            setLinkType(LINK_TYPE_FEATURE)
            setPlacement(viewModel.getPlacementLog(uri))
        }
    }

    companion object {
        private const val LINK_TYPE_FEATURE = "feature"
        private const val ARG_URL = "url"
        private const val ARG_FEATURE_ID = "featureId"
        private const val ARG_SOURCE_LOCATION = "sourceLocation"

        @JvmStatic
        fun newInstance(url: String, featureId: String, sourceLocation: String) =
            FeatureFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                    putString(ARG_FEATURE_ID, featureId)
                    putString(ARG_SOURCE_LOCATION, sourceLocation)
                }
            }
    }
}
