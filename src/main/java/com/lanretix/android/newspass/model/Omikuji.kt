/*
 * Models an omikuji whose content URL is read from JSON, with a mutable check status per instance
 * and a campaign flag shared across the process.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * おみくじ
 */
@Parcelize
data class Omikuji(
    @SerializedName("content_url") val contentUrl: String,
) : Parcelable {
    /** おみくじ状態 */
    var status = Status.UNCHECKED

    /**
     * おみくじチェック状態
     */
    enum class Status {
        /** チェック済 */
        CHECKED,
        /** 未チェック */
        UNCHECKED
    }

    companion object {
        /** おみくじキャンペーン実行中フラグ */
        @JvmField
        var duringOmikujiCampaign = false
    }
}
