package com.lanretix.android.newspass.util

import android.content.Intent
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The init loaded again when the app comes to the front more than 12 hours after it, and not before. */
@RunWith(RobolectricTestRunner::class)
class SessionReloadTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    @Test
    fun initReloadsInFrontAfterTwelveHoursOnly() {
        TestApp.installProviders()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        TestApp.settle()
        val token = Environment.PREF.AUTH_TOKEN.getString(TestApp.app)
        val resolver = IdentityResolver.sharedInstance(TestApp.app)
        val authorizedAt = IdentityResolver::class.java.getDeclaredField("authorizedAt").apply { isAccessible = true }
        // The app goes to the back, the clock moves on by [hours] (the init is set that much earlier), and the app comes to the front.
        fun backAfter(hours: Long) {
            main.pause().stop()
            authorizedAt.set(resolver, Date((authorizedAt.get(resolver) as Date).time - hours * 3_600_000))
            main.restart().resume()
            TestApp.settle()
        }
        backAfter(11)
        assertEquals(token, Environment.PREF.AUTH_TOKEN.getString(TestApp.app))
        backAfter(2)
        assertNotEquals(token, Environment.PREF.AUTH_TOKEN.getString(TestApp.app))
    }
}
