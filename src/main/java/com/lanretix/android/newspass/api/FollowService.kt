/*
 * Retrofit declaration of the follow endpoints: listing follows, reading the latest published
 * time, and checking, adding or removing one follow. A single follow is named by type, feed_id and
 * query, sent as query parameters for GET and DELETE and as form fields for POST.
 */
package com.lanretix.android.newspass.api

import com.lanretix.android.newspass.model.FollowPublishedAt
import com.lanretix.android.newspass.model.FollowTabsList
import com.lanretix.android.newspass.model.ResponseMessage
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FollowService {

    @GET("/v1/follows")
    fun getFollows(): Observable<FollowTabsList>

    @GET("/v1/follows/latest_published_at")
    fun getLatestPublishedAt(): Observable<FollowPublishedAt>

    @GET("/v1/follow")
    fun checkFollowing(@Query("type") type: String, @Query("feed_id") feedID: Int?, @Query("query") query: String): Observable<ResponseMessage>

    /**
     * Sends the whole follow list as one JSON string in a single form field and gets the resulting
     * tabs back.
     */
    @FormUrlEncoded
    @POST("/v1/follows")
    fun sendFollows(
            @Field("follows") followsJSON: String
    ): Observable<FollowTabsList>

    @FormUrlEncoded
    @POST("/v1/follow")
    fun addFollow(@Field("type") type: String, @Field("feed_id") feedID: Int?, @Field("query") query: String): Observable<ResponseMessage>

    @DELETE("/v1/follow")
    fun removeFollow(@Query("type") type: String, @Query("feed_id") feedID: Int?, @Query("query") query: String): Observable<ResponseMessage>
}
