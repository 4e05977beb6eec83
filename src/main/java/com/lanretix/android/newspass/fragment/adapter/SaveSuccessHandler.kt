/*
 * On a successful save response, ignores the message and sets the shared TabSortAdapter.isUpdated
 * flag.
 */
package com.lanretix.android.newspass.fragment.adapter

import com.lanretix.android.newspass.model.ResponseMessage

internal object SaveSuccessHandler : Function1<ResponseMessage, Unit> {
    override fun invoke(message: ResponseMessage) {
        TabSortAdapter.isUpdated = true
    }
}
