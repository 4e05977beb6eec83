/*
 * Exercises the main screen against the shared server. It switches between bottom tabs, checked by
 * fragment tag and visibility. It also checks that a recreated activity keeps the tab the user
 * chose even though its intent is still the menu link. Last, it opens an article from the sports
 * tab and hides it. The article test plays the activity-result round trip by hand: it starts the
 * detail from a copy of the requested intent, finishes it through the hide menu item, and hands
 * the detail's result back to the main screen.
 */
package com.lanretix.android.newspass.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonParser
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.fragment.ArticleDetailFragment
import com.lanretix.android.newspass.fragment.HomeFragment
import com.lanretix.android.newspass.fragment.NoticeFragment
import com.lanretix.android.newspass.fragment.TabArticleListFragment
import com.lanretix.android.newspass.view.adapter.ArticleAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.io.File

/** The bottom bar of the main screen, and a tapped article's page. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    /**
     * Providers are installed before each test, since every test launches or links into the app
     * anew.
     */
    @Before
    fun providers() = TestApp.installProviders()

    @Test
    fun bottomTabsSwitchTheScreen() {
        val main = TestApp.launch() as MainActivity
        val fragments = main.supportFragmentManager
        TestApp.tap(main.findViewById(R.id.button_notice))
        // isVisible is checked besides the tag, since a fragment can stay added under its tag
        // while hidden.
        assertTrue(fragments.findFragmentByTag("NOTICE") is NoticeFragment && fragments.findFragmentByTag("NOTICE")!!.isVisible)
        assertFalse(fragments.findFragmentByTag("HOME")!!.isVisible)
        TestApp.tap(main.findViewById(R.id.button_home))
        assertTrue(fragments.findFragmentByTag("HOME")!!.isVisible)
        assertFalse(fragments.findFragmentByTag("NOTICE")!!.isVisible)
    }

    @Test
    fun menuLinkOpensSettingsAndARecreatedScreenKeepsTheTabTheUserChose() {
        val main = TestApp.next(TestApp.link("newspass://menu")) as MainActivity
        assertTrue(main.supportFragmentManager.findFragmentByTag("SETTINGS")!!.isVisible)
        TestApp.tap(main.findViewById(R.id.button_home))
        // recreated (a rotation), with its intent: the link's tab is not chosen again
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, it) }
        val again = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup(state).get()
        TestApp.settle()
        assertTrue(again.supportFragmentManager.findFragmentByTag("HOME")!!.isVisible)
        assertFalse(again.supportFragmentManager.findFragmentByTag("SETTINGS")?.isVisible == true)
    }

    @Test
    fun tappedArticleOpensAndHidingItTakesItOffTheList() {
        val main = TestApp.launch() as MainActivity
        // An article of the sports tab alone: a hidden article stays hidden for the process.
        val own = JsonParser.parseString(File(TestApp.data, "articles.json").readText()).asJsonObject
            .getAsJsonArray("articles").map { it.asJsonObject }
            .filter { a -> a["tabs"].asJsonArray.map { it.asInt }.let { 3 in it && 1 !in it } }.map { it["id"].asLong }
        TestApp.tap(TestApp.withText(main.window.decorView, "スポーツ").first())
        val home = main.supportFragmentManager.findFragmentByTag("HOME") as HomeFragment
        val list = home.childFragmentManager.fragments.filterIsInstance<TabArticleListFragment>()
            .first { it.viewModel.tabId == 3 }.requireView().findViewById<RecyclerView>(R.id.list)
        val adapter = list.adapter as ArticleAdapter
        // The first loaded position holding one of those articles. first throws when the sports
        // list has loaded none of them.
        val position = (0 until adapter.itemCount).first { adapter.getItem(it).article?.id in own }
        val article = adapter.getItem(position).article!!
        // Scrolling brings the row on screen, so that a view holder exists for the position when
        // it is tapped below.
        list.scrollToPosition(position)
        TestApp.settle(500)

        TestApp.tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
        // Started for a result; a copy starts it, as the started intent is the request's key.
        val request = shadowOf(main).peekNextStartedActivityForResult().intent
        val detail = TestApp.start(Intent(request)) as ArticleDetailActivity
        val page = detail.supportFragmentManager.findFragmentById(R.id.container) as ArticleDetailFragment
        assertEquals(article.id, page.viewModel.article.value?.id)

        detail.onOptionsItemSelected(RoboMenuItem(R.id.menu_item_hide))
        assertTrue(detail.isFinishing)
        // The detail's result code and result intent are handed to the main screen for the
        // original request. This is the path by which the hide reaches the list.
        shadowOf(main).receiveResult(request, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        TestApp.settle(1_000)
        // No position of the adapter may still hold the hidden article's id.
        assertTrue((0 until adapter.itemCount).none { adapter.getItem(it).article?.id == article.id })
    }
}
