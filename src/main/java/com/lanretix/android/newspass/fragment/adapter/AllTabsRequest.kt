/*
 * Maps a TabService to its all-tabs observable, so a flatMap over the service stream issues the
 * full-tab request.
 */
package com.lanretix.android.newspass.fragment.adapter

import com.lanretix.android.newspass.api.TabService
import com.lanretix.android.newspass.model.TabsList
import io.reactivex.ObservableSource

internal object AllTabsRequest : Function1<TabService, ObservableSource<TabsList>> {
    override fun invoke(tabService: TabService): ObservableSource<TabsList> {
        return tabService.allTabs
    }
}
