/*
 * Runs one mediation round: the highest-scoring ad units bid in parallel, then each result is
 * logged and handled. Successful ads go into bidPool, and units that fail are dropped from
 * adUnits. The running flag is then cleared and the work is handed back to startMediation.
 */
package com.branodex.ads.sdk.android

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun mediationCoroutine(context: Context, placement: BranodexAdsService.IMarkPlacement, versionCode: Long) = coroutineScope {
    BranodexAdsService.debugLog(BranodexAdsService::class.java.simpleName, "start mediation: " + BranodexAdsService.adUnits.map { Triple(it.type, it.adUnitId, it.score) })
    // Only the top mediationPoolCount units by score bid; with scores 5, 3 and 9 and a pool count
    // of 2, units 9 and 5 bid and unit 3 does not.
    BranodexAdsService.adUnits.sortedByDescending { it.score }.take(BranodexAdsService.mediationPoolCount).map { ssp ->
        async(Dispatchers.Default) {
            mediationBidCoroutine(context, placement, versionCode, ssp)
        }
    }.awaitAll().forEach { (response, requestId) ->
        if (response != null) {
            BranodexAdsService.debugLog(BranodexAdsService::class.java.simpleName, "finish mediation result: " + response.result + " ssp: " + response.result.ssp.type + " score: " + response.result.ssp.score + " adUnitId: " + response.result.ssp.adUnitId)
            BranodexAdsService.sendResponseLog(response.result, (response.endTime - response.startTime).toFloat(), requestId, (response.result as? SspAdProvider.BidResult.Success)?.ad.let { it as? Ad.SspAd }?.impressionId)
            if (response.result is SspAdProvider.BidResult.Success) {
                BranodexAdsService.bidPool.offer((response.result as SspAdProvider.BidResult.Success).ad)
            } else if (response.result is SspAdProvider.BidResult.Failure) {
                // Removing a failed unit keeps it out of later rounds, and the list is reassigned
                // while holding a lock.
                synchronized(BranodexAdsService.adUnits) {
                    BranodexAdsService.adUnits = BranodexAdsService.adUnits.minus(response.result.ssp)
                }
            }
        }
    }
    BranodexAdsService.debugLog(BranodexAdsService::class.java.simpleName, "finish mediation" + " adUnitsCount: " + BranodexAdsService.adUnits.size + " sspCount: " + BranodexAdsService.bidPool.size())
    // The flag is cleared before startMediation is called with the same arguments.
    BranodexAdsService.mediationRunning.set(false)
    BranodexAdsService.startMediation(context, placement, versionCode)
}
