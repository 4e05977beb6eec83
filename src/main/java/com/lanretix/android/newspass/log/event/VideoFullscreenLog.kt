/*
 * Builds a "video_fullscreen" event for a video session. It records where the change happened,
 * which video and session it concerns, and the fullscreen state reached after the change.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

@Suppress("ParameterListSpacing")
class VideoFullscreenLog(
    location: String?,
    target: String?,
    videoId: Long?,
    videoSessionId: String?,
    afterChanged: AfterChange?,
) : Puree() {
    @SerializedName("action")
    private val action: String = "video_fullscreen"

    @SerializedName("data")
    private val data: HashMap<String, Any?> = HashMap()

    enum class AfterChange {
        FULLSCREEN,
        UNFULLSCREEN,
        UNFULLSCREEN_BACK_BUTTON,
    }

    init {
        data["location"] = location
        data["target"] = target
        data["video_id"] = videoId
        data["video_session_id"] = videoSessionId
        // The enum name is lowercased, so UNFULLSCREEN_BACK_BUTTON is sent as
        // "unfullscreen_back_button", and renaming a constant changes the logged value.
        data["after_changed"] = afterChanged.toString().lowercase()
    }
}
