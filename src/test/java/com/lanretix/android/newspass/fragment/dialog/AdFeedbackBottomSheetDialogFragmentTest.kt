package com.lanretix.android.newspass.fragment.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.fragment.HomeFragment
import com.lanretix.android.newspass.model.Tab
import com.lanretix.android.newspass.view.adapter.ArticleAdapter
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.net.URL

/** Job 31: an ad row's feedback button, its menu and the reasons sheet; the reason reaches the delivery server. */
@RunWith(RobolectricTestRunner::class)
class AdFeedbackBottomSheetDialogFragmentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    private fun View.clickable(): View = if (hasOnClickListeners()) this else (parent as View).clickable()

    @Test
    fun aReasonChosenOnTheHeaderAdIsSentAndHidesTheAd() {
        TestApp.installProviders()
        val main = TestApp.launch() as AppCompatActivity
        TestApp.withText(main.window.decorView, "エンタメ").first().performClick()
        val home = main.supportFragmentManager.findFragmentByTag("HOME") as HomeFragment
        val page = home.childFragmentManager.fragments.first { (it.arguments?.get("tab") as? Tab)?.id == 2 }
        TestApp.settle(10_000) { TestApp.withText(page.requireView(), "提供: ホームストア").isNotEmpty() }
        val row = TestApp.withText(page.requireView(), "提供: ホームストア").first().parent as View
        row.findViewById<View>(R.id.feedback).performClick()

        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        TestApp.settle(2_000)
        val sheet = main.supportFragmentManager.findFragmentByTag("AdFeedbackBottomSheetDialogFragment") as AdFeedbackBottomSheetDialogFragment
        TestApp.withText(sheet.requireDialog().window!!.decorView, "興味がない").first().clickable().performClick()

        val logs = { URL(TestApp.server.baseUrl() + "/ads/logs").readText() }
        TestApp.settle(5_000) { logs().contains("\"kind\":\"feedback\"") }
        assertTrue(logs(), Regex("\"kind\":\"feedback\",\"bid_id\":\"hd-201-\\d+\",\"frame_id\":\"np-tab:2\",\"reason\":\"not_interested\"").containsMatchIn(logs()))
        val adapter = page.requireView().findViewById<RecyclerView>(R.id.list).adapter as ArticleAdapter
        TestApp.settle(2_000) { adapter.getItem(0).isHide.get() }
        assertTrue(adapter.getItem(0).isHide.get())
    }
}
