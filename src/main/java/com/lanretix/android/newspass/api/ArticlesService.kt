/*
 * Retrofit declaration of the article endpoints, each returning an RxJava Observable that performs
 * the GET when subscribed. List calls give an ArticlesList and single lookups an Article; paged
 * calls take a next_page_token.
 */
package com.lanretix.android.newspass.api

import com.lanretix.android.newspass.model.Article
import com.lanretix.android.newspass.model.ArticlesList
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticlesService {

    @GET("/v1/articles")
    fun getArticles(@Query("ids") articleIDs: String?): Observable<ArticlesList>

    /**
     * Only tabID is required; defaulted nulls are dropped from the query, so callers pass named
     * arguments.
     */
    @GET("/v1/tab/{tab}")
    fun getTab(
        @Path("tab") tabID: Int?,
        @Query("num") num: Int? = null,
        @Query("next_page_token") nextPageToken: String? = null,
        @Query("city_id") cityId: Int? = null,
        @Query("latlon") latlon: String? = null,
        @Query("conversion_param") conversionParam: String? = null,
        @Query("feed_id") feedId: Int? = null
    ): Observable<ArticlesList>

    @GET("/v1/follows/articles")
    fun getFollowArticles(@Query("next_page_token") nextPageToken: String?): Observable<ArticlesList>

    @GET("/v1/article/{article_id}")
    fun getByID(@Path("article_id") articleID: Long?): Observable<Article>

    /**
     * Same path shape as getByID, except the segment is a share code string instead of a numeric
     * id.
     */
    @GET("/v1/article/{shareCode}")
    fun getByShareCode(@Path("shareCode") shareCode: String?): Observable<Article>

    @GET("/v1/articles/search")
    fun getByQuery(@Query("query") query: String?,
                   @Query("next_page_token") nextPageToken: String?): Observable<ArticlesList>

    @GET("/v1/feed/{feed}/articles")
    fun getFeedArticles(@Path("feed") feedID: Int?, @Query("next_page_token") nextPageToken: String?): Observable<ArticlesList>

}
