/*
 * Walks from the main screen's search tab to the media list, then into one category. On the list
 * it checks the title, the media names and the tab bar's 48dp height. It checks that the 検索 tab
 * selects pager page 2 and shows the search bar. Finally it checks that the スポーツ category lists
 * スポーツ東西 but not 東都新聞.
 */
package com.lanretix.android.newspass.activity

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search tab's other-media button opens the media list; a category lists its media. */
@RunWith(RobolectricTestRunner::class)
class MediaListActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    @Test
    fun mediaAreListedByPopularityAndCategory() {
        TestApp.installProviders()
        val main = TestApp.launch() as MainActivity
        TestApp.tap(main.binding.buttonSearch)
        TestApp.tap(main.findViewById(R.id.other_media))
        val media = TestApp.next(main)!!
        val root = media.window.decorView
        TestApp.settle(10_000) { TestApp.withText(root, "東都新聞").isNotEmpty() }
        assertTrue(TestApp.withText(root, "エンタメプラス").isNotEmpty())
        assertTrue(TestApp.withText(root, "媒体を追加").isNotEmpty()) // its title
        val tabbar = media.findViewById<View>(R.id.tabbar)
        // The expected height is 48dp at the screen's density, truncated by toInt. At density 2
        // that gives 96.
        assertEquals((48 * media.resources.displayMetrics.density).toInt(), tabbar.height)
        TestApp.tap(TestApp.withText(tabbar, "検索")[0])
        // Index 2 is the pager's third page, the one the 検索 tab selects.
        assertEquals(2, media.findViewById<ViewPager>(R.id.viewpager).currentItem)
        assertTrue(media.findViewById<View>(R.id.searchbar).isShown)
        TestApp.tap(TestApp.withText(tabbar, "カテゴリ")[0])
        // The category スポーツ (the media スポーツ東西 of the first page shows the word too).
        val sports = { TestApp.withText(root, "スポーツ").filter { (it as TextView).text == "スポーツ" } }
        TestApp.settle(10_000) { sports().isNotEmpty() }
        TestApp.tap(sports().first())
        val category = TestApp.next(media)!!
        TestApp.settle(10_000) { TestApp.withText(category.window.decorView, "スポーツ東西").isNotEmpty() }
        assertTrue(TestApp.withText(category.window.decorView, "スポーツ東西").isNotEmpty())
        // 東都新聞 being absent shows the category page lists its own media only.
        assertTrue(TestApp.withText(category.window.decorView, "東都新聞").isEmpty())
    }
}
