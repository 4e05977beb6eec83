/*
 * Turns a URI into a RendererLog and sends it through the shared NewspassLogger, with query
 * parameters as string params. sendLog takes the event name from the first path segment, while
 * click and view use fixed names and leave out callback.
 */
package com.lanretix.android.newspass.log

import android.net.Uri
import com.lanretix.android.newspass.log.event.RendererLog

object LogService {

    fun sendLog(uri: Uri) {
        // The URI needs at least one path segment; a path of /open gives the event name open.
        val eventName = uri.pathSegments[0]
        val params = uri.queryParameterNames.map { param ->
            param to (uri.getQueryParameter(param) ?: "")
        }.toMap()
        val log = RendererLog(eventName, params)
        NewspassLogger.sharedInstance().send(log)
    }

    fun sendClickLog(uri: Uri) {
        val params = uri.queryParameterNames.filterNot { it == "callback" }.map { param ->
            param to (uri.getQueryParameter(param) ?: "")
        }.toMap()

        val log = RendererLog("click", params)
        NewspassLogger.sharedInstance().send(log)
    }

    fun sendViewLog(uri: Uri) {
        val params = uri.queryParameterNames.filterNot { it == "callback" }.map { param ->
            param to (uri.getQueryParameter(param) ?: "")
        }.toMap()

        val log = RendererLog("view", params)
        NewspassLogger.sharedInstance().send(log)
    }
}
