package com.lanretix.android.newspass.activity

import timber.log.Timber

/**
 * Logs any Throwable at error level with a fixed message and does not rethrow it.
 */
internal object TutorialErrorLogger : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        Timber.e(p1, "showNextTutorial ミス")
    }
}
