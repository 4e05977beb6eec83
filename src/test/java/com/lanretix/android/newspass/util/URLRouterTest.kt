/*
 * Routes links through URLRouter under Robolectric, with a test server set up once for the class
 * by TestApp.useServer and providers installed before each test. Links reach the app through
 * TestApp.link, which returns an activity the tests expect to be MainActivity, and
 * TestApp.next(main) is expected to give the activity that main goes on to start. shownArticle
 * waits for the detail page's article. The expected titles, ids and codes come from articles.json
 * under TestApp.data, so the tests depend on that file's first two entries.
 */
package com.lanretix.android.newspass.util

import android.net.Uri
import android.view.View
import com.google.gson.JsonParser
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.activity.ArticleDetailActivity
import com.lanretix.android.newspass.activity.BrandCouponsActivity
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.fragment.ArticleDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** An article link and a share link open that article's page from the main screen; a feature link its page. */
@RunWith(RobolectricTestRunner::class)
class URLRouterTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    @Before
    fun providers() = TestApp.installProviders()

    /**
     * Finds the detail page in R.id.container, waits with TestApp.settle until its view model
     * holds an article, and returns that article's title; the cast throws if the container holds
     * no ArticleDetailFragment.
     */
    private fun shownArticle(detail: ArticleDetailActivity): String? {
        val page = detail.supportFragmentManager.findFragmentById(R.id.container) as ArticleDetailFragment
        TestApp.settle { page.viewModel.article.value != null }
        return page.viewModel.article.value?.getTitle()
    }

    /**
     * Read anew from disk on each access; articles[0] is reached by its numeric id, articles[1] by
     * its code string.
     */
    private val articles get() = JsonParser.parseString(File(TestApp.data, "articles.json").readText()).asJsonObject
        .getAsJsonArray("articles").map { it.asJsonObject }

    @Test
    fun articleLinkOpensTheArticle() {
        val byId = articles[0]
        val main = TestApp.link("newspass://article/" + byId["id"].asLong)
        assertTrue(main is MainActivity)
        assertEquals(byId["title"].asString, shownArticle(TestApp.next(main) as ArticleDetailActivity))
    }

    @Test
    fun articleLinkRoutedFromTheAppsContextOpensTheArticle() {
        // Routed with the application, not an activity, as context, so the started intent is
        // recorded on the application's shadow.
        assertTrue(URLRouter(Uri.parse("newspass://article/" + articles[0]["id"].asLong), TestApp.app).move())
        TestApp.settle { shadowOf(TestApp.app).peekNextStartedActivity() != null }
        assertEquals(ArticleDetailActivity::class.java.name, shadowOf(TestApp.app).nextStartedActivity?.component?.className)
    }

    @Test
    fun aLinkWithoutItsNumberOrAnAppToOpenItDoesNotCrash() {
        val main = TestApp.launch()
        // The feed link has a name and no number, and move returns false for it.
        assertFalse(URLRouter(Uri.parse("newspass://feed/sports"), main).move())
        assertTrue(URLRouter(Uri.parse("newspass://coupon_brands/all"), main).move())
        assertEquals(BrandCouponsActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        shadowOf(TestApp.app).checkActivities(true)
        assertTrue(URLRouter(Uri.parse("newspass://external/open?url=" + Uri.encode("nowhere://page")), main).move())
    }

    @Test
    fun shareLinkOfTheAppsWebHostOpensTheArticleFromAColdStart() {
        TestApp.newProcess()
        val byCode = articles[1]
        val main = TestApp.link("https://app.example/a/" + byCode["code"].asString)
        assertTrue(main is MainActivity)
        assertEquals(byCode["title"].asString, shownArticle(TestApp.next(main) as ArticleDetailActivity))
    }

    @Test
    fun featurePageShowsItsBottomBarWhole() {
        // The page URL on the test server is encoded so its colon and slashes stay inside the url
        // parameter; id=21 matches the page's path.
        val main = TestApp.link("newspass://feature?url=" + Uri.encode(TestApp.server.baseUrl() + "/pages/features/21") + "&id=21")
        val feature = TestApp.next(main)!!
        val bar = feature.findViewById<View>(R.id.toolbar_bottom)
        // 48dp in pixels: at density 1.0 this is 48, at 2.0 it is 96; toInt drops any fraction.
        assertEquals((48 * feature.resources.displayMetrics.density).toInt(), bar.height)
        // at[1] is the bar's top in window coordinates; with a 1920px decor view and a 96px bar,
        // the check below needs 960 < at[1] <= 1824.
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        // whole, at the bottom, under the page
        assertTrue(bar.isShown && at[1] > feature.window.decorView.height / 2 && at[1] + bar.height <= feature.window.decorView.height)
    }
}
