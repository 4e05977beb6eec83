/*
 * Builds a "push_open" event from a payload log and two optional enums. Each enum is reduced to
 * its string property before it goes into the data map, and null enums store null. The payload
 * object itself is put under "log" without conversion.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName
import com.lanretix.android.newspass.model.PayloadLog

class PushOpenLog(
    log: PayloadLog?,
    location: Location?,
    layoutType: LayoutType?,
) : Puree() {
    @SerializedName("action")
    private val action: String = "push_open"

    @SerializedName("data")
    private val data: HashMap<String, Any?> = HashMap()

    init {
        data["location"] = location?.string
        data["layout_type"] = layoutType?.string
        data["log"] = log
    }

    enum class Location(
        val string: String,
    ) {
        NotificationCenter("notification_center"),
        StanbyScreen("stanby_screen"),
    }

    enum class LayoutType(
        val string: String,
    ) {
        Multiple("multiple"),
        Single("single"),
    }
}
