/*
 * Builds a notice impression event with the fixed action "notice_impression". Its data map holds
 * all four constructor arguments, including null ones.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class NoticeImpressionLog(
    noticeID: Long?,
    location: String?,
    rowNum: Int?,
    layout: String?,
) : Puree() {
    @SerializedName("action")
    private val action: String = "notice_impression"

    @SerializedName("data")
    private val data: HashMap<String, Any?> = HashMap()

    init {
        data["location"] = location
        // The row number is stored under the key "placement", not under a row key.
        data["placement"] = rowNum
        data["layout_type"] = layout
        data["notice_id"] = noticeID
    }
}
