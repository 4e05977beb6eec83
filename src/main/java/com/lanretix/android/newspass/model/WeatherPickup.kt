/*
 * Parcelable model for a titled pickup section with an optional PickupContents list.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WeatherPickup(
        val title: String?,
        val contents: List<PickupContents>?
) : Parcelable
