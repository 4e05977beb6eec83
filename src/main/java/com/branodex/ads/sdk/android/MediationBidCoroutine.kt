/*
 * Starts one mediation bid for an Ssp entry and returns the bid result, null when no provider
 * exists for its type and format, paired with a fresh request id.
 */
package com.branodex.ads.sdk.android

import android.content.Context
import java.util.UUID

/**
 * One feed bid; the returned id matches the bid's request log with its response log.
 */
internal suspend fun mediationBidCoroutine(
    context: Context,
    placement: BranodexAdsService.IMarkPlacement,
    versionCode: Long,
    ssp: BranodexAdsResponse.Ssp
): Pair<BranodexAdsService.V3SspBidResponse?, String> {
    // Created before the provider, so the request log that the provider's listener sends carries
    // this same id.
    val requestId = (UUID.randomUUID().toString())
    val provider = BranodexAdsService.createAdProvider(context, placement, versionCode) { ssp ->
        BranodexAdsService.sendRequestLog(ssp, requestId)
    }.invoke(ssp.type, ssp.format)
    BranodexAdsService.debugLog(
        BranodexAdsService::class.java.simpleName,
        "start mediation ssp: " + ssp.type + " score: " + ssp.score + " adUnitId: " + ssp.adUnitId
    )
    return provider?.let {
        BranodexAdsService.bid(it, ssp.adUnitId, ssp)
    } to requestId
}
