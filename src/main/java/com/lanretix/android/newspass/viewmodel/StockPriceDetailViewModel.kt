/*
 * Bindable stock detail state: an indicator flag starting false and an optional error.
 */
package com.lanretix.android.newspass.viewmodel

import androidx.databinding.ObservableField

class StockPriceDetailViewModel {
    val indicatorVisibility = ObservableField<Boolean>(false)
    val error = ObservableField<ErrorViewModel>()
}
