/*
 * Resumes a suspended bid request with the SSP bid result, wrapped together with the request start
 * time and the time this callback runs.
 */
package com.branodex.ads.sdk.android

import android.util.Log
import kotlin.coroutines.Continuation

private class BidResponseCallback(
    private val continuation: Continuation<BranodexAdsService.V3SspBidResponse>,
    private val startTime: Long,
    private val adUnit: String
) : (SspAdProvider.BidResult) -> Unit {

    override fun invoke(it: SspAdProvider.BidResult) {
        try {
            continuation.resumeWith(
                Result.success(
                    BranodexAdsService.V3SspBidResponse(
                        startTime,
                        System.currentTimeMillis(),
                        it
                    )
                )
            )
        } catch (exception: IllegalStateException) {
            // 例外はログに記録して処理を続ける
            Log.e(
                "BranodexAdsService",
                "SspAdProvider.bid(adUnit=${adUnit}) IllegalStateException : ${exception.cause} message = ${exception.message}"
            )
        }
    }
}
