/*
 * Builds a reward-read event whose action name comes from the caller. Its data map holds the
 * eleven article, placement and link fields passed in, null ones included.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class RewardReadLog(
    actionParam: String,
    articleID: Long?,
    layoutType: String?,
    location: String?,
    sourceLocation: String?,
    placement: Int?,
    linkType: String?,
    pullCount: Int?,
    pageToken: String?,
    titleID: Long?,
    cityId: Int?,
    deeplink: String?,
) : Puree() {
    /**
     * The action name is taken from the caller rather than fixed in the class, so one class serves
     * whatever reward-read action names callers pass.
     */
    @SerializedName("action")
    private var action: String = actionParam

    @SerializedName("data")
    private val data: HashMap<String, Any?> = HashMap()

    init {
        data["article_id"] = articleID
        data["layout_type"] = layoutType
        data["location"] = location
        data["source_location"] = sourceLocation
        data["placement"] = placement
        data["link_type"] = linkType
        data["pull_count"] = pullCount
        data["page_token"] = pageToken
        data["title_id"] = titleID
        data["city_id"] = cityId
        data["deeplink"] = deeplink
    }
}
