/*
 * Holds one exchange-rate quote read from JSON by Gson, with snake_case keys mapped through
 * SerializedName.
 */
package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * Parcelize generates the Parcelable code; dayRatio is the only numeric field, and the other quote
 * values stay strings.
 */
@Parcelize
data class ExchangeRate(
    @SerializedName("target_name")
    val targetName: String,
    @SerializedName("currency_symbol")
    val currencySymbol: String,
    val currency: String,
    val latest: String,
    val datetime: String,
    @SerializedName("day_ratio")
    val dayRatio: BigDecimal,
    val bid: String,
    val ask: String
) : StockPriceWrapper
