/*
 * Serializable holder for a list of ad unit ids, read from the ad_unit_ids field.
 */
package com.branodex.ads.sdk.android

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class Criteo(
    @SerialName("ad_unit_ids") val adUnitIds: List<String>
)
