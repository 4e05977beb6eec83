/*
 * Turns UserActionOptions into a "widget_impression" event. Target, location and cityId are read
 * from the options once, at construction.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName
import com.lanretix.android.newspass.util.UserActionOptions

class WidgetImpressionLog(options: UserActionOptions) :
    Puree() {

    @Suppress("KDocMissingDocumentation")
    @SerializedName("action")
    private val action: String = "widget_impression"

    @Suppress("KDocMissingDocumentation")
    @SerializedName("data")
    private val data: HashMap<String, Any?>

    init {
        data = HashMap()
        data["target"] = options.mTarget
        data["location"] = options.mLocation
        // The cityId key is in camelCase, unlike the snake_case keys used by ViewLog.
        data["cityId"] = options.mCityId
    }
}
