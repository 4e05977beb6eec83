/*
 * Builds an "article_read" event recording how an article was read: session time, scroll length,
 * maximum scroll length and article length. It also records the article's id, title id, layout
 * type, location, source location and placement. Every argument is nullable and is written to the
 * Gson-serialized data map as given, null included.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class ArticleReadLog(
    articleID: Long?,
    location: String?,
    placement: Int?,
    sourceLocation: String?,
    layoutType: String?,
    sessionTime: Int?,
    scrollLength: Int?,
    articleLength: Int?,
    titleID: Long?,
    maxScrollLength: Int?
) : Puree() {
    @SerializedName("action")
    private val action = "article_read"

    @SerializedName("data")
    private val data = HashMap<String, Any?>()

    init {
        data["location"] = location
        data["source_location"] = sourceLocation
        data["placement"] = placement
        data["article_id"] = articleID
        data["layout_type"] = layoutType
        data["session_time"] = sessionTime
        data["scroll_length"] = scrollLength
        data["max_scroll_length"] = maxScrollLength
        data["article_length"] = articleLength
        data["title_id"] = titleID
    }
}
