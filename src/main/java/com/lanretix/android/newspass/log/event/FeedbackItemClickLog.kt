/*
 * Builds a "feedback_item_click" event from five constructor values. It adds layout_type and
 * target to the keys of a feedback click, where target identifies the chosen item.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

/**
 * フィードバック項目選択時のロガー
 */
class FeedbackItemClickLog(
    location: String?,
    placement: Int?,
    articleId: Long?,
    layoutType: String?,
    target: String?
) : Puree() {
    @SerializedName("action")
    val action: String
    @SerializedName("data")
    val data: HashMap<String, Any?>

    /**
     * フィードバック項目選択ロガー
     * @param location ログ送信元の画面
     * @param placement フィードバック項目数の位置
     * @param articleId 記事ID
     */
    init {
        action = "feedback_item_click"
        data = HashMap<String, Any?>()
        // The keys are written in a fixed set, and a HashMap keeps no insertion order, so the
        // serialized key order is not guaranteed.
        data["location"] = location
        data["placement"] = placement
        data["article_id"] = articleId
        data["layout_type"] = layoutType
        data["target"] = target
    }
}
