/*
 * A lighter carousel ad row whose placement stays mutable after construction.
 */
package com.lanretix.android.newspass.model

import com.branodex.ads.sdk.android.Ad

data class CarouselAdRowItem(
    val ad: Ad.BranodexCarouselAd?,
    var placement: Int?,
    val location: String?
)
