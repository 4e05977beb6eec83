/*
 * Builds a deletion log from a screen location and a target. The init block assigns both val
 * fields, setting action to "view" and putting location and target into data.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

/**
 * 削除ログロガー
 */
class DeleteLog(location: String?, target: String?) : Puree() {
    @SerializedName("action")
    private val action: String
    @SerializedName("data")
    private val data: HashMap<String, Any?>

    init {
        action = "view"
        data = HashMap<String, Any?>()
        data["location"] = location
        data["target"] = target
    }
}
