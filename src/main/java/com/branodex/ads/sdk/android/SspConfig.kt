/*
 * Serializable configuration holding one Criteo value, decoded through kotlinx.serialization.
 */
package com.branodex.ads.sdk.android

import kotlinx.serialization.Serializable

@Serializable
internal data class SspConfig(
    val criteo: Criteo,
)
