/*
 * Builds a three-page ViewPager whose adapter makes one empty View per page, attaches a
 * PagerSlidingTabStrip to it and records reselect callbacks in a list. The test checks that the
 * strip's first child holds one TextView per page title, in order, and that the selected tab
 * follows the pager whether it is moved in code or by a tap. A tap on another tab reports nothing,
 * while a tap on the tab already current reports its position.
 */
package com.lanretix.android.newspass.view

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.lanretix.android.newspass.TestApp
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagerSlidingTabStripTest {

    @Test
    fun followsThePagerAndReportsATapOnTheCurrentTab() {
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        val titles = listOf("トップ", "エンタメ", "スポーツ")
        val pager = ViewPager(context)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = titles.size
            override fun getPageTitle(position: Int) = titles[position]
            // Each page's key is the view that instantiateItem returns, so identity comparison
            // matches it.
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(context).also { container.addView(it) }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
                container.removeView(item as View)
        }
        val strip = PagerSlidingTabStrip(context)
        strip.setViewPager(pager)
        val reselected = mutableListOf<Int>()
        strip.setOnTabReselectedListener(object : PagerSlidingTabStrip.OnTabReselectedListener {
            override fun onTabReselected(position: Int) {
                reselected += position
            }
        })
        context.setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(strip, ViewGroup.LayoutParams.MATCH_PARENT, 120)
            addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })
        TestApp.settle(100)
        val tabs = strip.getChildAt(0) as LinearLayout
        assertEquals(titles, (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })

        pager.currentItem = 2
        assertTrue(tabs.getChildAt(2).isSelected)

        TestApp.tap(tabs.getChildAt(1))
        assertEquals(1, pager.currentItem)
        assertTrue(tabs.getChildAt(1).isSelected && !tabs.getChildAt(2).isSelected)
        // Tapping tab 1 while tab 2 was current is a page change, not a reselect, so the list
        // stays empty.
        assertEquals(emptyList<Int>(), reselected)

        // This tap hits the tab that is now current, which the listener receives as position 1.
        TestApp.tap(tabs.getChildAt(1))
        assertEquals(listOf(1), reselected)
    }
}
