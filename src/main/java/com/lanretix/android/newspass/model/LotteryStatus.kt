/*
 * Gson maps the JSON codes "1" to "4" onto these lottery states.
 */
package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName

enum class LotteryStatus {

    @SerializedName("1")
    LOTTERY_IMPOSSIBLE,

    @SerializedName("2")
    NO_LOTTERY,

    @SerializedName("3")
    WINNING,

    @SerializedName("4")
    LOSS
}
