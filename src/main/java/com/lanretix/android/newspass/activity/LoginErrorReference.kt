/*
 * Forwards each AuLoginManager error handling action to MainActivity.onLOLaLoginError, acting as
 * the login error callback.
 */
package com.lanretix.android.newspass.activity

import com.lanretix.android.newspass.util.AuLoginManager

internal class LoginErrorReference(private val receiver: MainActivity) : (AuLoginManager.ErrorHandlingAction) -> Unit {

    override fun invoke(action: AuLoginManager.ErrorHandlingAction) {
        receiver.onLOLaLoginError(action)
    }
}
