/*
 * Builds an "app_shortcut" event whose data map holds only the given location, which may be null.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class AppShortCutLog(location: String?) : Puree() {
    @SerializedName("action")
    private var action = "app_shortcut"

    @SerializedName("data")
    private val data = HashMap<String, Any?>()

    init {
        data["location"] = location
    }
}
