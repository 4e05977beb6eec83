/*
 * Forwards each login state to MainActivity.onRequestAuthTokenSuccess, so a named class can serve
 * as the auth token success callback.
 */
package com.lanretix.android.newspass.activity

import com.lanretix.android.newspass.model.LOLaLoginState

internal class AuthTokenSuccessReference(private val receiver: MainActivity) : (LOLaLoginState) -> Unit {

    override fun invoke(state: LOLaLoginState) {
        receiver.onRequestAuthTokenSuccess(state)
    }
}
