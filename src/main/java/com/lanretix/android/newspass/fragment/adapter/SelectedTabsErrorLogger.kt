/*
 * Debug-logs through Timber any error from loading the selected tab list.
 */
package com.lanretix.android.newspass.fragment.adapter

import timber.log.Timber

internal object SelectedTabsErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Timber.d(e, "load selected failed")
    }
}
