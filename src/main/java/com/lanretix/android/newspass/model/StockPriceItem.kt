/*
 * Pairs a content_type string with a list of stock price entries, exposed as a ContentWrapper.
 */
package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName

data class StockPriceItem(
    @SerializedName(value = "content_type")
    val contentType: String,
    val content: ArrayList<StockPriceWrapper>
) : ContentWrapper
