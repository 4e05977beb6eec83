/*
 * Records an "ad_impression_null" event holding the location, placement and pull count of a slot;
 * all three are required and non-null.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class AdImpressionNullLog(location: String, placement: Int, pullCount: Int) : Puree() {

    @SerializedName("action")
    private var action = "ad_impression_null"

    @SerializedName("data")
    private val data = HashMap<String, Any?>()

    init {
        data["location"] = location
        data["placement"] = placement
        // This key is camelCase "pullCount", not "pull_count" as used by the other ad logs.
        data["pullCount"] = pullCount
    }
}
