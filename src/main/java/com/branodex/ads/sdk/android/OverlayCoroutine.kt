/*
 * Runs one overlay mediation round, which is the overlay counterpart of mediationCoroutine. The
 * top overlay units bid in parallel, and each result is then logged. Successful ads go into
 * overlayBidPool, and units that fail are removed from overlayAdUnits. The overlay running flag is
 * then cleared and startOverlayMediation is called. The pool size is passed in as a parameter, so
 * the restart uses the same count.
 */
package com.branodex.ads.sdk.android

import android.content.Context
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun overlayCoroutine(overlayMediationPoolCount: Int, context: Context, placement: BranodexAdsService.IMarkPlacement, versionCode: Long) = coroutineScope {
    BranodexAdsService.debugLog(BranodexAdsService::class.java.simpleName, "start overlay mediation: " + BranodexAdsService.overlayAdUnits.map { Triple(it.type, it.adUnitId, it.score) })
    // Units are sorted by descending score and only the first overlayMediationPoolCount of them
    // bid. A count of zero or less launches no bids.
    BranodexAdsService.overlayAdUnits.sortedByDescending { it.score }.take(overlayMediationPoolCount).map { ssp ->
        async(Dispatchers.Default) {
            // Each bid gets its own random id, which ties its request log to its response log.
            val requestId = (UUID.randomUUID().toString())
            val provider = BranodexAdsService.createAdProvider(context, placement, versionCode) { ssp ->
                BranodexAdsService.sendRequestLog(ssp, requestId)
            }.invoke(ssp.type, ssp.format)
            BranodexAdsService.debugLog(BranodexAdsService::class.java.simpleName, "start overlay mediation ssp: " + ssp.type + " score: " + ssp.score + " adUnitId: " + ssp.adUnitId)
            // If the factory returns no provider, this bid yields a null response.
            provider?.let {
                BranodexAdsService.bid(it, ssp.adUnitId, ssp)
            } to requestId
        }
    }.awaitAll().forEach { (response, requestId) ->
        if (response != null) {
            BranodexAdsService.debugLog(BranodexAdsService::class.java.simpleName, "finish mediation result: " + response.result + " ssp: " + response.result.ssp.type + " score: " + response.result.ssp.score + " adUnitId: " + response.result.ssp.adUnitId)
            BranodexAdsService.sendResponseLog(response.result, (response.endTime - response.startTime).toFloat(), requestId, (response.result as? SspAdProvider.BidResult.Success)?.ad.let { it as? Ad.SspAd }?.impressionId)
            if (response.result is SspAdProvider.BidResult.Success) {
                BranodexAdsService.overlayBidPool.offer((response.result as SspAdProvider.BidResult.Success).ad)
            } else if (response.result is SspAdProvider.BidResult.Failure) {
                // Dropping a failed unit stops later overlay rounds from asking it again.
                synchronized(BranodexAdsService.overlayAdUnits) {
                    BranodexAdsService.overlayAdUnits = BranodexAdsService.overlayAdUnits.minus(response.result.ssp)
                }
            }
        }
    }
    BranodexAdsService.debugLog(BranodexAdsService::class.java.simpleName, "finish overlay mediation" + " adUnitsCount: " + BranodexAdsService.adUnits.size + " sspCount: " + BranodexAdsService.bidPool.size())
    BranodexAdsService.overlayMediationRunning.set(false)
    // The same pool count is passed on, so the next overlay round uses the same pool size.
    BranodexAdsService.startOverlayMediation(context, placement, versionCode, overlayMediationPoolCount)
}
