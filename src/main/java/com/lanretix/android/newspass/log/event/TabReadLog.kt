/*
 * Builds a "tab_read" event that puts the location, session time and scroll length into the data
 * map unchanged, null values included.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class TabReadLog(
    location: String?,
    sessionTime: Int?,
    scrollLength: Int?,
) : Puree() {
    @SerializedName("action")
    private val action: String = "tab_read"

    @SerializedName("data")
    private val data: HashMap<String, Any?> = HashMap()

    init {
        data["location"] = location
        data["session_time"] = sessionTime
        data["scroll_length"] = scrollLength
    }
}
