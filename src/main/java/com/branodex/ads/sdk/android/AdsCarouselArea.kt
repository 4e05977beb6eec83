/*
 * Carousel regions, each tied to the string id that names it.
 */
package com.branodex.ads.sdk.android

enum class AdsCarouselArea(val id: String) {
    CtaText("cta_text"),
    Image("image"),
    Text("text")
}
