/*
 * Builds an "article_click" event, serialized by Gson as an "action" name and a "data" map. The
 * full constructor fills fourteen keys, including pull count, page token, deeplink and URL. The
 * short constructor fills only location, placement, article id, source location, layout type and
 * logic type. addLinkType can be called after either constructor to set or replace "link_type";
 * this matters most for the short form, which writes none.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class ArticleClickLog : Puree {
    @SerializedName("action")
    private var action = "article_click"

    @SerializedName("data")
    private var data = HashMap<String, Any?>()

    constructor(
        articleID: Long?,
        location: String?,
        sourceLocation: String?,
        placement: Int?,
        layoutType: String?,
        @LinkType linkType: String?,
        pullCount: Int?,
        pageToken: String?,
        titleID: Long?,
        cityId: Int?,
        deeplink: String?,
        layoutStyle: Int?,
        url:String?,
        articleLogicType:String?
    ) {
        data["location"] = location
        data["source_location"] = sourceLocation
        data["placement"] = placement
        data["article_id"] = articleID
        data["layout_type"] = layoutType
        data["link_type"] = linkType
        data["pull_count"] = pullCount
        data["page_token"] = pageToken
        data["title_id"] = titleID
        data["city_id"] = cityId
        data["deeplink"] = deeplink
        data["layout_style"] = layoutStyle
        data["url"] = url
        data["article_logic_type"] = articleLogicType
    }

    /**
     * Writes into the same map after construction, replacing any link type the full constructor
     * stored. It must run before the log is serialized for the value to appear.
     */
    fun addLinkType(@LinkType linkType: String) {
        data["link_type"] = linkType
    }

    constructor(
        articleID: Long?,
        location: String?,
        sourceLocation: String?,
        placement: Int?,
        layoutType: String?,
        articleLogicType:String?
    ) {
        data["location"] = location

        data["placement"] = placement
        data["article_id"] = articleID
        data["source_location"] = sourceLocation
        data["layout_type"] = layoutType
        data["article_logic_type"] = articleLogicType
    }
}
