/*
 * Error callback that shows a short network-error toast through the WebView's context; without a
 * WebView it does nothing, and it never logs the error.
 */
package com.lanretix.android.newspass.viewmodel

import android.webkit.WebView
import android.widget.Toast
import com.lanretix.android.newspass.R

internal class ShowNetworkError(private val view: WebView?) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        view?.context?.let{ Toast.makeText(it, R.string.network_error_message, Toast.LENGTH_SHORT).show() }
    }
}
