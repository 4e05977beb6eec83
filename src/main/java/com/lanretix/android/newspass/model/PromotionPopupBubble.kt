/*
 * Wraps a stored tab promotion and reads four of its values into plain properties once, when the
 * bubble is built.
 */
package com.lanretix.android.newspass.model

import com.lanretix.android.newspass.db.RealmTabPromotion

data class PromotionPopupBubble(val promotion: RealmTabPromotion) {
    val id = promotion.id
    val title = promotion.title
    val contentUrl = promotion.contentUrl
    val imageUrl = promotion.imageUrl
}
