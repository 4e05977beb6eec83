/*
 * Error callback that hands any Throwable to Timber's error log, shared as one stateless instance.
 */
package com.lanretix.android.newspass.viewmodel

import timber.log.Timber

internal class LogError : Function1<Throwable, Unit> {
    override fun invoke(e1: Throwable) {
        Timber.e(e1)
    }

    companion object {
        val instance = LogError()
    }
}
