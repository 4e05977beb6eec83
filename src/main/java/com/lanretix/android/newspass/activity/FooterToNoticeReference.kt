/*
 * Passes a nullable tab state straight to MainActivity.footerToNoticeAction; a null state is
 * forwarded as it is, not filtered out.
 */
package com.lanretix.android.newspass.activity

import com.lanretix.android.newspass.viewmodel.TabsViewModel

internal class FooterToNoticeReference(private val receiver: MainActivity) : (TabsViewModel.TabState?) -> Unit {

    override fun invoke(state: TabsViewModel.TabState?) {
        receiver.footerToNoticeAction(state)
    }
}
