/*
 * Posts the builder's text as the selected-tab payload; the builder is read only when the mapping
 * runs, so appends made before then are included.
 */
package com.lanretix.android.newspass.fragment.adapter

import com.lanretix.android.newspass.api.TabService
import com.lanretix.android.newspass.model.ResponseMessage
import io.reactivex.ObservableSource

internal class PostSelectedTabsRequest(private val builder: StringBuilder) : Function1<TabService, ObservableSource<ResponseMessage>> {
    override fun invoke(tabService: TabService): ObservableSource<ResponseMessage> {
        return tabService.postSelectedTabs(builder.toString())
    }
}
