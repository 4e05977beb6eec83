/*
 * Retrofit call with no parameters that fetches the list of tab notices.
 */
package com.lanretix.android.newspass.api

import com.lanretix.android.newspass.model.TabNoticeList
import io.reactivex.Observable
import retrofit2.http.GET

interface TabNoticeService {

    @GET("/v1/notice_tab")
    fun getTabNotices(): Observable<TabNoticeList>
}
