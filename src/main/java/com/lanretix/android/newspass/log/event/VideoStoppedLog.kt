/*
 * Builds a "video_stopped" event through two constructors: a nine-argument form and an
 * eleven-argument form that adds placement and auto-play state. Both write the same video keys,
 * and the stop type is lowercased from its enum name before it is stored.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

@Suppress("ParameterListSpacing")
class VideoStoppedLog : Puree {
    @SerializedName("action")
    private val action: String

    @SerializedName("data")
    private val data: HashMap<String, Any?>

    /**
     * Each constant is sent lowercased, so TAB_SWIPE becomes "tab_swipe" and LIST_CLICK becomes
     * "list_click".
     */
    enum class VideoStopType {
        MANUAL,
        DROP,
        TAB_SWIPE,
        LIST_SCROLL,
        LIST_CLICK,
        FINISHED,
    }

    constructor(
        location: String?,
        articleId: Long?,
        target: String?,
        videoId: Long?,
        videoLength: Int?,
        videoStopPosition: Int?,
        videoDurationTime: Int?,
        videoStopType: VideoStopType?,
        videoSessionId: String?,
    ) : super() {
        this.action = "video_stopped"
        this.data = HashMap<String, Any?>()

        data["location"] = location
        data["article_id"] = articleId
        data["target"] = target
        data["video_id"] = videoId
        data["video_length"] = videoLength
        data["video_stop_position"] = videoStopPosition
        data["video_duration_time"] = videoDurationTime
        data["video_stop_type"] = videoStopType.toString().lowercase()
        data["video_session_id"] = videoSessionId
    }

    /**
     * The argument order differs from the nine-argument form: here duration and stop type come
     * before the stop position. Because position and duration are both Int?, a call moved between
     * the forms still compiles and must be reordered by hand to keep each value under its intended
     * key.
     */
    constructor(
        location: String?,
        articleId: Long?,
        placement: String?,
        target: String?,
        videoId: Long?,
        videoLength: Int?,
        videoDurationTime: Int?,
        videoStopType: VideoStopType?,
        videoStopPosition: Int?,
        videoSessionId: String?,
        videoAutoPLayState: String?,
    ) : super() {
        this.action = "video_stopped"
        this.data = HashMap<String, Any?>()

        data["location"] = location
        data["article_id"] = articleId
        data["placement"] = placement
        data["target"] = target
        data["video_id"] = videoId
        data["video_length"] = videoLength
        data["video_duration_time"] = videoDurationTime
        data["video_stop_type"] = videoStopType.toString().lowercase()
        data["video_stop_position"] = videoStopPosition
        data["video_session_id"] = videoSessionId
        data["video_auto_play_state"] = videoAutoPLayState
    }
}
