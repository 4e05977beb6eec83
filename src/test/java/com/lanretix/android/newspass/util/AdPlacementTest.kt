package com.lanretix.android.newspass.util

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.fragment.HomeFragment
import com.lanretix.android.newspass.model.Tab
import com.lanretix.android.newspass.view.adapter.ArticleAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

/** The delivery server's placements of the top tab (data/ads.json), placed in the list by AdUtil. */
@RunWith(RobolectricTestRunner::class)
class AdPlacementTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    @Test
    fun topTabAdsStandAtTheirPlacementsNotCountingRewardWidgetAndNotices() {
        TestApp.installProviders()
        val main = TestApp.launch() as AppCompatActivity
        val home = main.supportFragmentManager.findFragmentByTag("HOME") as HomeFragment
        val page = home.childFragmentManager.fragments.first { (it.arguments?.get("tab") as? Tab)?.id == 1 }
        val list = page.requireView().findViewById<RecyclerView>(R.id.list)
        val adapter = list.adapter as ArticleAdapter
        val rows = { (0 until adapter.itemCount).map { adapter.getItem(it) } }
        TestApp.settle(10_000) { rows().count { it.superMediationPlacement != null } == 3 }

        // a placement counts the rows from 1, past the point reward cell, the widget and the notices
        var counted = 0
        val ads = rows().mapNotNull { row ->
            if (row.isPointRewardCell || row.widget != null || row.notice != null) return@mapNotNull null
            counted++
            row.superMediationPlacement?.let { row to counted }
        }.take(3) // the first page's; a next page brings its own
        assertEquals(listOf(4, 10, 16), ads.map { it.second })
        assertEquals(listOf(4, 10, 16), ads.map { it.first.superMediationPlacement })
        // the best scores win the slots: two list ads, then the carousel above the last list ad;
        // the SSP mediation asked the network stand-ins, which had no fill
        val shown = ads.map { (row, _) ->
            val i = rows().indexOf(row)
            adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }
        assertEquals(1, TestApp.withText(shown[0], "春の新作スニーカー 先行予約受付中").size)
        assertEquals(1, TestApp.withText(shown[2], "季節のおすすめ").size)
        // the carousel lays its cards out side by side in the list
        val at = rows().indexOf(ads[2].first)
        list.scrollToPosition(at)
        TestApp.settle(1_000)
        val carousel = list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<RecyclerView>(R.id.carousel)
        val card = carousel.getChildAt(0)
        assertTrue(carousel.childCount > 1 && card.width > 0 && card.height > 0 && carousel.getChildAt(1).left >= card.right)
        val bidLog = "{\"kind\":\"request\",\"ssp\":\"unit-google-list\"}"
        TestApp.settle(5_000) { URL(TestApp.server.baseUrl() + "/ads/logs").readText().contains(bidLog) }
        assertTrue(URL(TestApp.server.baseUrl() + "/ads/logs").readText().contains(bidLog))
    }
}
