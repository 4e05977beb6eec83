/*
 * Declares the HTTP calls as Retrofit methods returning RxJava Observables, so a caller subscribes
 * to run each request and gets the parsed model or an error.
 */
package com.lanretix.android.newspass.api

import com.lanretix.android.newspass.model.AuidConnection
import com.lanretix.android.newspass.model.InitCondition
import com.lanretix.android.newspass.model.ResponseMessage

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit interface for the app's start-up condition and for the au ID connection.
 */
interface AppService {
    @FormUrlEncoded
    @POST("/v1/init")
    fun getInitCondition(
        @Field("duid") duid: String?,
        @Field("adid") adid: String?,
        @Field("bundle_identifier") bundleIdentifier: String?,
        @Field("app_version") appVersion: String?,
        @Field("device") device: String?,
        @Field("os") os: String?,
        @Field("os_version") osVersion: String?,
        @Field("conversion_param") conversionParam: String?
    ): Observable<InitCondition>

    /**
     * A null token is likewise dropped from the body.
     */
    @FormUrlEncoded
    @POST("/v1/auid/connect")
    fun connect(@Field("auone_token") auoneToken: String?): Observable<AuidConnection>

    @POST("/v1/auid/unconnect")
    fun unconnect(): Observable<ResponseMessage>
}
