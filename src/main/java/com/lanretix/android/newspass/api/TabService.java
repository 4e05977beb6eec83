/*
 * Declares Retrofit calls that list all tabs, read the user's selected tab order and save a new
 * order.
 */
package com.lanretix.android.newspass.api;

import com.lanretix.android.newspass.model.ResponseMessage;
import com.lanretix.android.newspass.model.TabsList;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TabService {
    @GET("/v1/tab")
    Observable<TabsList> getAllTabs();

    @GET("/v1/tab/order")
    Observable<TabsList> getSelectedTabs();

    /**
     * Form-encoded POST; tab_ids goes out as one string field, formatted by the caller.
     */
    @FormUrlEncoded
    @POST("/v1/tab/order")
    Observable<ResponseMessage> postSelectedTabs(@Field("tab_ids") String tabIds);
}
