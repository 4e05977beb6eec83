/*
 * Robolectric tests of the home screen run against the test server that TestApp.useServer starts
 * once for the class, with TestApp.installProviders before each test. One test compares the tab
 * strip's labels with the server's /v1/tab/order reply, then checks the launch log record and
 * Picasso's shared client. One compares the first tab's article list with articles.json, before
 * and after a page loaded on scroll. One checks a tab's web view cell against notices.json and
 * follows its tap into WebviewActivity.
 */
package com.lanretix.android.newspass.fragment

import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.activity.WebviewActivity
import com.lanretix.android.newspass.log.LogPipelineTest
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.view.PagerSlidingTabStrip
import com.lanretix.android.newspass.view.adapter.ArticleAdapter
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** The home tabs and the article list of the first tab, against the server stand-in; a tab's web view cell. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    @Before
    fun providers() = TestApp.installProviders()

    @Test
    fun homeTabsAreTheServersTabs() {
        // Re-reads the log records on each call, keeping only those whose action is launch, so
        // counts taken before and after the launch can be compared.
        val launches = { LogPipelineTest.kinesisRecords().filter { it["action"].asString == "launch" } }
        // Records from earlier tests may already be there; counting them first lets the check
        // below take only the new ones.
        val before = launches().size
        val main = TestApp.launch()
        // Asks the server directly for the tab order, with the token the app stored while
        // launching.
        val connection = URL(TestApp.server.baseUrl() + "/v1/tab/order").openConnection()
        connection.setRequestProperty("Authorization", "Bearer " + Environment.PREF.AUTH_TOKEN.getString(main))
        val names = JsonParser.parseString(connection.getInputStream().reader().readText()).asJsonObject
            .getAsJsonArray("tabs").map { it.asJsonObject["name"].asString }
        // The strip's first child is the row that holds one TextView per tab, in order.
        val strip = main.findViewById<PagerSlidingTabStrip>(R.id.tabbar).getChildAt(0) as LinearLayout
        assertEquals(names, (0 until strip.childCount).map { (strip.getChildAt(it) as TextView).text.toString() })

        // The start's launch log, once, with the init's A/B parameters; the app's start built Picasso's singleton.
        TestApp.settle(10_000) { launches().size > before }
        // single() fails if the launch logged no record, or more than one, after the first before
        // records.
        val params = launches().drop(before).single()["data"].asJsonObject["ab_test_params"].asJsonObject
        assertEquals(1.0, params["renderer"].asDouble, 0.0)
        // Reads a private field by reflection; o is null when the field is static.
        val field = { o: Any?, c: Class<*>, name: String -> c.getDeclaredField(name).apply { isAccessible = true }.get(o) }
        val picasso = field(null, Picasso::class.java, "singleton")
        // Walks singleton, then dispatcher, then downloader; Dispatcher is not public, so its
        // class is loaded by name.
        val downloader = field(field(picasso, Picasso::class.java, "dispatcher"), Class.forName("com.squareup.picasso.Dispatcher"), "downloader")
        // Picasso's own default builds its client; the app hands it the app's.
        assertTrue(field(downloader, OkHttp3Downloader::class.java, "sharedClient") as Boolean)
    }

    @Test
    fun firstTabListsTheServersArticlesAndTheNextPageOnScroll() {
        val main = TestApp.launch() as MainActivity
        val home = main.supportFragmentManager.findFragmentByTag("HOME") as HomeFragment
        // Tab 1's list fragment is picked among the home fragment's children by its view model's
        // tabId.
        val list = home.childFragmentManager.fragments.filterIsInstance<TabArticleListFragment>()
            .first { it.viewModel.tabId == 1 }.requireView().findViewById<RecyclerView>(R.id.list)
        val adapter = list.adapter as ArticleAdapter
        // mapNotNull drops items without an article, so only article titles are compared.
        val titles = { (0 until adapter.itemCount).mapNotNull { adapter.getItem(it).article?.getTitle() } }
        // Expected titles are the articles.json entries tagged with tab 1 that have no city_id.
        val expected = JsonParser.parseString(File(TestApp.data, "articles.json").readText()).asJsonObject
            .getAsJsonArray("articles").map { it.asJsonObject }
            .filter { a -> a["tabs"].asJsonArray.any { it.asInt == 1 } && !a.has("city_id") }
            .map { it["title"].asString }
        // The first page holds 20 titles, and all 20 are in the expected set.
        assertEquals(20, titles().size)
        assertEquals(20, titles().intersect(expected.toSet()).size)

        // Scrolling to the last item makes the list load its next page; settle waits until the
        // count of titles equals the count of expected ones.
        list.scrollToPosition(adapter.itemCount - 1)
        TestApp.settle { titles().size == expected.size }
        assertEquals(expected.toSet(), titles().toSet())
    }

    @Test
    fun webViewCellShowsItsPageAndATapOpensItsContent() {
        val main = TestApp.launch()
        TestApp.tap(TestApp.withText(main.findViewById(R.id.tabbar), "エンタメ").first())
        // The tab's content loads after the tap; settle waits up to 10 s for the click area to
        // exist.
        TestApp.settle(10_000) { main.findViewById<View>(R.id.clickArea) != null }
        // The single cell for tab 2 in notices.json; single() fails if there are none or several.
        // url() swaps its {base} placeholder for the server's base URL.
        val cell = JsonParser.parseString(File(TestApp.data, "notices.json").readText()).asJsonObject
            .getAsJsonArray("webviewcells").map { it.asJsonObject }.single { it["tab_id"].asInt == 2 }
        val url = { key: String -> cell[key].asString.replace("{base}", TestApp.server.baseUrl()) }
        val area = main.findViewById<View>(R.id.clickArea)
        // The web view is found under the click area's parent, beside it.
        val page = (area.parent as View).findViewById<WebView>(R.id.webView)
        assertEquals(url("display_url"), shadowOf(page).lastLoadedUrl)
        // Robolectric's WebView keeps no frame of its own: the room it is given is its measured size.
        assertEquals(Math.round(cell["height"].asInt * main.resources.displayMetrics.density), page.measuredHeight)
        // The click area has the web view's exact size, so a tap anywhere on the page lands on it.
        assertEquals(listOf(page.measuredWidth, page.measuredHeight), listOf(area.width, area.height))

        // TestApp.next gives the activity the tap started; it must be WebviewActivity loading the
        // cell's content_url.
        TestApp.tap(area)
        val web = TestApp.next(main)!!
        assertTrue(web is WebviewActivity)
        assertEquals(url("content_url"), shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
