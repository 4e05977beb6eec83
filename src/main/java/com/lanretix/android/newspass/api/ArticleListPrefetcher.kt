/*
 * Fetches one page of a tab's article list and memoizes it per tab id and page token, delivering
 * results on the Android main thread. A fetch checks the finished-page map first, then the
 * in-flight map, and only then builds a new request that registers itself as in flight and stores
 * its page when it emits. Both maps live in the shared singleton, and clearCache empties both
 * together.
 */
package com.lanretix.android.newspass.api

import androidx.core.util.Pair
import com.lanretix.android.newspass.model.ArticlesList
import com.lanretix.android.newspass.util.AreaTabUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * ArticleListのプリフェッチを行います。
 */
class ArticleListPrefetcher {

    /**
     * Requests that have been started; an entry stays after success, and only an error or
     * clearCache removes it.
     */
    private val pendingRequests = HashMap<Pair<Int, String>, Observable<ArticlesList>>()
    /**
     * Finished pages under the same key; a hit returns at once with no network call.
     */
    private val articlesCache = HashMap<Pair<Int, String>, ArticlesList>()

    companion object {
        @JvmField
        val instance: ArticleListPrefetcher = ArticleListPrefetcher()

        @JvmStatic
        fun getInstance() = instance

        // Page size sent as num on each tab request.
        const val articlesNum = 20
    }

    /**
     * キャッシュを削除します。
     */
    fun clearCache() {
        pendingRequests.clear()
        articlesCache.clear()
    }

    fun fetch(tabId: Int, nextPageToken: String, latlon: String?, conversionParam: String?, feedId: Int?): Observable<ArticlesList> {
        // For tab 3 and token "abc" the key is (3, "abc"); another token is another page with its
        // own entries.
        val key = Pair.create(tabId, nextPageToken)
        val cache = articlesCache[key]

        if (cache != null) {
            return Observable.just(cache)
        }

        val pendingRequest = pendingRequests[key]

        if (pendingRequest != null) {
            // Joins the request for this page that is already in flight; observeOn is applied
            // again because the stored observable carries no scheduler.
            return pendingRequest.observeOn(AndroidSchedulers.mainThread())
        }

        // Only the first area city is sent; with no cities, cityId is null and Retrofit leaves
        // city_id out.
        val city = AreaTabUtil.areaTabCityList.firstOrNull()
        val cityId = city?.id

        // cache replays the single response, or an error, to every subscriber, so joined callers
        // share one network call until clearCache; a failed request is dropped so a later fetch
        // starts a new one.
        val request = NewspassRestAdapter
            .articlesService
            .flatMap { service ->
                service.getTab(
                    tabID = tabId,
                    num = articlesNum,
                    nextPageToken = nextPageToken,
                    cityId = cityId,
                    latlon = latlon,
                    conversionParam = conversionParam,
                    feedId = feedId
                )
            }
            .doOnError {
                // Placed before cache, so it runs once per failed network call, not once per
                // subscriber.
                pendingRequests.remove(key)
            }
            .cacheWithInitialCapacity(1)
            .doOnNext {
                // Placed after cache, so it runs for every subscriber, writing the same page under
                // the same key again.
                articlesCache[key] = it
            }

        // cache starts the network call only on its first subscription, so nothing is fetched
        // until a caller subscribes.
        pendingRequests[key] = request

        return request.observeOn(AndroidSchedulers.mainThread())
    }
}
