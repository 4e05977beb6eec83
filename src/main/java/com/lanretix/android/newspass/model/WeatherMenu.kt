/*
 * Parcelable model for one menu entry, holding nullable text, url and thumb strings.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WeatherMenu(
        val text: String?,
        val url: String?,
        val thumb : String?
) : Parcelable
