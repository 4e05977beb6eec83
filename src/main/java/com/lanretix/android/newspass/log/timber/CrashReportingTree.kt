package com.lanretix.android.newspass.log.timber

import android.util.Log
import com.lanretix.android.newspass.util.CrashlyticsUtil
import timber.log.Timber

/**
 * Release tree: only warnings and errors are kept, and an error's report carries the
 * CrashlyticsUtil keys.
 */
class CrashReportingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority < Log.WARN) {
            return
        }
        Log.println(priority, tag ?: "newspass", message)
        if (t != null) {
            Log.println(priority, tag ?: "newspass", "keys: ${CrashlyticsUtil.getValues()}")
        }
    }
}
