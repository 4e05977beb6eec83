package com.lanretix.android.newspass.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * An article image; url may be missing.
 */
@Parcelize
data class Thumbnail(
    val url: String?
) : Parcelable
