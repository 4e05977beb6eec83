/*
 * Lets an activity appear over the lock screen and wake the display, using the deprecated window
 * flags up to Android O and the Activity methods afterward.
 */
package com.lanretix.android.newspass.util

import android.app.Activity
import android.os.Build
import android.view.WindowManager

fun Activity.setShowWhenLocked() {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
        @Suppress("DEPRECATION")
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
    } else {
        // Passing true selects the framework's Activity.setShowWhenLocked(Boolean) member, not
        // this parameterless extension.
        setShowWhenLocked(true)
    }
}

fun Activity.setTurnScreenOn() {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
        @Suppress("DEPRECATION")
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
    } else {
        setTurnScreenOn(true)
    }
}
