/*
 * Checks that the au app rows in settings appear only after login and match the synapse service
 * list of the test data's app.json. It then checks that a tap on one of them starts a view intent
 * for its store page. AuLogin sets the login state, and revert undoes it after each test so later
 * tests start logged out.
 */
package com.lanretix.android.newspass.fragment.adapter

import android.content.Intent
import com.google.gson.JsonParser
import com.lanretix.android.newspass.AuLogin
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Once logged in, the settings show the au apps of the service list; a tap on one that isn't installed opens its store page. */
@RunWith(RobolectricTestRunner::class)
class SettingsSynapseTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    @After
    fun revert() = AuLogin.revert()

    @Test
    fun auAppRowsShowTheServiceList() {
        TestApp.installProviders()
        AuLogin.prepareDevice()
        val main = TestApp.launch()
        TestApp.tap(main.findViewById(R.id.button_settings))
        // The names come from the same file the server serves, so the test follows edits to that
        // list; it needs at least two entries because index 1 is tapped below.
        val names = JsonParser.parseString(File(TestApp.data, "app.json").readText()).asJsonObject
            .getAsJsonObject("synapse").getAsJsonArray("service_list_items").map { it.asJsonObject["name"].asString }
        // Before login even the first listed app has no row.
        assertNull(AuLogin.row(main, names[0]))

        TestApp.tap(AuLogin.row(main, "Login")!!)
        AuLogin.completeAtIdp(main)
        // Waits up to 10 seconds for the rows that arrive once the login completes.
        TestApp.settle(10_000) { AuLogin.row(main, names[0]) != null }
        names.forEach { assertNotNull(it, AuLogin.row(main, it)) }

        TestApp.tap(AuLogin.row(main, names[1])!!)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Compared with true because dataString may be null, which would make contains yield null
        // and fail the assertion.
        assertEquals(true, store.dataString?.contains("com.example.au.pay"))
    }
}
