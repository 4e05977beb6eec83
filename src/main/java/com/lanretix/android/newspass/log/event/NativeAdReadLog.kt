/*
 * Builds a "native_ad_read" event from a location, a placement, an ad ID and four reading
 * measures: scroll length, article length, session time and maximum scroll length. Each value is
 * stored once under a snake_case key.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class NativeAdReadLog(
    location: String?,
    placement: Int?,
    nativeAdId: String?,
    scrollLength: Int?,
    articleLength: Int?,
    sessionTime: Int?,
    maxScrollLength: Int?
) : Puree() {
    @SerializedName("action")
    private val action: String
    @SerializedName("data")
    private val data: HashMap<String, Any?>

    init {
        action = "native_ad_read"
        data = HashMap<String, Any?>()
        data["location"] = location
        data["placement"] = placement
        data["native_ad_id"] = nativeAdId
        // Both the current scroll length and the maximum scroll length are kept, so a reader who
        // scrolled back up reports a smaller value for the first than for the second.
        data["scroll_length"] = scrollLength
        data["article_length"] = articleLength
        data["session_time"] = sessionTime
        data["max_scroll_length"] = maxScrollLength
    }
}
