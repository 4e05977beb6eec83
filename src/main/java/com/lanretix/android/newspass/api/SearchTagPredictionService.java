/*
 * Declares the Retrofit GET that sends the typed query and receives predicted tags as a TagsList.
 */
package com.lanretix.android.newspass.api;

import com.lanretix.android.newspass.model.TagsList;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchTagPredictionService {
    @GET("v1/tags/predict")
    Observable<TagsList> getPrediction(@Query("query") final String query_);
}
