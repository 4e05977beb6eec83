/*
 * Holds bindable stock price and exchange rate data, plus the day-change text and colour for each.
 * The setters sort a nullable BigDecimal ratio by sign: negatives keep their own minus sign,
 * positives get a leading plus, and zero or null shows a dash in the base font colour.
 */
package com.lanretix.android.newspass.viewmodel

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.model.ExchangeRate
import com.lanretix.android.newspass.model.StockPrice
import java.math.BigDecimal

class StockPriceViewModel {
    val stockPrice = ObservableField<StockPrice>()
    val stockDayRatio = ObservableField<String>()
    val stockDayRatioColor = ObservableField<Int>()
    val exchangeRate = ObservableField<ExchangeRate>()
    val exchangeDayRatio = ObservableField<String>()
    val exchangeDayRatioColor = ObservableField<Int>()

    fun setStockDayRatio(dayRatio: BigDecimal?) {
        stockDayRatio.set(when {
            // compareTo ignores scale, so 0.00 counts as zero. For example, -1.25 gives "-1.25",
            // 0.50 gives "+0.50", and 0 or null gives "-".
            dayRatio != null && dayRatio.compareTo(BigDecimal(0)) == -1 -> dayRatio.toString()
            dayRatio != null && dayRatio.compareTo(BigDecimal(0)) == 1 -> "+$dayRatio"
            else -> "-"
        })
    }

    fun setExchangeDayRatio(dayRatio: BigDecimal?) {
        exchangeDayRatio.set(when {
            dayRatio != null && dayRatio.compareTo(BigDecimal(0)) == -1 -> dayRatio.toString()
            dayRatio != null && dayRatio.compareTo(BigDecimal(0)) == 1 -> "+$dayRatio"
            else -> "-"
        })
    }

    fun setStockDayRatioColor(context: Context?, dayRatio: BigDecimal?) {
        // Without a context no colour can be resolved, so the previous colour is kept.
        if (context == null) {
            return
        }
        stockDayRatioColor.set(ContextCompat.getColor(context, when {
            dayRatio != null && dayRatio.compareTo(BigDecimal(0)) == -1 -> R.color.stock_minus_ratio
            dayRatio != null && dayRatio.compareTo(BigDecimal(0)) == 1 -> R.color.stock_plus_ratio
            else -> R.color.font_base
        }))
    }

    fun setExchangeDayRatioColor(context: Context?, dayRatio: BigDecimal?) {
        if (context == null) {
            return
        }
        // Uses the same sign test as the stock colour: minus colour below zero, plus colour above,
        // and base font colour for zero or null.
        exchangeDayRatioColor.set(ContextCompat.getColor(context, when {
            dayRatio != null && dayRatio.compareTo(BigDecimal(0)) == -1 -> R.color.stock_minus_ratio
            dayRatio != null && dayRatio.compareTo(BigDecimal(0)) == 1 -> R.color.stock_plus_ratio
            else -> R.color.font_base
        }))
    }
}
