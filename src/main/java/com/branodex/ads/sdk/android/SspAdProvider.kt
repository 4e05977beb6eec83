/*
 * Contract for SSP bidders: bid reports its outcome through a callback instead of a return value,
 * as a Success holding the ad or a Failure holding the error.
 */
package com.branodex.ads.sdk.android

import com.branodex.ads.sdk.android.BranodexAdsResponse.Ssp

interface SspAdProvider {

    fun bid(
        adUnitId: String,
        ssp: Ssp,
        callback: Function1<BidResult, Unit>,
    )

    sealed class BidResult {
        abstract val ssp: Ssp

        // Success encodes as 1 and Failure as 0.
        abstract fun toTinyInt(): Int

        data class Success(override val ssp: Ssp, val ad: Ad) : BidResult() {
            override fun toTinyInt(): Int = 1
        }

        data class Failure(override val ssp: Ssp, val throwable: Throwable) : BidResult() {
            override fun toTinyInt(): Int = 0
        }
    }
}
