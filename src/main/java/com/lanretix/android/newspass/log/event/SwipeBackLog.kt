/*
 * Builds a "swipe_back" event whose data map holds only the location, stored even when null.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class SwipeBackLog(
    location: String?,
) : Puree() {
    @SerializedName("action")
    private val action: String = "swipe_back"

    @SerializedName("data")
    private val data: HashMap<String, Any?> = HashMap()

    init {
        data["location"] = location
    }
}
