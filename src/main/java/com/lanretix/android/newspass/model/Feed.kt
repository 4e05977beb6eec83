package com.lanretix.android.newspass.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A media feed. isSelected marks the feed chosen in a feed list; the server does not send it.
 */
@Parcelize
class Feed(
    @JvmField var id: Int? = null,
    @JvmField var title: String? = null,
    @JvmField var description: String? = null,
    @JvmField var image_url: String? = null,
    var isSelected: Boolean = false
) : Parcelable
