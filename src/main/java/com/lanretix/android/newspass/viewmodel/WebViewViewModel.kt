/*
 * Holds data-binding state for a WebView screen: the URL, load progress, a loading flag and an
 * error model, plus an integer mode fixed at construction. Helpers send viewer logs and run a
 * script in the loaded page.
 */
package com.lanretix.android.newspass.viewmodel

import android.net.Uri
import android.webkit.WebView

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.lanretix.android.newspass.log.LogService

class WebViewViewModel(private val mode: Int) {
    var urlField: ObservableField<String?> = ObservableField()
    var progress: ObservableInt = ObservableInt(0)
    var loading: ObservableBoolean = ObservableBoolean(false)
    var error: ObservableField<ErrorViewModel> = ObservableField()

    fun createViewerLog(url: String) {
        LogService.sendLog(Uri.parse(url))
    }

    fun enableJavascript(view: WebView) {
        // A javascript: URL runs the call in the current page and does not navigate away.
        var url = "javascript:Fuji.config.enableLogging('true');"
        view.loadUrl(url)
    }

    fun setUrl(url: String?) {
        // Checks with equals, so the same URL text arriving again skips set and does not notify
        // bound views. A null field always takes the new value.
        if (urlField.get() == null || urlField.get() != url) {
            urlField.set(url)
        }
    }

    /**
     * Returns true only for MODE_DEFAULT. The other three modes give false.
     */
    fun navigateTo() : Boolean {
        return mode == MODE_DEFAULT
    }

    companion object {
        const val MODE_DEFAULT = 0
        const val MODE_ARTICLE = 1
        const val MODE_NOT_OVERRIDE_URL = 2
        const val MODE_ONLY_HOME_BUTTON = 3
    }
}
