/*
 * Mirrors one web view cell record decoded from JSON; SerializedName binds snake_case keys such as
 * display_url to camelCase properties.
 */
package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName

data class WebViewCell(
    val id: Int,
    val title: String,
    @SerializedName("display_url") val displayUrl: String,
    @SerializedName("content_url") val contentUrl: String,
    @SerializedName("max_width") val maxWidth: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("tab_id") val tabId: Int,
    @SerializedName("position") val position: Int,
    @SerializedName("color_code") val colorCode: String,
    @SerializedName("color_code_for_dark_mode") val colorCodeForDarkMode: String
)
