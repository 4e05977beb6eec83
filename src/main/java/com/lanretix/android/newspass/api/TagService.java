/*
 * Declares one parameterless Retrofit GET that fetches recommended tags as a TagsList.
 */
package com.lanretix.android.newspass.api;

import com.lanretix.android.newspass.model.TagsList;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface TagService {
	@GET("v1/tags/recommend")
	Observable<TagsList> getRecommended();
}
