/*
 * Builds notification-related events whose action name comes from the caller. Which overloaded
 * constructor runs is decided by argument count and types, and that choice sets which keys land in
 * the data map. The five- and six-argument forms write every key, even when the value is null. The
 * seven- and four-argument forms leave out keys whose inputs are null.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

@Suppress("ParameterListSpacing")
class NotifyLog : Puree {
    @SerializedName("action")
    private var action: String = ""

    @SerializedName("data")
    private val data: HashMap<String, Any?> = HashMap()

    constructor(
        action: String,
        location: String?,
        placement: Int?,
        id: Long?,
        title: String?
        ) {
        this.action = action
        data["location"] = location
        data["placement"] = placement
        data["notice_tab_id"] = id
        data["title"] = title
    }

    constructor(
        action: String,
        location: String?,
        placement: Int?,
        id: Long?,
        title: String?,
        ended: Boolean?
        ) {
        this.action = action
        data["location"] = location
        data["placement"] = placement
        data["notice_tab_id"] = id
        data["title"] = title
        // Only an explicit true gives "finish"; false and null both give "in_session".
        data["hold_status"] = if (ended == true) "finish" else "in_session"
    }

    constructor(
        action: String,
        location: String?,
        target: String?,
        id: Long?,
        title: String?,
        promotionNum: Int?,
        noticeNum: Int?
    ) {
        this.action = action
        data["location"] = location
        data["target"] = target
        id?.let { data["notice_tab_id"] = id }
        title?.let { data["title"] = it }
        // A null count counts as 0, so promotionNum 3 gives true, while null or 0 gives false.
        data["unread_promotion"] = (promotionNum ?: 0) > 0
        data["unread_notice"] = (noticeNum ?: 0) > 0
    }

    constructor(
        action: String,
        location: String?,
        target: String?,
        noticeNum: Int?
    ) {
        this.action = action
        data["location"] = location
        data["target"] = target
        // With a null count the "unread_notice" key is absent rather than false.
        noticeNum?.let { data["unread_notice"] = it > 0 }
    }
}
