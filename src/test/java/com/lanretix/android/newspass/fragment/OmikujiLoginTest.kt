/*
 * Robolectric test of the omikuji deep link. Its web view page first asks for a login, which
 * AuLogin's helpers complete; a second link then leads to a drawn result whose page must name a
 * campaign from campaigns.json. tapLink fetches the page the server serves for the web view's last
 * URL, takes its link and hands it to the app's WebViewClient as a tap would. AuLogin.revert runs
 * after each test to undo what prepareDevice and the login set up.
 */
package com.lanretix.android.newspass.fragment

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.lanretix.android.newspass.AuLogin
import com.lanretix.android.newspass.TestApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The omikuji link asks for the au ID login first, then draws a result from the server's data. */
@RunWith(RobolectricTestRunner::class)
class OmikujiLoginTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    @After
    fun revert() = AuLogin.revert()

    /** The user taps the page's only link, which the page of [webView] shows as the server serves it. */
    private fun tapLink(webView: WebView): String {
        // The page's HTML is fetched again from its URL and its first href is taken; the !! fails
        // the test if the page has no link.
        val link = Regex("href=\"([^\"]+)\"").find(AuLogin.fetch(shadowOf(webView).lastLoadedUrl))!!.groupValues[1]
        // The request is built by hand as a user's tap: main frame, with a gesture, not a
        // redirect.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        TestApp.settle()
        return link
    }

    @Test
    fun omikujiLinkLogsInThenDraws() {
        TestApp.installProviders()
        AuLogin.prepareDevice()
        // next gives the activity the deep link started; its web view is the first WebView found
        // in its window.
        val omikuji = TestApp.next(TestApp.link("newspass://omikuji/1"))!!
        val webView = TestApp.find(omikuji.window.decorView) { it is WebView } as WebView

        // The first link carries the login callback; after the login completes, the web view has
        // to reach the lottery page before the second link is tapped.
        assertTrue(tapLink(webView).endsWith("callback=newspass://omikuji/login"))
        AuLogin.completeAtIdp(omikuji)
        TestApp.settle(10_000) { AuLogin.fetch(shadowOf(webView).lastLoadedUrl).contains("omikuji/lottery") }

        assertTrue(tapLink(webView).endsWith("callback=newspass://omikuji/lottery"))
        TestApp.settle(10_000) { shadowOf(omikuji).peekNextStartedActivity() != null }
        // The result may come as the intent's data or as its url extra.
        val result = shadowOf(omikuji).nextStartedActivity.let { it.dataString ?: it.getStringExtra("url") }!!
        // Campaign names are pulled from the JSON text with a regex; the check passes if the
        // result page contains any one of them, and shows the page when it fails.
        val names = Regex("\"name\": \"([^\"]+)\"").findAll(File(TestApp.data, "campaigns.json").readText()).map { it.groupValues[1] }
        val page = AuLogin.fetch(result)
        assertTrue(page, names.any { page.contains(it) })
    }
}
