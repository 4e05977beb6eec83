/*
 * When invoked as a callback, forwards the first-call flag to MainActivity.successNoticeAPI.
 */
package com.lanretix.android.newspass.activity

internal class SuccessNoticeReference(private val receiver: MainActivity) : (Boolean) -> Unit {

    override fun invoke(firstCall: Boolean) {
        receiver.successNoticeAPI(firstCall)
    }
}
