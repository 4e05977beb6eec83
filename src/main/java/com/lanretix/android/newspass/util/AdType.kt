/*
 * Enumerates seven ad source types as lowercase constants.
 */
package com.lanretix.android.newspass.util

enum class AdType {
    branodex,
    ad_generation,
    google,
    five,
    criteo,
    header_movie,
    header_pannel
}
