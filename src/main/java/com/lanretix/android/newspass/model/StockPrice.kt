/*
 * Holds one stock quote parsed by Gson, with snake_case JSON keys mapped through SerializedName
 * and every price field except dayRatio kept as a string.
 */
package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code that StockPriceWrapper requires, and dayRatio as
 * BigDecimal keeps the ratio an exact decimal.
 */
@Parcelize
data class StockPrice(
    @SerializedName("target_name")
    val targetName: String,
    @SerializedName("currency_symbol")
    val currencySymbol: String,
    val market: String,
    val latest: String,
    val datetime: String,
    @SerializedName("day_ratio")
    val dayRatio: BigDecimal,
    val open: String,
    val high: String,
    val low: String,
    @SerializedName("disclaimer_page_url")
    val disclaimerPageUrl: String,
    val source: String
) : StockPriceWrapper
