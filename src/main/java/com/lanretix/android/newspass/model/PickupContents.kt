package com.lanretix.android.newspass.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
** PickupContents model
* */
@Parcelize
data class PickupContents(
        val title: String?,
        val thumb: String?,
        val comment: String?,
        val btn: String?,
        val url: String?
) : Parcelable
