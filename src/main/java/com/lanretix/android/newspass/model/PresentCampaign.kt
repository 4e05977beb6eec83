/*
 * Gson model of a present campaign; keys left out give empty strings and a termId of 0.
 */
package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName

data class PresentCampaign(
    @SerializedName("banner_type") val bannerType: String = "",
    @SerializedName("content_url") val contentUrl: String = "",
    @SerializedName("term_id") val termId: Int = 0
)
