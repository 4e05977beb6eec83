/*
 * Builds an "article_share" event recording which article was shared, where it was shared from,
 * and the target bundle identifier. Every argument is nullable and is stored in the
 * Gson-serialized data map as given.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class ArticleShareLog(
    articleID: Long?,
    location: String?,
    placement: Int?,
    sourceLocation: String?,
    layoutType: String?,
    targetBundleIdentifier: String?,
    titleID: Long?
) : Puree() {
    @SerializedName("action")
    private val action = "article_share"

    @SerializedName("data")
    private val data = HashMap<String, Any?>()

    init {
        data["location"] = location
        data["source_location"] = sourceLocation
        data["placement"] = placement
        data["article_id"] = articleID
        data["layout_type"] = layoutType
        data["target_bundle_identifier"] = targetBundleIdentifier
        data["title_id"] = titleID
    }
}
