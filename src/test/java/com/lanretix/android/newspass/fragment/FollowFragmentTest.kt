package com.lanretix.android.newspass.fragment

import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.activity.ArticleSearchActivity
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.activity.MediaArticlesPreviewActivity
import com.lanretix.android.newspass.activity.MediaListActivity
import android.view.View
import com.lanretix.android.newspass.api.NewspassRestAdapter
import androidx.viewpager.widget.ViewPager
import com.lanretix.android.newspass.fragment.dialog.FollowSortButtonDialogFragment
import com.lanretix.android.newspass.util.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The follow tab shows a sub-tab per follow of the user and the articles of all of them. */
@RunWith(RobolectricTestRunner::class)
class FollowFragmentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    @Test
    fun followTabShowsTheFollowsAndTheirArticles() {
        TestApp.installProviders()
        val main = TestApp.launch() as MainActivity
        TestApp.tap(main.binding.buttonWatch)
        val tabs = main.findViewById<View>(R.id.follow_tabbar)
        val pager = main.findViewById<ViewPager>(R.id.follow_viewpager)
        // The server's first follows: its feed 1 (東都新聞) and the keyword 野球; 1001 is the newest of them.
        TestApp.settle(10_000) { TestApp.withText(pager, "首都圏で今季一番の冷え込み").isNotEmpty() }
        assertTrue(TestApp.withText(tabs, "すべて").isNotEmpty())
        assertTrue(TestApp.withText(tabs, "東都新聞").isNotEmpty())
        assertTrue(TestApp.withText(tabs, "野球").isNotEmpty())
        assertTrue(TestApp.withText(pager, "首都圏で今季一番の冷え込み").isNotEmpty())
        // The edit button's tip shows once over the tab; a tap beside it closes it.
        val tip = main.supportFragmentManager.findFragmentByTag(FollowSortButtonDialogFragment::class.java.name) as FollowSortButtonDialogFragment
        TestApp.tap(tip.requireDialog().findViewById(R.id.background))
        // The keyword's sub-tab lists the articles found for it: the tap on its label selects it, opening no article.
        TestApp.tap(TestApp.withText(tabs, "野球")[0])
        assertEquals("野球", pager.adapter!!.getPageTitle(pager.currentItem))
        assertNull(shadowOf(main).nextStartedActivity)
        TestApp.settle(10_000) { TestApp.withText(pager, "プロ野球、来季の開幕カードが決定").isNotEmpty() }
        assertTrue(TestApp.withText(pager, "プロ野球、来季の開幕カードが決定").isNotEmpty())
    }

    @Test
    fun noFollowShowsTheTutorialThenTheAddButton() {
        TestApp.installProviders()
        val main = TestApp.launch() as MainActivity
        NewspassRestAdapter.followService.flatMap { it.sendFollows("[]") }.blockingFirst()
        // The start's follows check marks the tutorial as shown: this user opens the tab before it answers.
        Environment.getPref(main).edit().remove("com.lanretix.android.newspass.fragment.dialog.FollowTutorialFragment").commit()
        try {
            TestApp.tap(main.binding.buttonWatch)
            TestApp.settle(10_000) { main.findViewById<View>(R.id.emptyFollow1) != null }
            TestApp.tap(TestApp.withText(main.window.decorView, "次へ").single())
            TestApp.tap(TestApp.withText(main.window.decorView, "閉じる").single())
            TestApp.settle { TestApp.withText(main.window.decorView, "追加する").isNotEmpty() }
            assertTrue(TestApp.withText(main.window.decorView, "追加する").isNotEmpty())
            // Above it the server's recommendations: a tag opens its search, a feed its preview, the last row the media list.
            TestApp.settle(10_000) { TestApp.withText(main.window.decorView, "テックノート").isNotEmpty() }
            TestApp.tap(TestApp.withText(main.window.decorView, "大雪")[0])
            val search = shadowOf(main).nextStartedActivity
            assertEquals(ArticleSearchActivity::class.java.name, search.component!!.className)
            assertEquals("大雪", search.getStringExtra("tag"))
            TestApp.tap(TestApp.withText(main.window.decorView, "スポーツ東西")[0])
            val preview = shadowOf(main).nextStartedActivity
            assertEquals(MediaArticlesPreviewActivity::class.java.name, preview.component!!.className)
            assertEquals(2, preview.getIntExtra("feed_id", 0))
            TestApp.tap(TestApp.withText(main.window.decorView, "その他の媒体を見る")[0])
            assertEquals(MediaListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        } finally {
            NewspassRestAdapter.followService.flatMap { it.addFollow("feed", 1, "") }.blockingFirst()
            NewspassRestAdapter.followService.flatMap { it.addFollow("query", null, "野球") }.blockingFirst()
        }
    }
}
