/*
 * Reports whether the keyguard is locked, and returns false when the system service is missing or
 * is not a KeyguardManager.
 */
package com.lanretix.android.newspass.util

import android.app.KeyguardManager
import android.content.Context

class KeyguardManagerUtil {
    companion object {
        @JvmStatic
        fun isScreenLocked(context: Context): Boolean {
            val manager = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
            return manager?.isKeyguardLocked ?: false
        }
    }
}
