/*
 * Follows one article open from the home list to the log stream. It waits until the session
 * credentials are saved in shared preferences, taps an article and builds the detail activity from
 * the intent that tap recorded. It then hands the page's web view client a log link as the page
 * would send it, and pauses the activity. Last it polls the records the server received, through
 * LogPipelineTest.kinesisRecords, until the three expected actions appear with this user's id and
 * the article's id.
 */
package com.lanretix.android.newspass.log

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.activity.ArticleDetailActivity
import com.lanretix.android.newspass.util.Environment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The logger starts on the credentials of /v1/sessions, and an opened article's events reach Kinesis. */
@RunWith(RobolectricTestRunner::class)
class BehaviourLogTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun useServer() = TestApp.useServer()
    }

    /**
     * Depth-first search that returns the first WebView in the tree, or null when there is none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /** A log link as the article page sends it. */
    private fun logLink(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        // The remaining members give fixed answers: a GET with no headers, not the main frame, not
        // a redirect and no user gesture.
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun articleOpenedFromTheHomeListLeavesItsClickViewAndReadWithTheUserId() {
        TestApp.installProviders()
        val main = TestApp.launch()
        val credentials = TestApp.app.getSharedPreferences("carrot_aws_credential_preference", 0)
        // Both must hold: the access key shows the credentials were saved, and the tab label shows
        // the home list has loaded.
        TestApp.settle(10_000) { credentials.contains("access_key") && TestApp.withText(main.window.decorView, "エンタメ").isNotEmpty() }
        TestApp.tap(TestApp.withText(main.window.decorView, "エンタメ").first())
        val title = "人気ドラマの続編制作が決定"
        TestApp.settle(10_000) { TestApp.withText(main.window.decorView, title).isNotEmpty() }
        // last() picks the final match when the title shows more than once.
        TestApp.tap(TestApp.withText(main.window.decorView, title).last())

        // Robolectric records a start instead of running it, so the recorded intent is built into
        // the detail activity here.
        val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        TestApp.settle()
        val page = webView(detail.get().window.decorView)!!
        // Article id 1006 in this link is the same id the records are filtered on below.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, logLink("newspass://log/view?article_id=1006"))
        detail.pause()

        val userId = Environment.PREF.USER_ID.getString(TestApp.app)
        val opened = setOf("article_click", "view", "article_read")
        var actions = emptySet<String>()
        // actions lives outside the lambda so the final assertion can print what did arrive, even
        // after a timeout.
        TestApp.settle(10_000) {
            actions = LogPipelineTest.kinesisRecords()
                .filter { it["user_id"]?.asString == userId && it["data"]?.asJsonObject?.get("article_id")?.asString == "1006" }
                .map { it["action"].asString }.toSet()
            actions.containsAll(opened)
        }
        // Access keys starting with ASIA are temporary AWS session keys, unlike the long-term
        // ones.
        assertTrue(credentials.getString("access_key", "")!!.startsWith("ASIA"))
        assertTrue(actions.toString(), actions.containsAll(opened))
    }
}
