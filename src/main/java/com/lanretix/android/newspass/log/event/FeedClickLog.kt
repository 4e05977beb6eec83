/*
 * Builds a "video_icon_click" event from a UserActionOptions. It copies location, target and
 * position, plus the feed ID and feed name, into the data map once, with the position under
 * "placement".
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName
import com.lanretix.android.newspass.util.UserActionOptions

class FeedClickLog(options: UserActionOptions) : Puree() {
    @SerializedName("action")
    private var action = "video_icon_click"

    @SerializedName("data")
    private val data: HashMap<String, Any?> = HashMap()

    init {
        data["location"] = options.mLocation
        data["target"] = options.mTarget
        data["placement"] = options.mPosition
        data["feed_id"] = options.feedId
        data["feed_name"] = options.feedName
    }
}
