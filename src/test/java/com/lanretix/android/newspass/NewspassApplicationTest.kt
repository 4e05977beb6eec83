/*
 * Launches MainActivity against the shared TestApp server, then pauses and stops it and checks
 * that exactly one more record with action background reaches the server's /kinesis/records list.
 */
package com.lanretix.android.newspass

import android.content.Intent
import com.google.gson.JsonParser
import com.lanretix.android.newspass.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.URL

/** The session's background log reaches the server when the app leaves the screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a sandbox of its own: the session counter is process-wide, and other tests leave screens open
class NewspassApplicationTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    @Before
    fun providers() = TestApp.installProviders()

    /**
     * Each record's data field holds JSON text that is parsed a second time to read its action;
     * records with no action are not counted.
     */
    private fun sessionLogs(action: String) = JsonParser.parseString(URL(TestApp.server.baseUrl() + "/kinesis/records").readText())
        .asJsonArray.map { JsonParser.parseString(it.asJsonObject["data"].asString).asJsonObject }
        .count { it["action"]?.asString == action }

    @Test
    fun leavingTheAppSendsTheBackgroundLog() {
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        // Lets start-up traffic finish so the baseline count is stable.
        TestApp.settle(5_000)
        val before = sessionLogs("background")
        main.pause().stop()
        // Waits up to 10 s for the count to rise; the assert then demands exactly one new record,
        // not more.
        TestApp.settle(10_000) { sessionLogs("background") > before }
        assertEquals(before + 1, sessionLogs("background"))
    }
}
