/*
 * Downloads article HTML at most once per URL while it stays cached, so an early prefetch and a
 * later display share one request. getHtml creates or reuses a cached Observable in requests, and
 * prefetch subscribes to it early and keeps the Disposable in prefetches. cancel or a failed
 * download drops the entries, so the next call downloads again.
 */
package com.lanretix.android.newspass.api

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * 記事本文(HTML)のプリフェッチを行います。
 */
class ArticlePrefetcher private constructor() {

    private val client = OkHttpClient()

    // One cached request per URL, so a prefetch and a later render share one download.
    private val requests = HashMap<String, Observable<String>>()
    private val prefetches = HashMap<String, Disposable>()

    companion object {
        private val instance = ArticlePrefetcher()

        @JvmStatic
        fun getInstance(): ArticlePrefetcher = instance
    }

    @Synchronized
    fun getHtml(url: String, headers: Map<String, String>?): Observable<String> {
        // The first caller's headers win: after a prefetch without headers, a getHtml call with
        // headers reuses that header-less download.
        val request = requests[url] ?: fetch(url, headers).also { requests[url] = it }
        // Only delivery moves to the main thread; the shared download stays on the io scheduler.
        return request.observeOn(AndroidSchedulers.mainThread())
    }

    @Synchronized
    fun prefetch(url: String) {
        if (prefetches.containsKey(url)) return
        prefetches[url] = getHtml(url, null).subscribe({}, { cancel(url) })
    }

    /**
     * Drops the prefetch, so the next getHtml downloads again.
     */
    @Synchronized
    fun cancel(url: String) {
        prefetches.remove(url)?.dispose()
        requests.remove(url)
    }

    private fun fetch(url: String, headers: Map<String, String>?): Observable<String> {
        return Observable.fromCallable {
            val builder = Request.Builder().url(url)
            headers?.forEach { (name, value) -> builder.header(name, value) }
            client.newCall(builder.build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                // A successful response without a body gives an empty string.
                response.body?.string() ?: ""
            }
        }.subscribeOn(Schedulers.io())
            .doOnError { synchronized(this) { requests.remove(url) } }
            .cache()
    }
}
