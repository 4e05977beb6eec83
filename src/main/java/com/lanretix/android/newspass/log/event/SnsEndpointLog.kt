/*
 * Builds an "sns_endpoint" event recording a token, an endpoint and a status string. Each value is
 * stored in the data map even when null.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class SnsEndpointLog(
    token: String?,
    endpoint: String?,
    status: String?,
) : Puree() {
    @SerializedName("action")
    private var action: String = "sns_endpoint"

    @SerializedName("data")
    private val data: HashMap<String, Any?> = HashMap()

    init {
        data["token"] = token
        data["endpoint"] = endpoint
        data["status"] = status
    }
}
