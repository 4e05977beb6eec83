package com.lanretix.android.newspass.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
** PinPointWeather model
* */
@Parcelize
data class PinPointWeather(
    val url: String?
) : Parcelable
