package com.lanretix.android.newspass.fragment

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.view.PagerSlidingTabStrip
import com.lanretix.android.newspass.view.adapter.ArticleAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL

/** Jobs 4 and 5: the home tabs and the article list of the first tab, against the server stand-in. */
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
        val main = TestApp.launch()
        val connection = URL(TestApp.server.baseUrl() + "/v1/tab/order").openConnection()
        connection.setRequestProperty("Authorization", "Bearer " + Environment.PREF.AUTH_TOKEN.getString(main))
        val names = JsonParser.parseString(connection.getInputStream().reader().readText()).asJsonObject
            .getAsJsonArray("tabs").map { it.asJsonObject["name"].asString }
        val strip = main.findViewById<PagerSlidingTabStrip>(R.id.tabbar).getChildAt(0) as LinearLayout
        assertEquals(names, (0 until strip.childCount).map { (strip.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun firstTabListsTheServersArticlesAndTheNextPageOnScroll() {
        val main = TestApp.launch() as MainActivity
        val home = main.supportFragmentManager.findFragmentByTag("HOME") as HomeFragment
        val list = home.childFragmentManager.fragments.filterIsInstance<TabArticleListFragment>()
            .first { it.viewModel.tabId == 1 }.requireView().findViewById<RecyclerView>(R.id.list)
        val adapter = list.adapter as ArticleAdapter
        val titles = { (0 until adapter.itemCount).mapNotNull { adapter.getItem(it).article?.getTitle() } }
        val expected = JsonParser.parseString(File(TestApp.data, "articles.json").readText()).asJsonObject
            .getAsJsonArray("articles").map { it.asJsonObject }
            .filter { a -> a["tabs"].asJsonArray.any { it.asInt == 1 } && !a.has("city_id") }
            .map { it["title"].asString }
        assertEquals(20, titles().size)
        assertEquals(20, titles().intersect(expected.toSet()).size)

        list.scrollToPosition(adapter.itemCount - 1)
        TestApp.settle { titles().size == expected.size }
        assertEquals(expected.toSet(), titles().toSet())
    }
}
