/*
 * Serializable label-value pair for one feedback reason; both fields are required when decoded.
 */
package com.branodex.ads.sdk.android

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackReason(
    val label: String,
    val value: String
)
