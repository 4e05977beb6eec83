/*
 * Adds and removes fragments by tag with commitAllowingStateLoss, so the calls can run after the
 * host's state has been saved. Any IllegalStateException the commit still raises is recorded to
 * Crashlytics and not rethrown.
 */
package com.lanretix.android.newspass.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.JvmStatic

object DialogFragmentManager {
    @JvmStatic
    fun dismiss(manager: FragmentManager, tag: String) {
        // If no fragment has this tag, there is nothing to remove and it returns quietly.
        val fg = manager.findFragmentByTag(tag) ?: return
        val fragmentTransactionInstance = manager.beginTransaction()

        fragmentTransactionInstance.remove(fg)
        try {
            fragmentTransactionInstance.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    @JvmStatic
    fun show(manager: FragmentManager, tag: String, fg: Fragment) {
        val fragmentTransactionInstance = manager.beginTransaction()

        // The fragment is added without a container view, and nothing checks whether the tag is
        // already in use.
        fragmentTransactionInstance.add(fg, tag)
        try {
            fragmentTransactionInstance.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
