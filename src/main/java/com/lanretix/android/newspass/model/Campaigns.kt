/*
 * Wraps the optional video point reward read from the JSON key video_pointreward.
 */
package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName

data class Campaigns(
    @SerializedName("video_pointreward") val pointreward: PointReward?
)
