package com.lanretix.android.newspass.activity

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonParser
import com.lanretix.android.newspass.AuLogin
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.fragment.dialog.PointRewardDialogFragment
import com.lanretix.android.newspass.fragment.dialog.UpdatedTermsDialogFragment
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.PointRewardManager
import com.lanretix.android.newspass.view.PagerSlidingTabStrip
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File

/**
 * The point reward row of the top tab opens its detail, which enters the campaign; the video tab then counts a day
 * read, and the day that achieves it draws the lottery. The present campaign's popup shows its image and opens its page.
 */
@RunWith(RobolectricTestRunner::class)
class RewardDetailTest {
    companion object {
        private lateinit var server: StubServer
        private var before: String? = null

        /**
         * The server stand-in on data whose new user has read on 9 days (the day read in the test opens the lottery)
         * and with a present campaign running (its second popup).
         */
        @BeforeClass
        @JvmStatic
        fun server() {
            before = System.getProperty(Environment.SERVER_PROPERTY)
            server = TestApp.serverOn { data ->
                File(data, "campaigns.json").run { writeText(readText().replace("\"pointreward\": {", "\"pointreward_user\": {\"read_count\": 9},\n \"pointreward\": {")
                    .replace("\"during\": [", "\"during\": [\n  \"present_cp_202011_second\",")) }
            }
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            before?.let { System.setProperty(Environment.SERVER_PROPERTY, it) } ?: System.clearProperty(Environment.SERVER_PROPERTY)
            server.stop()
        }
    }

    private fun coloured(view: TextView) = (view.text as Spanned).let { s -> s.getSpans(0, s.length, ForegroundColorSpan::class.java).map { s.substring(s.getSpanStart(it), s.getSpanEnd(it)) } }

    private fun pointReward() = JsonParser.parseString(AuLogin.fetch(server.baseUrl() + "/v1/auid/video_pointreward")).asJsonObject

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
        assertTrue(TestApp.withText(detail.window.decorView, "ポイントプログラム").isNotEmpty()) // its title
        val action = TestApp.find(detail.window.decorView) { it.id == R.id.actionButton } as TextView
        assertEquals(detail.getString(R.string.point_reward_action_entry), action.text.toString())
        TestApp.tap(action)
        TestApp.settle(10_000) { action.text == detail.getString(R.string.point_reward_already_entry) }
        assertEquals(true, pointReward()["already_entry"].asBoolean)
        // the read count is coloured, the number alone
        val read = TestApp.withText(detail.window.decorView, "記事を読みました").single() as TextView
        assertEquals(listOf("9"), coloured(read))

        detail.finish()
        TestApp.tap(TestApp.withText(TestApp.find(main.window.decorView) { it is PagerSlidingTabStrip }!!, "動画").first())
        TestApp.settle(10_000) { pointReward()["read_count"].asInt == 10 }
        assertEquals(10, pointReward()["read_count"].asInt)

        // the tenth day read is an achievement: the row's detail draws the lottery on the server
        TestApp.tap(TestApp.withText(TestApp.find(main.window.decorView) { it is PagerSlidingTabStrip }!!, "トピック").first())
        TestApp.settle(10_000) { row()?.isShown == true }
        TestApp.tap((row()!!.parent as View).findViewById(R.id.image))
        val again = TestApp.next(main)!!
        val lottery = TestApp.find(again.window.decorView) { it.id == R.id.actionButton } as TextView
        assertEquals(again.getString(R.string.point_reward_action_lottery), lottery.text.toString())
        // achieved, the days that the lottery asks for are coloured, the number alone
        val days = pointReward()["lottery_read_count"].asString
        assertEquals(listOf(days), coloured(TestApp.withText(again.window.decorView, again.getString(R.string.point_reward_point_get, days)).single() as TextView))
        TestApp.tap(lottery)
        val dialog = ShadowDialog.getLatestDialog()
        TestApp.tap(dialog.findViewById(R.id.lottery_button))
        TestApp.settle(10_000) { pointReward()["lottery_status"].asString != "2" }
        assertTrue(pointReward()["lottery_status"].asString in listOf("3", "4")) // won or lost
        // the points got: when won, the lottery's and the target's days' (100 + 5); when lost, the days' only
        val points = if (pointReward()["lottery_status"].asString == "3") "105" else "5"
        val after = TestApp.withText(again.window.decorView, again.getString(R.string.point_reward_detail_after_lottery, points)).single() as TextView
        if (points == "5") assertEquals(listOf(" 5"), coloured(after)) // lost: the days' points, after the space
        // the row's days to go sit where the code colours them (index 7, two characters)
        assertEquals("12", again.getString(R.string.point_reward_today_already_second_row, "12").substring(7, 9))
    }

    @Test
    fun presentPopupOpensItsPage() {
        // a user back after the first start's dialogs (terms, push, demographics, point reward)
        Environment.getPref(TestApp.app).edit()
            .putBoolean("com.lanretix.android.newspass.fragment.dialog.ConfirmTermsDialogFragment", true)
            .putBoolean("UpdateTermsDialogFragment", false)
            .putBoolean("com.lanretix.android.newspass.fragment.dialog.TutorialPushPermissionDialogFragment", true)
            .putBoolean("com.lanretix.android.newspass.fragment.dialog.UserDemographicsDialogFragment", true)
            .commit()
        PointRewardDialogFragment.setAsShown(TestApp.app)
        TestApp.installProviders()
        val first = TestApp.launch() as AppCompatActivity
        // the server's updated terms come first: the user confirms them, and opens the app again
        val terms = first.supportFragmentManager.fragments.first { it is UpdatedTermsDialogFragment } as DialogFragment
        TestApp.tap(terms.dialog!!.findViewById(R.id.button))
        first.finish()
        val main = TestApp.launch() as AppCompatActivity
        TestApp.settle(5_000) { main.supportFragmentManager.findFragmentByTag("present_cp_202011_second") != null }
        val popup = (main.supportFragmentManager.findFragmentByTag("present_cp_202011_second") as DialogFragment).dialog!!
        val image = TestApp.find(popup.window!!.decorView) { it is ImageView } as ImageView
        assertEquals(R.drawable.present_cp_202011_second, shadowOf(image.drawable).createdFromResId)
        TestApp.tap(image)
        val page = shadowOf(main).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, page.component?.className)
        assertTrue(page.getStringExtra("url")!!.startsWith(server.baseUrl() + "/pages/promotions/11"))
    }
}
