/*
 * Wraps a plain list of stock price entries with no content type.
 */
package com.lanretix.android.newspass.model

data class StockPriceItems(
    val items: ArrayList<StockPriceWrapper>
)
