/*
 * Retrofit declaration of the point reward endpoints: one GET for the current state and three
 * POSTs with no body for entry, marking as read and the lottery. Entry and read answer with a
 * ResponseMessage, the lottery with a Lottery.
 */
package com.lanretix.android.newspass.api

import com.lanretix.android.newspass.model.Lottery
import com.lanretix.android.newspass.model.PointReward
import com.lanretix.android.newspass.model.ResponseMessage
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST

interface PointRewardService {

    /**
     * PointReward情報を取得します。
     */
    @GET("/v1/auid/video_pointreward")
    fun get(): Observable<PointReward>

    /**
     * PointRewardのエントリー処理を行います。
     */
    @POST("/v1/auid/video_pointreward/entry")
    fun entry(): Observable<ResponseMessage>

    /**
     * PointRewardの既読処理を行います。
     */
    @POST("/v1/auid/video_pointreward/read")
    fun read(): Observable<ResponseMessage>

    /**
     * PointRewardの抽選処理を行います。
     */
    @POST("/v1/auid/video_pointreward/lottery")
    fun postLottery(): Observable<Lottery>
}
