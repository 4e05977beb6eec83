/*
 * Builds a "notice_click" event for a notice row. The row number is sent as "placement", the
 * layout as "layout_type", and the notice ID as "notice_id".
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class NoticeClickLog(noticeID: Long?, location: String?, rowNum: Int?, layout: String?) : Puree() {
    @SerializedName("action")
    private val action: String
    @SerializedName("data")
    private val data: HashMap<String, Any?>

    init {
        action = "notice_click"
        data = HashMap<String, Any?>()
        data["location"] = location
        data["placement"] = rowNum
        data["layout_type"] = layout
        data["notice_id"] = noticeID
    }
}
