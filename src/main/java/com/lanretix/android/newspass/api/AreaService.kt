package com.lanretix.android.newspass.api

import com.lanretix.android.newspass.model.AreaTabCityList
import com.lanretix.android.newspass.model.AreaTabTownSearchList

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface for the area tab: the cities of a prefecture, the search by area name, and
 * the city registered on a tab.
 */
interface AreaService {
    @GET("/v1/area/cities")
    fun getCities(
        @Query("prefecture_id") prefectureId: Int?
    ): Observable<AreaTabCityList>

    @FormUrlEncoded
    @POST("/v1/area/city")
    fun postCity(
        @Field("tab_id") tabId: Int?,
        @Field("city_id") cityId: Int?
    ): Observable<AreaTabCityList>

    @GET("/v1/area/search")
    fun getSearch(
        @Query("area_name") areaName: String?
    ): Observable<AreaTabTownSearchList>
}
