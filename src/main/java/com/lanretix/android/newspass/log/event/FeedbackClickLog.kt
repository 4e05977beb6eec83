/*
 * Builds a "feedback_click" event from a location, a placement, an article ID and a layout type.
 * Unlike most events here, its fields are public vals, so callers can read them.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class FeedbackClickLog(
    location: String?,
    placement: Int?,
    articleId: Long?,
    layoutType: String?
) : Puree() {
    @SerializedName("action")
    val action: String
    @SerializedName("data")
    val data: HashMap<String, Any?>

    init {
        action = "feedback_click"
        data = HashMap<String, Any?>()
        data["location"] = location
        data["placement"] = placement
        data["article_id"] = articleId
        data["layout_type"] = layoutType
    }
}
