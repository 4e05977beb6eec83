/*
 * Robolectric tests of the notice screens against the test server. One checks the main screen's
 * badge and the titles the NOTICE tab shows. The other starts NoticeListActivity directly and
 * checks that tapping a row starts another activity. The class has no @Before, so each test
 * installs the providers itself before it starts an activity.
 */
package com.lanretix.android.newspass.fragment

import android.content.Intent
import android.view.View
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.activity.NoticeListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The NOTICE tab with the notices of /v1/notice_tab, and the notice list of /v1/notices. */
@RunWith(RobolectricTestRunner::class)
class NoticeFragmentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    @Test
    fun noticeTabShowsTheServersNoticesWithABadge() {
        TestApp.installProviders()
        val main = TestApp.launch() as MainActivity
        assertEquals(View.VISIBLE, main.binding.badge.visibility) // unread notices and promotions
        // After this tap, both titles must show somewhere in the main window.
        TestApp.tap(main.findViewById(R.id.button_notice))
        assertTrue(TestApp.withText(main.window.decorView, "冬のポイントプレゼント").isNotEmpty())
        assertTrue(TestApp.withText(main.window.decorView, "年末年始のサポート窓口について").isNotEmpty())
    }

    @Test
    fun noticeListShowsAllNotices() {
        TestApp.installProviders()
        // Started from an explicit intent rather than from the tab, so the list loads its notices
        // on its own.
        val list = TestApp.start(Intent(TestApp.app, NoticeListActivity::class.java))
        assertTrue(TestApp.withText(list.window.decorView, "利用規約改定のお知らせ").isNotEmpty())
        TestApp.tap(TestApp.withText(list.window.decorView, "年末年始のサポート窓口について").first())
        assertNotNull(shadowOf(list).nextStartedActivity) // the notice's page
    }
}
