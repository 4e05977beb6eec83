/*
 * Parcelable holder of a single enabled flag, passable through Android Bundles.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Virus(
        val enabled: Boolean
) : Parcelable
