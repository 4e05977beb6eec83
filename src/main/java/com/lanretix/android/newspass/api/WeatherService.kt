/*
 * Retrofit interface whose two GET calls each send a latlon query string and emit the parsed
 * Weather or Widget body as an RxJava Observable.
 */
package com.lanretix.android.newspass.api

import com.lanretix.android.newspass.model.Weather
import com.lanretix.android.newspass.model.Widget

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherService {
    @GET("/v1/weather")
    fun getWeather(
        @Query("latlon") latlon: String
    ): Observable<Weather>

    @GET("/v1/widgets")
    fun getWidgets(
        @Query("latlon") latlon: String
    ): Observable<Widget>
}
