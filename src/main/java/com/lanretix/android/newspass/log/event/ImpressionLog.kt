/*
 * Builds an impression event whose action is chosen by the caller and whose data starts with the
 * location. The add methods then put optional keys in. Calling an add method twice for the same
 * key keeps the last value.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class ImpressionLog(actionParam: String, location: String?) : Puree() {
    @SerializedName("action")
    private val action: String
    @SerializedName("data")
    private val data: HashMap<String, Any?>

    /**
     * @param actionParam 送信するaction
     * @param location ログを送る親画面
     */
    init {
        action = actionParam
        data = HashMap<String, Any?>()
        data["location"] = location
    }

    fun addLoginState(loginState: String?) {
        data["login_state"] = loginState
    }

    fun addTermId(id: Int?) {
        data["term_id"] = id
    }

    fun addUrl(url: String?) {
        data["url"] = url
    }

    fun addTarget(target: String?) {
        data["target"] = target
    }

    /**
     * The argument is named position but is stored under "placement", as an integer.
     */
    fun addPlacement(position: Int?) {
        data["placement"] = position
    }
}
