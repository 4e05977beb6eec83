/*
 * Gson fills tab_id and position; keys missing from the JSON stay 0.
 */
package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName

data class AdPositionAndTabId(
    @SerializedName("tab_id")
    val tabId: Int = 0,
    @SerializedName("position")
    val position: Int = 0
)
