/*
 * Debug-logs through Timber any error raised while posting the selected tabs.
 */
package com.lanretix.android.newspass.fragment.adapter

import timber.log.Timber

internal object SaveErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Timber.d(e, "error on save tabs")
    }
}
