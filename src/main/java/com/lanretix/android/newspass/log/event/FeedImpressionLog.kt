/*
 * Builds a "video_icon_impression" event with the same five data keys and sources as the feed
 * click event. Only the action string differs between the two.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName
import com.lanretix.android.newspass.util.UserActionOptions

class FeedImpressionLog(options: UserActionOptions) : Puree() {
    @SerializedName("action")
    private var action = "video_icon_impression"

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
