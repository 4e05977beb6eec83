/*
 * When invoked as a callback, calls MainActivity.footerFromNoticeAction with no arguments.
 */
package com.lanretix.android.newspass.activity

internal class FooterFromNoticeReference(private val receiver: MainActivity) : () -> Unit {

    override fun invoke() {
        receiver.footerFromNoticeAction()
    }
}
