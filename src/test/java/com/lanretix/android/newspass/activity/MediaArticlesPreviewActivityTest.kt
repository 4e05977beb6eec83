package com.lanretix.android.newspass.activity

import android.content.Intent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.branodex.ads.sdk.android.Ad
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.fragment.MediaArticlesPreviewFragment
import com.lanretix.android.newspass.fragment.dialog.AdFeedbackBottomSheetDialogFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A feed link shows the feed's articles; following it adds the feed to the follow tab. */
@RunWith(RobolectricTestRunner::class)
class MediaArticlesPreviewActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    @Test
    fun feedLinkShowsTheFeedAndFollowsIt() {
        TestApp.installProviders()
        // The link opens the app, which routes it to the feed's preview.
        val preview = TestApp.next(TestApp.link("newspass://feed/2"))!!
        val root = preview.window.decorView
        TestApp.settle(10_000) { TestApp.withText(root, "プロ野球、来季の開幕カードが決定").isNotEmpty() }
        assertTrue(TestApp.withText(root, "スポーツ東西").isNotEmpty())
        val button = preview.findViewById<View>(R.id.followButton)
        // The label must first read フォローする, so that the later change to フォロー中 can only come from
        // the tap.
        TestApp.settle(10_000) { TestApp.withText(button, "フォローする").isNotEmpty() }
        TestApp.tap(button)
        try {
            TestApp.settle(10_000) { TestApp.withText(button, "フォロー中").isNotEmpty() }
            // A newly launched main screen is opened to look for the followed feed in its follow
            // tab bar.
            val main = TestApp.launch() as MainActivity
            TestApp.tap(main.binding.buttonWatch)
            val tabs = main.findViewById<View>(R.id.follow_tabbar)
            TestApp.settle(10_000) { TestApp.withText(tabs, "スポーツ東西").isNotEmpty() }
            assertTrue(TestApp.withText(tabs, "スポーツ東西").isNotEmpty())
        } finally {
            // Undoes the follow the tap added, with feed 2's id and an empty name, even when a
            // wait or an assertion above fails.
            NewspassRestAdapter.followService.flatMap { it.removeFollow("feed", 2, "") }.blockingFirst()
        }
    }

    @Test
    fun aRecreatedPreviewStillHidesTheAdTheUserHid() {
        TestApp.installProviders()
        // The link's next started intent is taken directly, so that the preview can be built and
        // recreated here under the test's control.
        val opened = shadowOf(TestApp.link("newspass://feed/2")).nextStartedActivity
        // recreated (a rotation): its restored page takes the hides
        val preview = Robolectric.buildActivity(MediaArticlesPreviewActivity::class.java, opened).setup().recreate().get()
        val page = preview.supportFragmentManager.fragments.filterIsInstance<MediaArticlesPreviewFragment>().single()
        // Rows whose superMediation holds an ad of the type checked here. The lambda re-reads the
        // items on each call, because they arrive while the page loads.
        val ads = { page.viewModel.items.get().orEmpty().filter { it.superMediation?.ad is Ad.BranodexAd } }
        TestApp.settle(10_000) { ads().isNotEmpty() }
        val row = ads().first()
        // The broadcast uses the action and extra key declared on
        // AdFeedbackBottomSheetDialogFragment. It carries the row's bid id as the ad to hide, and
        // the restored page must act on it.
        LocalBroadcastManager.getInstance(preview).sendBroadcast(
            Intent(AdFeedbackBottomSheetDialogFragment.INTENT_ACTION_HIDE_AD)
                .putExtra(AdFeedbackBottomSheetDialogFragment.INTENT_KEY_HIDE_AD_ID, (row.superMediation!!.ad as Ad.BranodexAd).ad.bidId))
        TestApp.settle { row.isHide.get() }
        assertTrue(row.isHide.get())
    }

    @Test
    fun unknownFeedLinkShowsTheError() {
        TestApp.installProviders()
        val preview = TestApp.next(TestApp.link("newspass://feed/9999"))!!
        val error = preview.findViewById<View>(R.id.error)
        TestApp.settle(10_000) { error.isShown }
        assertTrue(error.isShown && error.height > 0)
        // Either error text is accepted.
        assertTrue(TestApp.withText(error, "エラーが発生しました").isNotEmpty() || TestApp.withText(error, "記事が見つかりません").isNotEmpty())
    }
}
