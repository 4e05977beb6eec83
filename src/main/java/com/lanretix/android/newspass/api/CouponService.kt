/*
 * Retrofit endpoint for one page of a brand's coupons; brandId is required in the path, while a
 * null num or next_page_token is dropped from the query.
 */
package com.lanretix.android.newspass.api

import com.lanretix.android.newspass.model.CouponList
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CouponService {

    @GET("/v1/brands/{brand_id}/coupons")
    fun getCoupons(
            @Path("brand_id") brandId: Int,
            @Query("num") num: Int?,
            @Query("next_page_token") nextPageToken: String?
    ): Observable<CouponList>
}
