/*
 * Retrofit declaration of the v2 demographic questionnaire: a form POST sends gender name and
 * birth year and returns a JwtToken, and a GET reads the stored answers.
 */
package com.lanretix.android.newspass.api

import com.lanretix.android.newspass.model.JwtToken
import com.lanretix.android.newspass.model.UserDemographics
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface UserDemographicsService {

    @POST("/v2/user/demographic_questionnaire")
    @FormUrlEncoded
    fun postUserDemographics(
            @Field("gender_name") genderName: String?,
            @Field("birth_year") birthYear: Int?
    ): Observable<JwtToken>

    @GET("/v2/user/demographic_questionnaire")
    fun getUserDemographics(): Observable<UserDemographics>
}
