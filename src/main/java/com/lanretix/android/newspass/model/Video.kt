/*
 * Describes a playable video parsed by Gson; the raw media_type string stays private and is
 * exposed only as a typed MediaType, resolved on each read.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Video(
    val id: Long,
    @SerializedName("media_type")
    private val mediaTypeStr: String,
    val url: String,
    val duration: Int,
    @SerializedName("player_thumbnail_url")
    val playerThumbnailUrl: String
) : Parcelable {

    /**
     * Recomputed on every access, so it always follows mediaTypeStr.
     */
    val mediaType: MediaType
        get() = MediaType.getType(mediaTypeStr)

    enum class MediaType(val type: String) {
        MP4("mp4"),
        M3U8("m3u8"),
        UNKNOWN("unknown");

        override fun toString(): String {
            return type
        }

        companion object {
            /**
             * Compares exactly against each entry's lowercase type, so "MP4" or any unrecognised
             * value returns UNKNOWN.
             */
            fun getType(type: String): MediaType {
                for (mediaType in values()) {
                    if (mediaType.toString() == type) {
                        return mediaType
                    }
                }

                return UNKNOWN
            }
        }
    }
}
