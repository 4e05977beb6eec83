/*
 * Builds a "feedback_impression" event holding only a location and an article ID. The fields are
 * assigned once in init and exposed as public read-only vals.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

/**
 * フィードバック画面表示時のロガー
 */
class FeedbackImpressionLog(location: String?, articleId: Long?) : Puree() {
    @SerializedName("action")
    val action: String
    @SerializedName("data")
    val data: HashMap<String, Any?>

    /**
     * フィードバック画面表示ロガー
     * @param location ログ送信元の画面
     * @param articleId 記事ID
     */
    init {
        action = "feedback_impression"
        data = HashMap<String, Any?>()
        data["location"] = location
        data["article_id"] = articleId
    }
}
