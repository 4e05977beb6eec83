/*
 * Builds a click event as a Gson-serialized "action" string plus a "data" map. One of three
 * constructors picks the action, and the add methods then put extra keys into the map before the
 * event is sent. Each add method overwrites its key, so when one key is set twice, the later call
 * wins.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class ClickLog : Puree {
    @SerializedName("data")
    private var data = HashMap<String, Any?>()

    /**
     * Every constructor assigns this before returning, so reading it never hits an uninitialized
     * lateinit.
     */
    @SerializedName("action")
    private lateinit var action: String

    /**
     * クリック時のロガー
     *
     * @param location ログ送信元の画面
     */
    constructor(location: String?) : super() {
        action = "click"
        data["location"] = location
    }

    /**
     * お気に入り★クリック時のロガー
     *
     * @param location ログ送信元の画面
     * @param star     ★の値
     */
    constructor(location: String?, star: Int?) : super() {
        action = "click_star"
        data["star"] = star
        data["location"] = location
    }

    /**
     * 任意のactionでのクリック時のロガー
     *
     * @param action 送信するaction
     * @param location ログ送信元の画面
     */
    constructor(action: String, location: String?) : super() {
        // The qualifier is needed because the parameter shadows the field; a bare action here
        // would assign to the parameter.
        this.action = action
        data["location"] = location
    }

    fun addUserStatus(status: String?) {
        data["user_status"] = status
    }

    fun addURLTarget(url: String?) {
        data["target"] = String.format("webview:%s", url)
    }

    fun addTarget(target: String?) {
        data["target"] = target
    }

    fun addSourceLocation(sourceLocation: String?) {
        data["source_location"] = sourceLocation
    }

    fun addTermId(id: Int?) {
        data["term_id"] = id
    }

    fun addArticleID(articleID: Long?) {
        data["article_id"] = articleID
    }

    fun addTitleId(titleId: Long?) {
        data["title_id"] = titleId
    }

    fun addFeedID(feedId: Long?) {
        data["article_id"] = feedId
    }

    /**
     * The value is stored as given, and Gson serializes it by its runtime type, so any object or
     * map placed here becomes nested JSON.
     */
    fun addPreParams(target: Any?) {
        data["pre_params"] = target
    }

    fun addPostParams(target: Any?) {
        data["post_params"] = target
    }

    fun addBeforeSettings(target: Any?) {
        data["before_settings"] = target
    }

    fun addAfterSettings(target: Any?) {
        data["after_settings"] = target
    }

    fun addCharacterSizeState(characterSizeState: String?) {
        data["character_size_state"] = characterSizeState
    }

    fun addAdId(adId: String?) {
        data["ad_id"] = adId
    }

    fun addCampaignId(campaignId: String?) {
        data["campaign_id"] = campaignId
    }

    fun addCityId(cityId: Int?) {
        data["city_id"] = cityId
    }

    fun addUrl(url: String?) {
        data["url"] = url
    }

    /**
     * The argument is stored under the key "placement", not "position".
     */
    fun addPosition(position: String?) {
        data["placement"] = position
    }
}
