package com.lanretix.android.newspass.activity

import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.UpNavigation
import com.lanretix.android.newspass.fragment.ArticleDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The article page gives its room to the article and shows its whole bottom bar, whose home button goes to the main screen; an unknown article shows the error view. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", shadows = [UpNavigation::class]) // a phone's screen, under the overlay ad
class ArticleDetailTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    @Before
    fun providers() = TestApp.installProviders()

    private fun open(id: Long): Pair<ArticleDetailActivity, View> {
        val detail = TestApp.next(TestApp.link("newspass://article/$id")) as ArticleDetailActivity
        val page = detail.supportFragmentManager.findFragmentById(R.id.container) as ArticleDetailFragment
        return detail to page.requireView()
    }

    @Test
    fun theArticleHasItsRoomAndTheBottomBarItsHeight() {
        val (detail, page) = open(1001)
        TestApp.settle { TestApp.find(page) { it is WebView } != null }
        // the page's layout gives the article its room (Robolectric's WebView keeps no frame of its own: its measure tells)
        val web = TestApp.find(page) { it is WebView }!!
        assertTrue("${web.measuredWidth}x${web.measuredHeight}", web.measuredWidth == page.width && web.measuredHeight > page.height / 2)
        val dp = detail.resources.displayMetrics.density
        assertEquals((48 * dp).toInt(), detail.findViewById<View>(R.id.toolbar_bottom).height)
        assertEquals((24 * dp).toInt(), detail.findViewById<View>(R.id.icon_home).height)
        // the home button goes up to the main screen (the manifest's parent)
        TestApp.tap(detail.findViewById(R.id.home))
        assertTrue(TestApp.next(detail) is MainActivity && detail.isFinishing)
    }

    @Test
    fun anUnknownArticleShowsTheErrorViewWithoutTheAdTexts() {
        val (detail, page) = open(999_999)
        TestApp.settle { TestApp.withText(page, "エラーが発生しました").isNotEmpty() }
        val error = page.findViewById<View>(R.id.error)
        assertTrue(error.isShown)
        // the overlay ad's "hidden" message lies under the ad (or stays gone); no ad text lies over the error view's own
        val root = detail.window.decorView
        val ad = detail.findViewById<View>(R.id.overlayAd)
        fun Rect.of(v: View) = apply { v.getGlobalVisibleRect(this) }
        for (text in listOf("広告を非表示にしました", "ご意見ありがとうございました")) {
            TestApp.withText(root, text).forEach { assertTrue(text, ad.isShown && Rect().of(ad).contains(Rect().of(it))) }
        }
        val own = listOf(R.id.title, R.id.detail, R.id.reload).map { error.findViewById<View>(it) }.filter { it.isShown }
        for (text in listOf("PR", "広告")) {
            TestApp.withText(root, text).forEach { t -> own.forEach { assertFalse(text, Rect.intersects(Rect().of(it), Rect().of(t))) } }
        }
    }
}
