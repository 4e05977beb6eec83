/*
 * Autoplay choices, each mapped to an integer parameter from 1 to 3.
 */
package com.branodex.ads.sdk.android

enum class AutoPlaySettingType(val param: Int) {
    ALL(1),
    ONLY_WIFI(2),
    OFF(3)
}
