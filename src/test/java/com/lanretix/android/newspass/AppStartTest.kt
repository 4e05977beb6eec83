/*
 * Starts a StubServer once per class on a temporary copy of stubs/server/data and points the app
 * at it through a system property, then runs NewspassApplication's init load. One test checks that
 * init stores an auth token and a user id in preferences. The other rewrites the server's
 * settings.json to report maintenance, checks that MaintenanceActivity starts in MAINTENANCE mode,
 * and restores the file afterwards. Results come from background work, so both tests pump the main
 * looper until a condition holds or about 10 s pass.
 */
package com.lanretix.android.newspass

import android.app.Activity
import android.content.Intent
import com.lanretix.android.newspass.activity.MaintenanceActivity
import com.lanretix.android.newspass.util.Environment
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths

/** The Application's start against the server stand-in, and the maintenance screen. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the app's IdentityResolver is a process-wide singleton: init first
class AppStartTest {
    companion object {
        private lateinit var server: StubServer
        /**
         * Created once with the companion, so both tests share one writable copy whose files the
         * maintenance test edits.
         */
        private val data = Files.createTempDirectory("data").toFile()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            File("stubs/server/data").copyRecursively(data)
            server = StubServer.start(data.toPath(), 0)
            // Set before any test so the application reads this server's URL when it starts its
            // requests.
            System.setProperty(Environment.SERVER_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Cleared so later test classes do not pick up a stopped server.
            System.clearProperty(Environment.SERVER_PROPERTY)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as NewspassApplication

    /**
     * Returns when until holds or after about 10 s without failing; the caller's asserts decide
     * the outcome.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // The sleep gives background threads time to progress between runs of the main looper.
            Thread.sleep(50)
        }
    }

    @Test
    fun initAtStartKeepsItsTokenAndUser() {
        // As the home screen asks for it when it opens.
        app.appModel.loadInitCondition()
        // Waits on the user id, which init stores along with the token checked below.
        settle { !Environment.PREF.USER_ID.getString(app).isNullOrEmpty() }
        assertFalse(Environment.PREF.AUTH_TOKEN.getString(app).isNullOrEmpty())
        assertFalse(Environment.PREF.USER_ID.getString(app).isNullOrEmpty())
    }

    @Test
    fun maintenanceAnswerOpensTheMaintenanceScreen() {
        // Written before the load so the server's next settings answer reports maintenance.
        File(data, "settings.json").writeText("""{"maintenance": true, "app_update": ""}""")
        try {
            // The screen opens only over an activity of the app.
            Robolectric.buildActivity(Activity::class.java).setup()
            app.appModel.loadInitCondition()
            val started = mutableListOf<Intent>()
            // Stops waiting as soon as the first started intent appears.
            settle { shadowOf(app).nextStartedActivity?.let { started.add(it) }; started.isNotEmpty() }
            // Waits again and drains the remaining intents, since the maintenance screen need not
            // be the first activity started.
            Thread.sleep(500)
            ShadowLooper.idleMainLooper()
            generateSequence { shadowOf(app).nextStartedActivity }.forEach { started.add(it) }
            assertTrue(started.any {
                it.component?.className == MaintenanceActivity::class.java.name &&
                    it.getSerializableExtra(MaintenanceActivity.VIEW_MODE) == MaintenanceActivity.ViewMode.MAINTENANCE
            })
        } finally {
            // Restored in finally so the shared data is normal again even when the assertion
            // fails.
            File(data, "settings.json").writeText("""{"maintenance": false, "app_update": ""}""")
        }
    }
}
