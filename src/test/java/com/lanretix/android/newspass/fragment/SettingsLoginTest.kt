/*
 * Robolectric test of logging in and out from the settings menu. The permission starts out denied,
 * so the app's explanation dialog and the system's request come before AuLogin.completeAtIdp
 * finishes the login. AuLogin.row gives null when no row with the label shows, so the swap between
 * the Login and ログアウト rows tells each state apart.
 */
package com.lanretix.android.newspass.fragment

import android.content.pm.PackageManager
import android.view.View
import com.lanretix.android.newspass.AuLogin
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.TestApp
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The settings row logs in with au ID through the IdP stand-in, and logs out. */
@RunWith(RobolectricTestRunner::class)
class SettingsLoginTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestApp.useServer()
    }

    @After
    fun revert() = AuLogin.revert()

    @Test
    fun settingsRowLogsInAndOut() {
        TestApp.installProviders()
        // granted = false makes the login ask for the permission first.
        AuLogin.prepareDevice(granted = false)
        val main = TestApp.launch()
        TestApp.tap(main.findViewById(R.id.button_settings))
        TestApp.tap(AuLogin.row(main, "Login")!!)
        // the app explains the permission in its dialog, then the system asks and the user allows
        val explain = ShadowDialog.getLatestDialog()
        TestApp.tap(explain.findViewById(R.id.button))
        // Taking this intent off the queue keeps it out of the started activities that later steps
        // read.
        shadowOf(main).nextStartedActivity // the system's permission screen
        val asked = shadowOf(main).lastRequestedPermission!!
        // Robolectric only records the request; granting the permissions and passing the result by
        // hand plays the user's allow.
        shadowOf(TestApp.app).grantPermissions(*asked.requestedPermissions)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        AuLogin.completeAtIdp(main)
        TestApp.settle(10_000) { AuLogin.row(main, "ログアウト") != null }
        assertNull(AuLogin.row(main, "Login"))

        TestApp.tap(AuLogin.row(main, "ログアウト")!!)
        // Confirming the dialog's positive button logs out; settle then waits for the Login row to
        // return.
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive))
        TestApp.settle(10_000) { AuLogin.row(main, "Login") != null }
        assertNotNull(AuLogin.row(main, "Login"))
        assertNull(AuLogin.row(main, "ログアウト"))
    }
}
