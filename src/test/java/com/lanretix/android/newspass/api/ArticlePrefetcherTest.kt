/*
 * Checks that ArticlePrefetcher serves a prefetched page from its cache. The test fetches the page
 * once while the stub server runs, stops the server, then fetches it again and expects the same
 * text. html() polls the returned observable's test observer every 20 ms for up to ten seconds,
 * idling the main looper on each pass so callbacks posted there run. If no value arrives in that
 * time, values().first() throws and the test fails.
 */
package com.lanretix.android.newspass.api

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticlePrefetcherTest {

    private fun html(url: String): String {
        val observer = ArticlePrefetcher.getInstance().getHtml(url, null).test()
        val until = System.currentTimeMillis() + 10_000
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return observer.values().first()
    }

    @Test
    fun prefetchedArticleIsRenderedWithoutAnotherDownload() {
        // Port 0 lets the system pick a free port; baseUrl() gives the address that was actually
        // bound.
        val server = StubServer.start(Paths.get("stubs/server/data"), 0)
        val url = server.baseUrl() + "/renderer/articles/1001"
        ArticlePrefetcher.getInstance().prefetch(url)
        assertTrue(html(url).contains("首都圏で今季一番の冷え込み"))

        // With the server gone, the page still comes from the prefetch.
        server.stop()
        assertTrue(html(url).contains("首都圏で今季一番の冷え込み"))
    }
}
