/*
 * Success callback for a drawn omikuji: it reloads the WebView, then hands the result's content
 * URL and the caller's source location to URLRouter to navigate.
 */
package com.lanretix.android.newspass.viewmodel

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import com.lanretix.android.newspass.model.Omikuji
import com.lanretix.android.newspass.util.URLRouter

internal class OpenOmikujiResult(private val view: WebView?, private val context: Context?, private val sourceLocation: String) : Function1<Omikuji, Unit> {
    private fun openContent(omikuji: Omikuji) {
        // Reload runs before navigation and is skipped when the WebView is null, though routing
        // still runs.
        view?.reload()
        val uriRouter = URLRouter(Uri.parse(omikuji.contentUrl), context)
        uriRouter.setSourceLocation(sourceLocation)
        uriRouter.move()
    }

    override fun invoke(o: Omikuji) {
        this.openContent(o)
    }
}
