/*
 * Logs any Throwable at error level through Timber with a fixed tutorial failure message.
 */
package com.lanretix.android.newspass.activity

import timber.log.Timber

internal object TutorialErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error, "showNextTutorial ミス")
    }
}
