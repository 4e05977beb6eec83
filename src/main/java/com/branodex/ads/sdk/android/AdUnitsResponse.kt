/*
 * Serializable wrapper holding the list of SSP entries from an ad-units response.
 */
package com.branodex.ads.sdk.android

import kotlinx.serialization.Serializable

@Serializable
internal data class AdUnitsResponse(
    val ssp: List<BranodexAdsResponse.Ssp>
)
