/*
 * Builds a "video_mute" event for a video session, recording location, target, video and session
 * IDs and the mute state after the change.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

@Suppress("ParameterListSpacing")
class VideoMuteLog(
    location: String?,
    target: String?,
    videoId: Long?,
    videoSessionId: String?,
    afterChanged: AfterChange?,
) : Puree() {
    @SerializedName("action")
    private val action: String = "video_mute"

    @SerializedName("data")
    private val data: HashMap<String, Any?> = HashMap()

    enum class AfterChange {
        MUTE,
        UNMUTE,
    }

    init {
        data["location"] = location
        data["target"] = target
        data["video_id"] = videoId
        data["video_session_id"] = videoSessionId
        // The enum name is lowercased, so MUTE is sent as "mute" and UNMUTE as "unmute".
        data["after_changed"] = afterChanged.toString().lowercase()
    }
}
