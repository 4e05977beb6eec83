package com.lanretix.android.lola.client.oidc

import android.app.Application
import android.os.Looper
import com.lanretix.android.newspass.model.LOLaLoginState
import com.lanretix.android.newspass.util.AuLoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// In this package to stand in for the IdP's redirect, which hands the client an authorization code.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuLoginManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun loginThenLogout() {
        AuLoginManager.init(context)
        assertNull(AuLoginManager.getCachedLoginState())
        assertFalse(AuLoginManager.hasRefreshToken())

        // the redirect from the IdP has been received
        OidcManager.getInstance().initOidcParam().apply {
            code = "code"
            redirectUri = "https://ul.idp.example/net/lola/hny_rt_lola/" + context.packageName
            codeVerifier = "verifier"
        }

        // as SettingsFragment.onLoginSuccess and onRequestAuthTokenSuccess
        var state: LOLaLoginState? = null
        AuLoginManager.requestAuthToken({ state = it }, { throw AssertionError(it.toString()) })
        val deadline = System.currentTimeMillis() + 5000
        while (state == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        AuLoginManager.cacheLoginState(state!!)

        val cached = AuLoginManager.getCachedLoginState()
        assertNotNull(cached)
        assertEquals(state!!.idToken, cached!!.idToken)
        assertFalse(cached.idToken.isNullOrEmpty())
        assertFalse(cached.isExpired())
        assertTrue(AuLoginManager.hasRefreshToken())

        // as SettingsAdapter after the unconnect call
        AuLoginManager.logout(context, true)
        assertNull(AuLoginManager.getCachedLoginState())
        assertFalse(AuLoginManager.hasRefreshToken())
    }
}
