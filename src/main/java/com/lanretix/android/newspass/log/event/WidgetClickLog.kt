/*
 * Turns UserActionOptions into a click event: action "click" with location from mLocation. The
 * target comes from mTargetIdentifier, not mTarget, which WidgetImpressionLog reads instead.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName
import com.lanretix.android.newspass.util.UserActionOptions

class WidgetClickLog(options: UserActionOptions) :
    Puree() {

    @Suppress("KDocMissingDocumentation")
    @SerializedName("action")
    private val action: String = "click"

    @Suppress("KDocMissingDocumentation")
    @SerializedName("data")
    private val data: HashMap<String, Any?>

    init {
        data = HashMap()
        data["location"] = options.mLocation
        data["target"] = options.mTargetIdentifier
    }
}
