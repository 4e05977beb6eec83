/*
 * Drives the settings screen in Robolectric and checks two ways into support: a tap on the
 * settings row and the custom-scheme link. Each path is judged by the next activity start its
 * shadow recorded. The shared test server must be up before any test runs, and the class-level
 * hook arranges that.
 */
package com.lanretix.android.newspass.fragment.adapter

import com.lanretix.android.newspass.AuLogin
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.support.guide.HelpCenterActivity

/** The settings row and the newspass://customer_support link open the support help center. */
@RunWith(RobolectricTestRunner::class)
class SettingsSupportTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    @Test
    fun supportRowAndLinkOpenHelpCenter() {
        TestApp.installProviders()
        val main = TestApp.launch()
        TestApp.tap(main.findViewById(R.id.button_settings))
        // The !! fails the test at once if no row carries this label, before any tap is made.
        TestApp.tap(AuLogin.row(main, "よくある質問")!!)
        // nextStartedActivity pops the recorded intent, so this check sees only the start caused
        // by the row tap.
        assertEquals(HelpCenterActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // link returns its own activity, so its shadow is read separately from the main one.
        val linked = TestApp.link("newspass://customer_support")
        assertEquals(HelpCenterActivity::class.java.name, shadowOf(linked).nextStartedActivity.component?.className)
    }
}
