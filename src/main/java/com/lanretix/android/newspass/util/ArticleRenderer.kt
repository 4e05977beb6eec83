package com.lanretix.android.newspass.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import com.lanretix.android.newspass.api.ArticlePrefetcher
import com.lanretix.android.newspass.model.Article
import com.lanretix.android.newspass.viewmodel.ArticleDetailViewModel

/**
 * 記事本文を WebView に描画します。WebView はプールから使い回します。
 */
class ArticleRenderer private constructor(context: Context) : ArticleRendererBase(context) {

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: ArticleRenderer? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?): ArticleRenderer {
            return instance ?: ArticleRenderer(context!!.applicationContext).also { instance = it }
        }
    }

    /**
     * Starts the download of the article body before the detail screen opens.
     */
    fun preRender(article: Article?) {
        val url = articleUrl(article)
        if (url.isNotEmpty()) {
            ArticlePrefetcher.getInstance().prefetch(url)
        }
    }

    fun render(article: Article): WebView {
        val webView = getWebViewFromPool()
        loadData(webView, articleUrl(article))
        return webView
    }

    fun multipleArticlesRender(url: String): WebView {
        val webView = getWebViewFromPool()
        webView.loadUrl(url)
        return webView
    }

    /**
     * Detaches the WebView so the pool can hand it out again.
     */
    fun release(webView: WebView?) {
        webView ?: return
        webView.stopLoading()
        (webView.parent as? ViewGroup)?.removeView(webView)
    }

    // The same font-size rule as the list's prefetch, so both build the same URL.
    private fun articleUrl(article: Article?): String {
        val fontSize = if (Environment.PREF.FONT_SIZE.getString(context, "REGULAR") == "REGULAR" &&
            !Environment.Flag.CHANGED_FONT_SIZE_AFTER_AB.check(context, false)) {
            ArticleDetailViewModel.FontSize.LARGE
        } else {
            ArticleDetailViewModel.FontSize.getEnum(Environment.PREF.FONT_SIZE.getString(context, "REGULAR"))
        }
        return ArticleDetailViewModel.articleUrl(article, fontSize, context)
    }
}
