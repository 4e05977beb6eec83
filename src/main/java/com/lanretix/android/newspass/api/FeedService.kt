/*
 * Retrofit declaration of the feed endpoints: recommended, popular, category-filtered and searched
 * feeds come back as FeedsList, and the categories as FeedCategoriesList. Only popular and search
 * are paged by next_page_token, and only search also takes a page size. Any null query argument is
 * left out of the request.
 */
package com.lanretix.android.newspass.api

import com.lanretix.android.newspass.model.FeedCategoriesList
import com.lanretix.android.newspass.model.FeedsList
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface FeedService {

    /**
     * 推薦フィード一覧を取得します。
     */
    @GET("/v1/feeds/recommend")
    fun getRecommended(): Observable<FeedsList>

    /**
     * 人気フィード一覧を取得します。
     */
    @GET("/v1/feeds/popular")
    fun getPopular(@Query("next_page_token") nextPageToken: String?): Observable<FeedsList>

    /**
     * カテゴリで絞ったフィード一覧を取得します。
     */
    @GET("/v1/feeds")
    fun getFeeds(@Query("category_id") categoryID: Int?): Observable<FeedsList>

    /**
     * フィードカテゴリ一覧を取得します。
     */
    @GET("/v1/feed_categories")
    fun getCategories(): Observable<FeedCategoriesList>

    /**
     * フィードを検索します。
     */
    @GET("/v1/feeds/search")
    fun search(@Query("query") query: String?,
               @Query("num") num: Int?,
               @Query("next_page_token") nextPageToken: String?): Observable<FeedsList>
}
