/*
 * Holds either a real Ad with its list position or an empty default slot with no Ad.
 */
package com.lanretix.android.newspass.model

class AdWrapper {

    val ad: Ad?
    var isDefault: Boolean = false
    var adId: Long = 0
    var position: Int = 0

    constructor(ad: Ad) {
        this.ad = ad
        isDefault = false
        position = ad.placement.toInt()
    }

    /**
     * Position stays 0 here, since there is no placement to read.
     */
    constructor() {
        ad = null
        isDefault = true
    }

    override fun toString(): String {
        return ("AdWrapper{"
                + "ad=" + ad
                + ", position=" + position
                + '}'.toString())
    }
}
