/*
 * Builds the impression counterpart of WebViewCellClick. It has the same four data keys filled the
 * same way, and only the action text "webviewcell_impression" differs.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class WebViewCellImpression(
    location: String?,
    placement: Int?,
    webViewCellId: Int?,
    url: String?
) : Puree() {

    @Suppress("KDocMissingDocumentation")
    @SerializedName("action")
    private val action: String = "webviewcell_impression"

    @Suppress("KDocMissingDocumentation")
    @SerializedName("data")
    private val data: HashMap<String, Any?>

    init {
        data = HashMap()
        data["location"] = location
        data["placement"] = placement
        // The camelCase key spelling matches WebViewCellClick, so both events carry the same key.
        data["webViewCellId"] = webViewCellId
        data["url"] = url
    }
}
