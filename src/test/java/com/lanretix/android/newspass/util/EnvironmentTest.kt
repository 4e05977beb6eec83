/*
 * Checks Environment's build flags, its preference accessors with their defaults, the device id
 * and the server setting. It runs on a bare Application, so no app startup writes preferences
 * first. The server system property is cleared both before and after each test, because system
 * properties outlive a test and would leak into the others.
 */
package com.lanretix.android.newspass.util

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnvironmentTest {
    /**
     * Robolectric gives each test a fresh application and preferences, so the writes in one test
     * do not carry into the next.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    @After
    fun clearServer() {
        System.clearProperty(Environment.SERVER_PROPERTY)
    }

    @Test
    fun releaseBuildFlags() {
        assertFalse(Environment.isDevelop())
        assertFalse(Environment.isDebug())
        // This test expects the unit tests to run against a build that is neither the develop nor
        // the debug one.
        assertTrue(Environment.isProduct())
    }

    @Test
    fun prefsRoundTripWithDefaults() {
        assertEquals("", Environment.PREF.USER_ID.getString(context))
        // With nothing stored, the default passed in is what comes back.
        assertEquals("REGULAR", Environment.PREF.FONT_SIZE.getString(context, "REGULAR"))
        Environment.PREF.USER_ID.setString(context, "42")
        assertEquals("42", Environment.PREF.USER_ID.getString(context))

        // Before any write, TARGETING_AD_ENABLED reads as on and SHOW_RELOAD_BUTTON as off.
        assertTrue(Environment.Flag.TARGETING_AD_ENABLED.check(context))
        assertFalse(Environment.Flag.SHOW_RELOAD_BUTTON.check(context))
        Environment.Flag.SHOW_RELOAD_BUTTON.setFlag(context, true)
        assertTrue(Environment.Flag.SHOW_RELOAD_BUTTON.check(context))

        assertEquals(5, Environment.INTEGER_PREF.REQUIRED_DAYS_FOR_ADS.getInt(context, 5))
        Environment.INTEGER_PREF.REQUIRED_DAYS_FOR_ADS.set(context, 3)
        assertEquals(3, Environment.INTEGER_PREF.REQUIRED_DAYS_FOR_ADS.getInt(context, 5))

        val duid = Environment.getDuid(context)
        assertTrue(duid.isNotEmpty())
        // A second call returns the same id, so the id is kept once made and is not regenerated.
        assertEquals(duid, Environment.getDuid(context))
    }

    @Test
    fun serverSettingComesFromTheSystemProperty() {
        assertNull(Environment.getServer())
        System.setProperty(Environment.SERVER_PROPERTY, "http://127.0.0.1:8080/")
        // The trailing slash of the property value is dropped.
        assertEquals("http://127.0.0.1:8080", Environment.getServer())
    }
}
