/*
 * Enumerates three ad image sizes, with lowercase constant names.
 */
package com.lanretix.android.newspass.util

enum class AdImageSize {
    small,
    medium,
    large
}
