/*
 * Creates WebViews for a modal page that send a Bearer token from AuthTokenManager, use an
 * app-specific User-Agent suffix, and have JavaScript, DOM storage and zoom enabled with caching
 * off. A static companion field holds one shared instance.
 */
package com.lanretix.android.newspass.util

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView

import com.lanretix.android.newspass.R

/**
 * モーダルWebView（おみくじ専用）
 */
class OmikujiRenderer(context: Context): ArticleRendererBase(context){
    /**
     * 認証ヘッダを付けてロードする
     */
    override fun loadData(webView: WebView, url: String) {
        // The token is sent as an Authorization header on this first request only.
        val authToken = AuthTokenManager.getAuthToken(context)
        val headerMap: MutableMap<String?, String?> = java.util.HashMap()
        headerMap["Authorization"] = "Bearer $authToken"
        webView.loadUrl(url, headerMap)
    }


    /**
     * Creates a new WebView on every call and starts loading before the settings below are
     * applied. The URL is stored as a view tag under R.id.loading_url.
     */
    fun omikujiRender(url: String): WebView {
        val webView = WebView(context)

        // 通信を行う
        loadData(webView, url)

        // URLを保持
        webView.setTag(R.id.loading_url, url)

        // WebView各種設定
        webView.settings.apply {
            // User-Agentに独自のモノを追加しておく
            userAgentString = "${userAgentString}newspass/2.23.2"

            // Javascript有効化
            javaScriptEnabled = true

            // ページロード時は画面いっぱいに
            loadWithOverviewMode = true//画面幅に合わせて表示
            useWideViewPort = true//画面幅に合わせて余白を設定

            //おみくじ用設定
            // キャッシュを使わない
            cacheMode = WebSettings.LOAD_NO_CACHE
            // Pinch zoom works, but no on-screen zoom buttons appear.
            builtInZoomControls = true
            displayZoomControls = false
            domStorageEnabled = true // ローカルストレージを有効
        }

        return webView
    }

    companion object{
        /**
         * getInstance keeps the first Context it receives. Later calls return that instance and
         * ignore their own Context.
         */
        var instance: OmikujiRenderer? = null

        fun getInstance(context: Context): OmikujiRenderer {
            return instance ?: run {
                instance = OmikujiRenderer(context)
                instance!!
            }
        }
    }
}
