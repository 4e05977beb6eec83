/*
 * Retrofit call for one page of notices; the page size and page token are both optional and are
 * omitted when null.
 */
package com.lanretix.android.newspass.api

import com.lanretix.android.newspass.model.NoticeList
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface NoticeService {

    @GET("/v1/notices")
    fun getAllNotices(@Query("num") num: Int?, @Query("next_page_token") nextPageToken: String?):
            Observable<NoticeList>

}
