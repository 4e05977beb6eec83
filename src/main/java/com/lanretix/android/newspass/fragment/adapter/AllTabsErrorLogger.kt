/*
 * Debug-logs through Timber any error from loading the full tab list.
 */
package com.lanretix.android.newspass.fragment.adapter

import timber.log.Timber

internal object AllTabsErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Timber.d(e, "load all tabs failed")
    }
}
