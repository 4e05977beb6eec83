/*
 * Retrofit interface for the data reward feature: a POST with no body enrols the user, and a GET
 * returns the current DataReward, both as Observables.
 */
package com.lanretix.android.newspass.api;

import com.lanretix.android.newspass.model.DataReward;
import com.lanretix.android.newspass.model.ResponseMessage;

import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface DataRewardService {
    @POST("/v1/auid/datareward/entry")
    public Observable<ResponseMessage> entry();

    @GET("/v1/auid/datareward/status")
    public Observable<DataReward> getStatus();
}
