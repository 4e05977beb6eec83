/*
 * Retrofit interface for the ad endpoints. One GET fetches an AdList keyed by user, join date,
 * frame, tab frame and media ids. Two form-encoded POSTs report an impression and a click for a
 * bid. Each returns an RxJava Observable of AdList.
 */
package com.lanretix.android.newspass.api;

import com.lanretix.android.newspass.model.AdList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AdService {
    @GET("/v1/np/list/bid")
    public Observable<AdList> getAds(
            @Query("user_id") String userId,
            @Query("join_date") String joinDate,
            @Query("frame_id") String frameId,
            @Query("tab_frame_id") String tabFrameId,
            @Query("media_id") String mediaId
    );

    /**
     * The fields go out as a form-encoded body, and the ad is identified by bid_id and imp_id.
     */
    @FormUrlEncoded
    @POST("/v1/impression")
    public Observable<AdList> notifyImp(
            @Field("bid_id") String bidId,
            @Field("imp_id") String impId,
            @Field("media_id") String mediaId,
            @Field("frame_id") String frameId,
            @Field("tab_frame_id") String tabFrameId
    );

    /**
     * The click report sends the same fields as the impression, plus click_id.
     */
    @FormUrlEncoded
    @POST("/v1/click")
    public Observable<AdList> notifyClick(
            @Field("bid_id") String bidId,
            @Field("imp_id") String impId,
            @Field("media_id") String mediaId,
            @Field("frame_id") String frameId,
            @Field("tab_frame_id") String tabFrameId,
            @Field("click_id") String clickId
    );
}
