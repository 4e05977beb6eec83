/*
 * Small Context and List extensions for checked list casts, permission checks and opening this
 * app's system settings page.
 */
package com.lanretix.android.newspass.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

inline fun <reified T> List<*>.checkItemsAre(): List<T>? =
    if (all { it is T }) this as List<T> else null

fun Context.hasGrantedPermission(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun Context.openPermissionSetting() {
    startActivity(
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addCategory(Intent.CATEGORY_DEFAULT)
            data = Uri.parse("package:$packageName")
            // NEW_TASK lets a non-Activity context start the screen, and the other two flags keep
            // it out of the back stack and recents.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }
    )
}
