/*
 * Serializable pair of BranodexAdsResponse.Ssp Type and Format values.
 */
package com.branodex.ads.sdk.android

import kotlinx.serialization.Serializable

@Serializable
data class SspType(
    val type: BranodexAdsResponse.Ssp.Type,
    val format: BranodexAdsResponse.Ssp.Format,
)
