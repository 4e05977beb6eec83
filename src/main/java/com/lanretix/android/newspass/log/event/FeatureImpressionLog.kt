/*
 * Builds a "feature_impression" event by copying location, position, feature ID and URL from a
 * UserActionOptions at construction. The position is stored under the key "placement".
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName
import com.lanretix.android.newspass.util.UserActionOptions

class FeatureImpressionLog(options: UserActionOptions) : Puree() {
    @SerializedName("action")
    private val action: String
    @SerializedName("data")
    private val data: HashMap<String, Any?>

    init {
        action = "feature_impression"
        data = HashMap<String, Any?>()
        data["location"] = options.mLocation
        data["placement"] = options.mPosition
        data["feature_id"] = options.mFeatureId
        data["url"] = options.mUrl
    }
}
