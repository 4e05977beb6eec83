/*
 * Checks two lists reached through app links. The first is a brand's coupon list, which must hold
 * each of its 25 coupons exactly once after a fling loads a further page. The second is the
 * weather news' pickup rows, where each nested list must carry only its own section's card titles.
 * The class starts its own StubServer over an edited copy of the data before any test and stops it
 * after all of them. Each test installs the providers itself before opening its link.
 */
package com.lanretix.android.newspass.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.fragment.adapter.CouponAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File

/** A brand's coupons over two pages, and the weather news' pickup sections, reached from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
class CouponsAndWeatherTest {
    companion object {
        private lateinit var server: StubServer

        /** The server on a copy of the data where the first brand has 25 coupons. */
        @BeforeClass
        @JvmStatic
        fun server() {
            // Before serving, the block edits coupons.json in the copied data. It adds 22 coupons
            // with ids 901 to 922 (900 + 1 to 900 + 22) and names 割引1 to 割引22, all for brand 1,
            // which the test then expects to total 25.
            server = TestApp.serverOn { data ->
                val file = File(data, "coupons.json")
                val json = JsonParser.parseString(file.readText()).asJsonObject
                (1..22).forEach { json.getAsJsonArray("coupons").add(JsonParser.parseString("""{"id": ${900 + it}, "brand_id": 1, "name": "割引$it"}""")) }
                // The parsed tree is only a copy in memory, so the edit counts only once it is
                // written back to the file.
                file.writeText(json.toString())
            }
        }

        @AfterClass
        @JvmStatic
        fun end() = server.stop()
    }

    @Test
    fun aFlingOnABrandShowsEachCouponOnce() {
        TestApp.installProviders()
        val brand = TestApp.next(TestApp.link("newspass://coupon_brands/1"))!!
        val list = brand.findViewById<RecyclerView>(R.id.list)
        val coupons = { (list.adapter as CouponAdapter).items.mapNotNull { it.coupon?.id } }
        // The first page must show at least 20 coupons before the fling, so that loading the rest
        // is the fling's doing.
        TestApp.settle(3_000) { coupons().size >= 20 }
        list.fling(0, 20_000)
        TestApp.settle(5_000) { coupons().size >= 25 }
        // An extra settle after 25 are shown gives a page that loads twice time to land, so the
        // exact counts below would catch it.
        TestApp.settle(1_000)
        assertEquals(25, coupons().size)
        // If the set is smaller than the list, some coupon id was added twice.
        assertEquals(25, coupons().toSet().size)
    }

    @Test
    fun eachPickupSectionShowsItsOwnCards() {
        TestApp.installProviders()
        val news = TestApp.next(TestApp.link("newspass://weather/top"))!!
        val pickup = news.findViewById<RecyclerView>(R.id.pickup)
        TestApp.settle(5_000) { pickup.childCount >= 2 }
        // Maps each laid-out pickup row's title to the card titles of its nested list, in screen
        // order. Only attached children are read, so a section scrolled off screen would be absent
        // from the map.
        val sections = (0 until pickup.childCount).map { pickup.getChildAt(it) }.associate { row ->
            row.findViewById<TextView>(R.id.title).text.toString() to
                row.findViewById<RecyclerView>(R.id.pickupContents).let { c -> (0 until c.childCount).map { TestApp.find(c.getChildAt(it)) { v -> v.id == R.id.title } as TextView }.map { it.text.toString() } }
        }
        assertEquals(mapOf("週末のお出かけ" to listOf("初詣の人出予想"), "雪の備え" to listOf("週末の積雪予想")), sections)
    }
}
