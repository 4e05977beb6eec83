/*
 * Builds a "video_impression" event through three constructors that differ by argument count
 * (three, five and seven) and by which keys they write. The shortest records a movie ID. The other
 * two record an article ID, video ID and session ID, and the longest adds placement and auto-play
 * state.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

@Suppress("ParameterListSpacing")
class VideoImpressionLog : Puree {
    /**
     * These fields have no initializer, so every constructor must assign both the action and the
     * map before filling it.
     */
    @SerializedName("action")
    private val action: String

    @SerializedName("data")
    private val data: HashMap<String, Any?>

    constructor(
        location: String?,
        target: String?,
        movieId: String?,
    ) : super() {
        this.action = "video_impression"
        this.data = HashMap<String, Any?>()
        data["location"] = location
        data["target"] = target
        data["movie_id"] = movieId
    }

    constructor(
        location: String?,
        articleId: Long?,
        target: String?,
        videoId: String?,
        sessionId: String?,
    ) : super() {
        this.action = "video_impression"
        this.data = HashMap<String, Any?>()
        data["location"] = location
        data["article_id"] = articleId
        data["target"] = target
        data["video_id"] = videoId
        data["video_session_id"] = sessionId
    }

    constructor(
        location: String?,
        articleId: Long?,
        placement: String?,
        target: String?,
        videoId: String?,
        sessionId: String?,
        videoAutoPlayState: String?,
    ) : super() {
        this.action = "video_impression"
        this.data = HashMap<String, Any?>()
        data["location"] = location
        data["article_id"] = articleId
        // Placement is a String here, not the Int that NotifyLog and NoticeImpressionLog store.
        data["placement"] = placement
        data["target"] = target
        data["video_id"] = videoId
        data["video_session_id"] = sessionId
        data["video_auto_play_state"] = videoAutoPlayState
    }
}
