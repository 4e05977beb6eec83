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

import com.lanretix.android.newspass.databinding.FragmentMultipleArticlesBinding
import com.lanretix.android.newspass.util.ArticleRenderer
import com.lanretix.android.newspass.util.NetworkUtil
import com.lanretix.android.newspass.util.URLRouter
import com.lanretix.android.newspass.viewmodel.ErrorViewModel
import com.lanretix.android.newspass.viewmodel.MultipleArticlesViewModel

import timber.log.Timber

class MultipleArticlesFragment : Fragment() {

    private lateinit var viewModel: MultipleArticlesViewModel
    private lateinit var binding: FragmentMultipleArticlesBinding

    private lateinit var lpUrl: String
    private var fromPush: Boolean = false
    private var webView: WebView? = null

    private fun setupWebView() {
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                context ?: return

                viewModel.enableJavascript(webView)
                viewModel.initAd(context, webView)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val uri = request?.url ?: return true

                val url = uri.toString()
                if (url.startsWith("fujiyama://log") || url.startsWith("newspass://log")) {
                    viewModel.sendLog(url)
                    return true
                }
                //topページクリックボタン用
                if (url.startsWith("newspass://top")) {
                    viewModel.sendClickTopLog(url)
                }

                val urlLog = uri.getQueryParameter(LOG_KEY) ?: ""
                if (urlLog.isNotEmpty()) {
                    viewModel.sendLog(urlLog)
                }

                return buildRouter(uri).move()
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                Timber.d("web view refresh on Receive error = $description")
            }
        }
    }

    private fun buildRouter(uri: Uri): URLRouter {
        return URLRouter(uri, activity).apply {
            setLocation(LOG_LOCATION)
            setLinkType(LINK_TYPE_MULTIPLE_ARTICLES)
            setPlacement(viewModel.getPlacementLog(uri))
            setLayoutStyle(viewModel.getLayoutStyleLog(uri))
            setSourceLocation(SOURCE_LOCATION_PUSH)
            setLpUrl(this@MultipleArticlesFragment.lpUrl)
            setFromPush(this@MultipleArticlesFragment.fromPush)
        }
    }

    private fun loadArticles() {
        when (NetworkUtil.isOnline(context)) {
            true -> {
                binding.container.removeViews(1, binding.container.childCount - 1)
                webView = ArticleRenderer.getInstance(context).multipleArticlesRender(lpUrl)
                binding.container.addView(webView, 0)
                setupWebView()
                viewModel.error.set(null)
            }
            false -> viewModel.error.set(ErrorViewModel.error5xx { loadArticles() })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            lpUrl = it.getString(ARG_LP_URL, "")
            fromPush = it.getBoolean(ARG_FROM_PUSH, false)
            viewModel = MultipleArticlesViewModel(it.getString(ARG_VIEW_LOCATION, ""), lpUrl, fromPush)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMultipleArticlesBinding.inflate(inflater, container, false).apply {
            viewmodel = viewModel
        }
        loadArticles()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webView?.let {
            binding.container.removeAllViews()
        }
    }

    companion object {
        private const val LOG_LOCATION: String = "multiple_push_lp"
        private const val LINK_TYPE_MULTIPLE_ARTICLES = "multiple_articles"
        private const val SOURCE_LOCATION_PUSH = "push"
        private const val LOG_KEY: String = "log"
        private const val ARG_LP_URL: String = "lpUrlKey"
        private const val ARG_POSITION: String = "position"
        private const val ARG_VIEW_LOCATION = "viewLocation"
        private const val ARG_FROM_PUSH = "fromPush"

        @JvmStatic
        fun newInstance(url: String, position: Int, viewLocation: String, fromPush: Boolean) =
            MultipleArticlesFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_LP_URL, url)
                    putInt(ARG_POSITION, position)
                    putString(ARG_VIEW_LOCATION, viewLocation)
                    putBoolean(ARG_FROM_PUSH, fromPush)
                }
            }
    }
}
