/*
 * Builds a view event that Gson serializes as action "view" plus a data map. Each constructor sets
 * location and its own extra keys. The add methods can then put optional keys in any order, and
 * calling one again overwrites the earlier value. Null arguments are stored as null entries rather
 * than left out.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName
import com.lanretix.android.newspass.log.name.ViewLocation

class ViewLog : Puree {
    @SerializedName("action")
    private var action: String = "view"

    @SerializedName("data")
    private var data: HashMap<String, Any?> = HashMap()

    constructor(view: ViewLocation?) {
        data = HashMap()
        // Stores the enum's text, so Notice gives "notice_list"; a null view stores null.
        data["location"] = view?.toString()
    }

    constructor(location: String?, sourceType: String?) {
        data = HashMap()
        data["location"] = location
        data["source_type"] = sourceType
    }

    //ログ表示に、 webview:<url> を出力する
    constructor(location: String?, isUrl: Boolean?) {
        data = HashMap()
        // Only true adds the prefix: "top" gives "webview:top", while false or null store the
        // location unchanged.
        if (isUrl == true) {
            val webViewTag = "webview:%s"
            data["location"] = webViewTag.format(location)
        } else {
            data["location"] = location
        }
    }

    constructor(location: String?, isClicked: Boolean?, ids: List<String>?, count: Int?) {
        data = HashMap()
        data["location"] = location
        data["click_table"] = isClicked
        data["show_images"] = ids
        data["image_num"] = count
    }

    constructor(location: String?, promotion: Int?, notice: Int?) {
        data["location"] = location
        // Null, zero and negative counts give false; 2 gives true.
        data["unread_promotion"] = (promotion ?: 0) > 0
        data["unread_notice"] = (notice ?: 0) > 0
    }

    fun addFromLocation(fromLocation: String?) {
        data["from_location"] = fromLocation
    }

    fun addSessionTime(sessionTime: Int?) {
        data["session_time"] = sessionTime
    }

    fun addTermId(id: Int?) {
        data["term_id"] = id
    }

    fun addTarget(target: String?) {
        data["target"] = target
    }

    fun addUserStatus(status: String?) {
        data["user_status"] = status
    }
}
