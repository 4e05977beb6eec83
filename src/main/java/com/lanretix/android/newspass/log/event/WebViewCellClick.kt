/*
 * Builds a web-view cell click event that Gson serializes as action "webviewcell_click" plus a
 * data map. The map holds location, placement, cell id and URL as passed, nulls included.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class WebViewCellClick(
    location: String?,
    placement: Int?,
    webViewCellId: Int?,
    url: String?
) : Puree() {

    @Suppress("KDocMissingDocumentation")
    @SerializedName("action")
    private val action: String = "webviewcell_click"

    @Suppress("KDocMissingDocumentation")
    @SerializedName("data")
    private val data: HashMap<String, Any?>

    init {
        data = HashMap()
        data["location"] = location
        data["placement"] = placement
        // This key is in camelCase, unlike the snake_case keys in the other events.
        data["webViewCellId"] = webViewCellId
        data["url"] = url
    }
}
