/*
 * Builds a "foreground" event that takes no arguments; its data map is always empty, so only the
 * action name is carried.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class AppForegroundLog : Puree() {
    @SerializedName("action")
    private val action = "foreground"

    @SerializedName("data")
    private val data = HashMap<String, Any?>()
}
