/*
 * Retrofit declaration of a single POST with no body that returns an Omikuji result.
 */
package com.lanretix.android.newspass.api

import com.lanretix.android.newspass.model.Omikuji
import io.reactivex.Observable
import retrofit2.http.POST

interface OmikujiService {

    /**
     * おみくじ結果を取得します。
     */
    @POST("/v1/auid/omikuji/lottery")
    fun drawOmikuji(): Observable<Omikuji>

}
