/*
 * Logs a failed weather fetch to Timber, with the throwable and a fixed message.
 */
package com.lanretix.android.newspass.viewmodel

import timber.log.Timber

internal class WeatherErrorLogger: (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e, "weather fetch failed.")
    }
}
