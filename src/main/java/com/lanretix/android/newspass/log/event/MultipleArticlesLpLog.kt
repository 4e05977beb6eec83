/*
 * Builds an "article_impression" event for multiple-article landing pages. It stores seven values
 * as given, including layout_style, which FeatureLog does not send. Null values remain as keys
 * with null values.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class MultipleArticlesLpLog(
    location: String?,
    articleId: Long?,
    linkType: String?,
    placement: Int?,
    layoutStyle: Int?,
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
        data["layout_style"] = layoutStyle
        data["source_location"] = sourceLocation
        data["url"] = url
    }
}
