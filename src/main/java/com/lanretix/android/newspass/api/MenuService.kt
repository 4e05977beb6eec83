/*
 * Retrofit call for the menu; a null latlon is omitted from the request query.
 */
package com.lanretix.android.newspass.api

import com.lanretix.android.newspass.model.Menu
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface MenuService {

    @GET("/v1/menu")
    fun getMenu(@Query("latlon") latlon: String?): Observable<Menu>
}
