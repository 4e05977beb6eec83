package com.lanretix.android.newspass.util

import android.content.Intent
import android.net.Uri
import com.google.gson.JsonParser
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.activity.ArticleDetailActivity
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.fragment.ArticleDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Job 36: an article link and a share link open that article's page from the main screen. */
@RunWith(RobolectricTestRunner::class)
class URLRouterTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    @Before
    fun providers() = TestApp.installProviders()

    private fun shownArticle(detail: ArticleDetailActivity): String? {
        val page = detail.supportFragmentManager.findFragmentById(R.id.container) as ArticleDetailFragment
        TestApp.settle { page.viewModel.article.value != null }
        return page.viewModel.article.value?.getTitle()
    }

    @Test
    fun articleAndShareLinksOpenTheArticle() {
        val articles = JsonParser.parseString(File(TestApp.data, "articles.json").readText()).asJsonObject
            .getAsJsonArray("articles").map { it.asJsonObject }
        val byId = articles[0]
        val byCode = articles[1]

        val main = TestApp.link("newspass://article/" + byId["id"].asLong)
        assertTrue(main is MainActivity)
        assertEquals(byId["title"].asString, shownArticle(TestApp.next(main) as ArticleDetailActivity))

        // The share link as the main screen gets it (the manifest's filter names the app's own web host).
        val share = Intent(Intent.ACTION_VIEW, Uri.parse(TestApp.server.baseUrl() + "/a/" + byCode["code"].asString))
            .setClassName(TestApp.app, MainActivity::class.java.name)
        val other = TestApp.start(share)
        assertEquals(byCode["title"].asString, shownArticle(TestApp.next(other) as ArticleDetailActivity))
    }
}
