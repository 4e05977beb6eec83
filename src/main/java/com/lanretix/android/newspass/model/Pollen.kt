/*
 * Parcelable pollen entry read by Gson. Its rank chooses both a display string and an image
 * resource name.
 */
package com.lanretix.android.newspass.model

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanretix.android.newspass.R
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Pollen(
    @SerializedName("content_url") val contentUrl: String,
    val rank: Int?,
    @SerializedName("target_datetime") val targetDatetime: String?
) : Parcelable {
    fun getPollenRankText(context: Context): String {
        // Ranks 1 to 4 map to string resources; a null or any other rank gives an empty string.
        return when(rank) {
            1 -> context.getString(R.string.pollen_1)
            2 -> context.getString(R.string.pollen_2)
            3 -> context.getString(R.string.pollen_3)
            4 -> context.getString(R.string.pollen_4)
            else -> ""
        }
    }

    fun getPollenImage(): String {
        // Rank 2 gives "widget_img_kafun_2", and a null rank gives "widget_img_kafun_null".
        return "widget_img_kafun_$rank"
    }
}
