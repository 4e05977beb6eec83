/*
 * Builds a "wallet_impression" event whose data map holds only the location, which is stored even
 * when null.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class PointRewardImpressionLog(
    location: String?,
) : Puree() {
    @SerializedName("action")
    private val action: String = "wallet_impression"

    @SerializedName("data")
    private val data: HashMap<String, Any?> = HashMap()

    init {
        data["location"] = location
    }
}
