/*
 * Builds a "feature_click" event from three fields of a UserActionOptions, copied at construction.
 * The target key takes mTargetIdentifier rather than mTarget.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName
import com.lanretix.android.newspass.util.UserActionOptions

class FeatureClickLog(options: UserActionOptions) : Puree() {
    @SerializedName("action")
    private val action: String
    @SerializedName("data")
    private val data: HashMap<String, Any?>

    init {
        action = "feature_click"
        data = HashMap<String, Any?>()
        data["location"] = options.mLocation
        data["target"] = options.mTargetIdentifier
        data["feature_id"] = options.mFeatureId
    }
}
