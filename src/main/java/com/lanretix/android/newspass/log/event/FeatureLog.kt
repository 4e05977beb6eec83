/*
 * Builds an event whose action is "article_impression" from six constructor values, all stored as
 * given under snake_case keys. Null arguments remain in the map with null values.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class FeatureLog(
    location: String?,
    articleId: Long?,
    linkType: String?,
    placement: Int?,
    sourceLocation: String?,
    url: String?
) : Puree() {
    @SerializedName("action")
    private val action: String
    @SerializedName("data")
    private val data: HashMap<String, Any?>

    init {
        action = "article_impression"
        data = HashMap<String, Any?>()
        data["location"] = location
        data["article_id"] = articleId
        data["link_type"] = linkType
        data["placement"] = placement
        data["source_location"] = sourceLocation
        data["url"] = url
    }
}
