/*
 * Builds a "background" event whose data map holds only "session_time", which is stored even when
 * null.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class AppBackgroundLog(sessionTime: Int?) : Puree() {
    @SerializedName("action")
    private val action = "background"

    @SerializedName("data")
    private val data = HashMap<String, Any?>()

    init {
        data["session_time"] = sessionTime
    }
}
