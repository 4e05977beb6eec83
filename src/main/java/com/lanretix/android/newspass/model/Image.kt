/*
 * Image address with its width and height, Parcelable for passing between Android components.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Image(
    val url: String,
    val width: Int,
    val height: Int
) : Parcelable
