package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing JSON key leaves that field null.
 */
data class PushSetting (
    @SerializedName("morning_hour")
    val morningHour: Int?,
    @SerializedName("noon_hour")
    val noonHour: Int?,
    @SerializedName("evening_hour")
    val eveningHour: Int?,
    @SerializedName("night_hour")
    val nightHour: Int?,
    @SerializedName("breaking")
    val breaking: Boolean?,
    val personalized: Boolean?
){
    companion object {
        /**
         * Each list starts with null, matching the nullable hour fields. The hour ranges of the
         * four slots never overlap.
         */
        val MORNING_HOUR_SELECTIONS =
            arrayOf(null, 5, 6, 7, 8, 9, 10, 11) // Time selectable when registering "Morning"
        val NOON_HOUR_SELECTIONS =
            arrayOf(null, 12, 13, 14, 15) // Time that can be selected when registering "noon"
        val EVENING_HOUR_SELECTIONS =
            arrayOf(null, 17, 18, 19, 20) // Time that can be selected when registering "Evening"
        val NIGHT_HOUR_SELECTIONS =
            arrayOf(null, 21, 22, 23) // Time that can be selected when registering "night"
    }
}
