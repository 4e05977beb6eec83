/*
 * Builds an "article_impression" event, serialized by Gson as an "action" name and a "data" map.
 * One constructor takes article fields from an Article, plus location, position, pull count, page
 * token and city from UserActionOptions. The other constructor takes the same values directly but
 * writes no "source_location". addLinkType and addSourceLocation then add or overwrite keys, so
 * they must run before the event is sent.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName
import com.lanretix.android.newspass.model.Article
import com.lanretix.android.newspass.util.UserActionOptions

class ArticleImpressionLog : Puree {

    @SerializedName("action")
    private var action = "article_impression"

    @SerializedName("data")
    private val data = HashMap<String, Any?>()

    constructor(article: Article, options: UserActionOptions) {
        data["location"] = options.mLocation
        // The position held in options is logged under the key "placement".
        data["placement"] = options.mPosition
        data["article_id"] = article.id
        // The layout type's layoutName string is logged, not the layout type value itself.
        data["layout_type"] = article.layoutType.layoutName
        data["pull_count"] = options.mPullCount
        data["page_token"] = options.mPageToken
        data["title_id"] = article.titleID
        data["city_id"] = options.mCityId
        data["source_location"] = options.mSourceLocation
        data["article_logic_type"] = options.articleLogicType
    }

    fun addLinkType(@LinkType linkType: String) {
        data["link_type"] = linkType
    }

    /**
     * Overwrites the source location taken from options by the first constructor, or adds one for
     * the second constructor, which never sets it.
     */
    fun addSourceLocation(sourceLocation: String) {
        data["source_location"] = sourceLocation
    }

    /**
     * articleID, location, layoutType, pullCount and pageToken must be non-null here, and no
     * source location is recorded until addSourceLocation is called.
     */
    constructor(
        articleID: Long,
        location: String,
        placement: Int?,
        layoutType: String,
        pullCount: Int,
        pageToken: String,
        titleID: Long?,
        cityId: Int?,
        articleLogicType:String?
    ) {
        data["location"] = location
        data["placement"] = placement
        data["article_id"] = articleID
        data["layout_type"] = layoutType
        data["pull_count"] = pullCount
        data["page_token"] = pageToken
        data["title_id"] = titleID
        data["city_id"] = cityId
        data["article_logic_type"] = articleLogicType
    }
}
