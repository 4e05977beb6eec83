package com.lanretix.android.newspass.util

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.branodex.ads.sdk.android.Ad
import com.branodex.ads.sdk.android.ListAdStub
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

/** Job 31: the delivery server's placements of the top tab (data/ads.json), placed in the list by AdUtil. */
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
        val adapter = page.requireView().findViewById<RecyclerView>(R.id.list).adapter as ArticleAdapter
        val rows = { (0 until adapter.itemCount).map { adapter.getItem(it) } }
        TestApp.settle(10_000) { rows().count { it.superMediation != null } == 3 }

        // a placement counts the rows from 1, past the point reward cell, the widget and the notices
        var counted = 0
        val ads = rows().mapNotNull { row ->
            if (row.superMediation == null && (row.isPointRewardCell || row.widget != null || row.notice != null)) return@mapNotNull null
            counted++
            row.superMediation?.let { it to counted }
        }
        assertEquals(listOf(4, 10, 16), ads.map { it.second })
        assertEquals(listOf(4, 10, 16), ads.map { (it.first as ListAdStub).placement })
        // the best score first; the SSP mediation asked the network stand-ins, which had no fill
        assertEquals("春の新作スニーカー 先行予約受付中", (ads[0].first.ad as Ad.BranodexAd).ad.title)
        val bidLog = "{\"kind\":\"request\",\"ssp\":\"unit-google-list\"}"
        TestApp.settle(5_000) { URL(TestApp.server.baseUrl() + "/ads/logs").readText().contains(bidLog) }
        assertTrue(URL(TestApp.server.baseUrl() + "/ads/logs").readText().contains(bidLog))
    }
}
