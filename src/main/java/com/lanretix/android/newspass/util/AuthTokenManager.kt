/*
 * Stores and reads the auth token through the AUTH_TOKEN entry of Environment.PREF, passing the
 * nullable Context straight through.
 */
package com.lanretix.android.newspass.util

import android.content.Context
import kotlin.jvm.JvmStatic

object AuthTokenManager {
    @JvmStatic
    fun setAuthToken(context: Context?, token: String) {
        Environment.PREF.AUTH_TOKEN.setString(context, token)
    }

    @JvmStatic
    fun getAuthToken(context: Context?): String {
        return Environment.PREF.AUTH_TOKEN.getString(context)
    }
}
