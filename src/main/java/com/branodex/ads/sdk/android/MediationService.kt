/*
 * Bids against a pool of SSP configurations in ssps that shrinks as it is used. Each public call
 * queues work on backgroundWorkExecutor. That work picks SSPs, bids each one through the provider
 * for its type and format, and then removes the picked ones so later calls skip them. Every bid
 * ends in one callback that carries its BidResult and the elapsed milliseconds.
 */
package com.branodex.ads.sdk.android

import com.branodex.ads.sdk.android.BranodexAdsResponse.Ssp

class MediationService internal constructor(
    private val logger: (tag: String, message: String) -> Unit,
    private var ssps: List<BranodexAdsResponse.Ssp>,
    private val backgroundWorkExecutor: (runnable: Runnable) -> Unit,
    private val adProviders: (type: Ssp.Type, format: Ssp.Format) -> SspAdProvider?,
) {
    /**
     * Highest score first: scores 0.2, 0.9, 0.5 with count 2 bid 0.9 and 0.5 and keep 0.2. A
     * negative count makes take throw.
     */
    private fun prefetchTask(count: Int, callback: (SspAdProvider.BidResult, Float) -> Unit) {
        val sortedSsps = ssps.sortedByDescending { it.score }
        val targetSsps = sortedSsps.take(count)
        targetSsps.forEach { ssp ->
            bidSsp(ssp, callback)
        }
        ssps = sortedSsps.drop(count)
    }

    fun prefetchSspAds(
        count: Int,
        callback: (SspAdProvider.BidResult, Float) -> Unit,
    ) {
        backgroundWorkExecutor { prefetchTask(count, callback) }
    }

    /**
     * Time runs from dispatch to the provider's result. Because bid returns Unit, the fallback
     * runs only when no provider exists for the type and format.
     */
    private fun bidSsp(
        ssp: Ssp,
        callback: (SspAdProvider.BidResult, Float) -> Unit,
    ) {
        val beforeTime = System.currentTimeMillis()
        adProviders(ssp.type, ssp.format)?.bid(ssp.adUnitId, ssp) { bidResult ->

            val elapsedTime = System.currentTimeMillis() - beforeTime
            val mediationServiceTag = "MediationService(${Thread.currentThread().name})"
            when (bidResult) {
                is SspAdProvider.BidResult.Success -> {
                    // The callback fires before logging, on whatever thread the provider calls
                    // back on.
                    callback(bidResult, elapsedTime.toFloat())
                    logger(
                        mediationServiceTag,
                        "successfully bidden to $ssp. ad: ${bidResult.ad}",
                    )
                }
                is SspAdProvider.BidResult.Failure -> {
                    callback(bidResult, elapsedTime.toFloat())
                    logger(
                        mediationServiceTag,
                        "error: $bidResult",
                    )
                    bidResult.throwable.printStackTrace()
                }
            }
        } ?: kotlin.run {
            val elapsedTime = System.currentTimeMillis() - beforeTime
            callback(
                SspAdProvider.BidResult.Failure(
                    ssp,
                    Throwable("AdProvider is null"),
                ),
                elapsedTime.toFloat(),
            )
        }
    }

    /**
     * Bids entries with score >= minScore in pool order: minScore 0.5 over 0.7, 0.3, 0.5 bids 0.7
     * and 0.5 and keeps 0.3.
     */
    private fun findMediationTargets(
        minScore: Float,
        callback: (SspAdProvider.BidResult, Float) -> Unit,
    ) {
        val groupedResult = ssps.groupBy { it.score >= minScore }
        logger(
            "MediationService(${Thread.currentThread().name})",
            "successfully found mediation target. target: ${groupedResult[true]}, pend: ${groupedResult[false]}",
        )
        groupedResult[true]?.forEach { ssp ->
            bidSsp(ssp, callback)
        }
        // If every entry qualifies, the false group is absent and the pool empties.
        ssps = groupedResult[false] ?: listOf()
    }

    fun startMediation(
        minScore: Float,
        callback: (SspAdProvider.BidResult, Float) -> Unit,
    ) {
        logger(
            "MediationService(${Thread.currentThread().name})",
            "starting mediation",
        )
        logger(
            "MediationService(${Thread.currentThread().name})",
            "starting to find mediation target. minScore: $minScore",
        )
        backgroundWorkExecutor { findMediationTargets(minScore, callback) }
    }
}
