/*
 * Holds a point-reward campaign's state as read from JSON by Gson. Every field has a default, but
 * a key sent as null still ends up null. hasNull lets callers reject such an incomplete response,
 * and daysToAchieve derives the remaining count.
 */
package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName

data class PointReward(
    @SerializedName("entry_open") val entryOpen: Boolean? = true,
    @SerializedName("campaign_open") var campaignOpen: Boolean? = false,
    @SerializedName("read_count") val readCount: Int? = 0,
    @SerializedName("lottery_read_count") val lotteryReadCount: Int? = 0, // ゲット目標回数
    @SerializedName("lottery_status") val lotteryStatus: LotteryStatus? = null,
    @SerializedName("already_entry") val alreadyEntry: Boolean? = false,
    @SerializedName("already_read") val alreadyRead: Boolean? = false,
    @SerializedName("read_point") val readPoint: Int? = 0, // 記事を読んで得たポイント数
    @SerializedName("lottery_point") val lotteryPoint: Int? = 0, // 抽選で得られるポイント数
    @SerializedName("remaining_days") val remainingDays: Int = 0
) {
    /**
     * Subtracts readCount from lotteryReadCount, so a target of 10 with 3 reads gives 7. It
     * returns 0 if either is null, and goes negative once reads pass the target.
     */
    fun daysToAchieve() = (if (lotteryReadCount != null && readCount != null) lotteryReadCount - readCount else 0) // 目標達成までの回数

    /**
     * Checks the nine nullable fields; remainingDays is non-null, so it is not included.
     */
    fun hasNull() =
        entryOpen == null
                || campaignOpen == null
                || readCount == null
                || lotteryReadCount == null
                || lotteryStatus == null
                || alreadyEntry == null
                || alreadyRead == null
                || readPoint == null
                || lotteryPoint == null
}
