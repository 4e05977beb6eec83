/*
 * Retrofit declaration of user settings endpoints: reading and writing push notification settings
 * and registering a device token, with each POST sent as a form.
 */
package com.lanretix.android.newspass.api

import com.lanretix.android.newspass.model.PushSetting
import com.lanretix.android.newspass.model.ResponseMessage
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface UserService {

    /**
     * Each hour field is nullable and is left out of the form when null, while breaking and
     * personalized are always sent.
     */
    @POST("/v1/user/push_setting")
    @FormUrlEncoded
    fun postPushSetting(
            @Field("morning_hour") morningHour: Int?,
            @Field("noon_hour") noonHour: Int?,
            @Field("evening_hour") eveningHour: Int?,
            @Field("night_hour") nightHour: Int?,
            @Field("breaking") breaking: Boolean,
            @Field("personalized") personalized: Boolean
    ): Observable<ResponseMessage>

    @GET("/v1/user/push_setting")
    fun getPushSetting(): Observable<PushSetting>

    /**
     * Both fields are non-null, so every call sends both.
     */
    @POST("/v1/user/device_token")
    @FormUrlEncoded
    fun postDeviceToken(@Field("device_token") deviceToken: String, @Field("endpoint_arn") endpointArn: String): Observable<ResponseMessage>
}
