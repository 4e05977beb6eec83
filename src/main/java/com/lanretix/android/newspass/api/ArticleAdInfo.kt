/*
 * Holds ad area and display strings that Gson fills from the matching JSON keys.
 */
package com.lanretix.android.newspass.api

import com.google.gson.annotations.SerializedName

data class ArticleAdInfo(
        @SerializedName("area") val area: String,
        @SerializedName("display") val display: String
)
