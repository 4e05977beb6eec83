/*
 * Builds a "video_started" event through three constructors. The eight-argument form records
 * article, video, length, start position, start type and session. The ten-argument form adds
 * placement and auto-play state. The three-argument form records only location, target and a
 * string movie ID.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

@Suppress("ParameterListSpacing")
class VideoStartedLog : Puree {
    @SerializedName("action")
    private val action: String

    @SerializedName("data")
    private val data: HashMap<String, Any?>

    /**
     * Each constant is written into the data map by its lowercased name, so MANUAL is sent as
     * "manual" and AUTO as "auto".
     */
    enum class VideoStartType {
        MANUAL,
        AUTO,
    }

    constructor(
        location: String?,
        articleId: Long?,
        target: String?,
        videoId: Long?,
        videoLength: Int?,
        videoStartPosition: Int?,
        videoStartType: VideoStartType?,
        videoSessionId: String?,
    ) : super() {
        // Both vals have no initializer, so Kotlin requires each constructor to set them before
        // the map is filled.
        this.action = "video_started"
        this.data = HashMap<String, Any?>()

        data["location"] = location
        data["article_id"] = articleId
        data["target"] = target
        data["video_id"] = videoId
        data["video_length"] = videoLength
        data["video_start_position"] = videoStartPosition
        data["video_start_type"] = videoStartType.toString().lowercase()
        data["video_session_id"] = videoSessionId
    }

    constructor(
        location: String?,
        articleId: Long?,
        placement: String?,
        target: String?,
        videoId: Long?,
        videoLength: Int?,
        videoStartPosition: Int?,
        videoStartType: VideoStartType?,
        videoSessionId: String?,
        videoAutoPLayState: String?,
    ) : super() {
        this.action = "video_started"
        this.data = HashMap<String, Any?>()

        data["location"] = location
        data["article_id"] = articleId
        data["placement"] = placement
        data["target"] = target
        data["video_id"] = videoId
        data["video_length"] = videoLength
        data["video_start_position"] = videoStartPosition
        data["video_start_type"] = videoStartType.toString().lowercase()
        data["video_session_id"] = videoSessionId
        data["video_auto_play_state"] = videoAutoPLayState
    }

    constructor(
        location: String?,
        target: String?,
        movieId: String?,
    ) : super() {
        // This form writes no start type, length, position or session key, so those keys are
        // absent rather than null.
        this.action = "video_started"
        this.data = HashMap<String, Any?>()

        data["location"] = location
        data["target"] = target
        data["movie_id"] = movieId
    }
}
