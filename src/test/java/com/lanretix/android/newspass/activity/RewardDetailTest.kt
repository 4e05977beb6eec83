package com.lanretix.android.newspass.activity

import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.lanretix.android.newspass.AuLogin
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.util.PointRewardManager
import com.lanretix.android.newspass.view.PagerSlidingTabStrip
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 30: the point reward row of the top tab opens its detail, which enters the campaign; the video tab then counts a day read. */
@RunWith(RobolectricTestRunner::class)
class RewardDetailTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    private fun pointReward() =
        JsonParser.parseString(AuLogin.fetch(TestApp.server.baseUrl() + "/v1/auid/video_pointreward")).asJsonObject

    @Test
    fun pointRewardRowEntersAndReads() {
        // as in a new process: the manager keeps its view model, with the activity it was made for, process-wide
        PointRewardManager.vm = null
        PointRewardManager.pointReward = null
        TestApp.installProviders()
        val main = TestApp.launch()
        val row = { TestApp.find(main.window.decorView) { it.id == R.id.remainDays } }
        TestApp.settle(10_000) { row() != null }
        // the banner takes the tap (the list keeps the row's own click for its items)
        TestApp.tap((row()!!.parent as View).findViewById(R.id.image))

        val detail = TestApp.next(main)!!
        val action = TestApp.find(detail.window.decorView) { it.id == R.id.actionButton } as TextView
        assertEquals(detail.getString(R.string.point_reward_action_entry), action.text.toString())
        TestApp.tap(action)
        TestApp.settle(10_000) { action.text == detail.getString(R.string.point_reward_already_entry) }
        assertEquals(true, pointReward()["already_entry"].asBoolean)

        detail.finish()
        TestApp.tap(TestApp.withText(TestApp.find(main.window.decorView) { it is PagerSlidingTabStrip }!!, "動画").first())
        TestApp.settle(10_000) { pointReward()["read_count"].asInt == 1 }
        assertEquals(1, pointReward()["read_count"].asInt)
    }
}
