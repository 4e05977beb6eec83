/*
 * compareValues(b, a) swaps the operands, so a score of 9 sorts before 5.
 */
package com.branodex.ads.sdk.android

// Orders by score, highest first.
class NoRevenueShareScoreComparator<T : Any?> : Comparator<BranodexAdsResponse.Ssp> {
    override fun compare(a: BranodexAdsResponse.Ssp, b: BranodexAdsResponse.Ssp): Int {
        return compareValues(b.score, a.score)
    }
}
