/*
 * Holds an observable error view model for a restricted webview screen, calls the page's
 * Fuji.config.enableLogging through a javascript URL, and passes parsed URLs to LogService.
 */
package com.lanretix.android.newspass.viewmodel

import android.net.Uri
import android.webkit.WebView
import androidx.databinding.ObservableField
import com.lanretix.android.newspass.log.LogService

class RestrictedWebviewViewModel {
    val error = ObservableField<ErrorViewModel>()

    fun enableJavascript(webView: WebView?){
        webView?.loadUrl("javascript:Fuji.config.enableLogging('true');")
    }

    fun sendLog(url: String){
        val uri = Uri.parse(url)

        LogService.sendLog(uri)
    }
}
