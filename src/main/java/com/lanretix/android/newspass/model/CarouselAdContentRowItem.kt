/*
 * Pairs a carousel ad with its placement ids, link, list position and a caption string to form one
 * content row.
 */
package com.lanretix.android.newspass.model

import com.branodex.ads.sdk.android.Ad

data class CarouselAdContentRowItem(
    val id : Long,
    val carouselAd: Ad.BranodexCarouselAd,
    val placement : Int,
    val superMediationPlacement: Int? = null,
    val url: String,
    val listPlacement: Int,
    val maxLengthCaption : String
)
