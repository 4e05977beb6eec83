/*
 * Retrofit call with no parameters that fetches the stock price items.
 */
package com.lanretix.android.newspass.api

import com.lanretix.android.newspass.model.StockPriceItems
import io.reactivex.Observable
import retrofit2.http.GET

interface StockPriceService {

    @GET("/v1/stock_prices")
    fun getStockPrices(): Observable<StockPriceItems>
}
