/*
 * Walks the ad feedback flow on the entertainment tab. It waits for the sponsored row and makes
 * sure the pager has scrolled that page into view. It then opens the row's feedback menu, chooses
 * to hide the ad, checks the layout of the reasons sheet and picks a reason. Last it polls the
 * server's ad log for the feedback record and the adapter for the row's hide flag. Loading,
 * scrolling and logging finish asynchronously, so each step waits through TestApp.settle with its
 * own timeout.
 */
package com.lanretix.android.newspass.fragment.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.fragment.HomeFragment
import com.lanretix.android.newspass.model.Tab
import com.lanretix.android.newspass.view.PagerSlidingTabStrip
import com.lanretix.android.newspass.view.adapter.ArticleAdapter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** An ad row's feedback button, its menu and the reasons sheet; the reason reaches the delivery server. */
@RunWith(RobolectricTestRunner::class)
class AdFeedbackBottomSheetDialogFragmentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    @Test
    fun aReasonChosenOnTheHeaderAdIsSentAndHidesTheAd() {
        TestApp.installProviders()
        val main = TestApp.launch() as AppCompatActivity
        // The !! needs the tab strip to exist, and first() throws if no tab carries the label.
        TestApp.tap(TestApp.withText(TestApp.find(main.window.decorView) { it is PagerSlidingTabStrip }!!, "エンタメ").first())
        val home = main.supportFragmentManager.findFragmentByTag("HOME") as HomeFragment
        // Tab id 2 is the page behind that label; the frame id asserted later, np-tab:2, carries
        // the same id.
        val page = home.childFragmentManager.fragments.first { (it.arguments?.get("tab") as? Tab)?.id == 2 }
        TestApp.settle(10_000) { TestApp.withText(page.requireView(), "提供: ホームストア").isNotEmpty() }
        // The label's parent is taken as the row, and the feedback button is looked up inside it.
        val row = TestApp.withText(page.requireView(), "提供: ホームストア").first().parent as View
        // the pager scrolls to the tab's page as the window draws its frames
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // Drawing into a 1×1 bitmap makes the window run its frames without a screen; the page is
        // in view once its parent's scrollX equals the page's left edge.
        TestApp.settle(2_000) { main.window.decorView.draw(frame); (page.requireView().parent as View).scrollX == page.requireView().left }
        TestApp.tap(row.findViewById(R.id.feedback))

        // The menu is a plain dialog, so it is found as the latest shown dialog and not by a
        // fragment tag.
        TestApp.tap(TestApp.withText(ShadowDialog.getLatestDialog().window!!.decorView, "この広告を非表示にする").first())
        val sheet = main.supportFragmentManager.findFragmentByTag("AdFeedbackBottomSheetDialogFragment") as AdFeedbackBottomSheetDialogFragment
        val sheetView = sheet.requireDialog().window!!.decorView
        // title, message and reasons stacked
        val (title, message) = listOf(R.id.title, R.id.message).map { sheetView.findViewById<View>(it) }
        // The bounds compare only after a layout pass, so this holds once the sheet has been laid
        // out.
        assertTrue(title.bottom <= message.top && message.bottom <= sheetView.findViewById<View>(R.id.recyclerView).top)
        TestApp.tap(TestApp.withText(sheetView, "興味がない").first())

        val logs = { URL(TestApp.server.baseUrl() + "/ads/logs").readText() }
        TestApp.settle(5_000) { logs().contains("\"kind\":\"feedback\"") }
        // The pattern needs kind, bid_id, frame_id and reason in that order and adjacent; bid_id
        // ends in digits, so any bid number matches. The whole log is the failure message.
        assertTrue(logs(), Regex("\"kind\":\"feedback\",\"bid_id\":\"hd-201-\\d+\",\"frame_id\":\"np-tab:2\",\"reason\":\"not_interested\"").containsMatchIn(logs()))
        val adapter = page.requireView().findViewById<RecyclerView>(R.id.list).adapter as ArticleAdapter
        // Item 0 is the header ad whose row was tapped.
        TestApp.settle(2_000) { adapter.getItem(0).isHide.get() }
        assertTrue(adapter.getItem(0).isHide.get())
        // gone from the screen: the row's container is hidden
        assertFalse(row.findViewById<View>(R.id.feedback).isShown)
        assertTrue(TestApp.withText(page.requireView(), "提供: ホームストア").isEmpty())
    }
}
