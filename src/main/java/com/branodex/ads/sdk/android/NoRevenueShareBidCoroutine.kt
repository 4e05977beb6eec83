/*
 * Makes one bid for a single ssp entry and returns the bid response paired with a new request id.
 */
package com.branodex.ads.sdk.android

import android.content.Context
import java.util.UUID

internal suspend fun noRevenueShareBidCoroutine(
    context: Context,
    placement: BranodexAdsService.IMarkPlacement,
    versionCode: Long,
    ssp: BranodexAdsResponse.Ssp
): Pair<BranodexAdsService.V3SspBidResponse?, String> {
    // The same id is used for the request log here and for the caller's response log, which links
    // the two.
    val requestId = (UUID.randomUUID().toString())
    // The factory is called with the ssp type and format and may return null.
    val provider = BranodexAdsService.createAdProvider(context, placement, versionCode) { ssp ->
        BranodexAdsService.sendRequestLog(
            ssp,
            requestId
        )
    }.invoke(ssp.type, ssp.format)
    BranodexAdsService.debugLog(
        BranodexAdsService::class.java.simpleName,
        "(NoRevenueShare) start overlay mediation ssp: " + ssp.type + " score: " + ssp.score + " adUnitId: " + ssp.adUnitId
    )
    // With no provider, the response is null but the request id is still returned.
    return provider?.let {
        BranodexAdsService.bid(it, ssp.adUnitId, ssp)
    } to requestId
}
