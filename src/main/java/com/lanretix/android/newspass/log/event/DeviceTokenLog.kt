/*
 * Builds a push token event: the action is "push_token", and the data holds the device token and
 * bundle identifier as given. Both values may be null and are still stored under their keys.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

/**
 * DeviceToken送信ロガー
 */
class DeviceTokenLog(token: String?, bundleIdentifier: String?) : Puree() {
    @SerializedName("action")
    private val action: String
    @SerializedName("data")
    private val data: HashMap<String, Any?>

    /**
     * DeviceToken送信時のロガー
     * @param token デバイスのトークン
     * @param bundleIdentifier アプリのbundleIdentifier
     */
    init {
        action = "push_token"
        data = HashMap<String, Any?>()
        data["token"] = token
        data["bundle_identifier"] = bundleIdentifier
    }
}
