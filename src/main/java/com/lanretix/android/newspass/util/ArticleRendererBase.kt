/*
 * Supplies subclasses with configured WebViews and fills them with article HTML.
 * getWebViewFromPool reuses a pooled WebView that is still alive and has no parent, or else builds
 * a new one and registers it. loadData then fetches the page through ArticlePrefetcher. On success
 * RefreshHandler renders the HTML, and on error FallbackLoader has the WebView load the URL
 * itself.
 */
package com.lanretix.android.newspass.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.WebView
import com.lanretix.android.newspass.api.ArticlePrefetcher
import java.lang.ref.WeakReference
import timber.log.Timber

abstract class ArticleRendererBase(protected val context: Context) {
    /**
     * Weak references mean the pool never keeps a WebView alive, and mapNotNull skips entries that
     * have been collected.
     */
    private val webViewPool = mutableListOf<WeakReference<WebView>>()

    @SuppressLint("SetJavaScriptEnabled")
    protected fun getWebViewFromPool(): WebView {
        // A null parent means the view is attached to no layout, so it is free to hand out again.
        val webView = webViewPool.asSequence().mapNotNull { it.get() }.firstOrNull { it.parent == null }
        if (webView != null) {
            webView.apply {
                stopLoading()
                clearView()
                visibility = View.INVISIBLE
                // ドキュメントを非表示にしてからビューを表示する
                evaluateJavascript("document.documentElement.style.visibility = \"hidden\"") {
                    // This runs only once the script has finished, so the view is never shown
                    // while the old document is still visible.
                    makeVisible()
                }
            }
            return webView
        }

        return WebView(context).also {
            it.settings.apply {
                // Appends the app marker to the platform's default user agent instead of replacing
                // it.
                userAgentString = "${userAgentString}newspass/2.23.2(background)"
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
            }
            webViewPool.add(WeakReference(it))
            Timber.d("ArticleRenderer:initialize webview")
        }
    }

    protected open fun loadData(webView: WebView, url: String) {
        ArticlePrefetcher.getInstance().getHtml(url, null)
            .subscribe(RefreshHandler(webView, url), FallbackLoader(webView, url))
    }

    private fun WebView.makeVisible() {
        visibility = View.VISIBLE
    }

    private class RefreshHandler(private val webView: WebView, private val url: String) : (String) -> Unit {
        override fun invoke(p: String) {
            refreshWebView(p)
        }

        private fun refreshWebView(content: String) {
            Timber.d("webview refresh javascript = ${webView.settings.javaScriptEnabled}")

            // The article URL is the base URL, so relative links and resources in the prefetched
            // HTML resolve against the article.
            webView.loadDataWithBaseURL(
                url,
                content,
                "text/html",
                "utf-8",
                null
            )
        }
    }

    private class FallbackLoader(private val webView: WebView, private val url: String) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            webView.loadUrl(url);
        }
    }
}
