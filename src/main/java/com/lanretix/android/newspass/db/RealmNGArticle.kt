/*
 * Realm record keyed by articleID that stores reason as a free string, and the nested Reason enum
 * is not bound to that field.
 */
package com.lanretix.android.newspass.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmNGArticle(
        @PrimaryKey var articleID: Long? = null,
        var createdAt: Date? = null,
        var reason: String? = null
        ): RealmObject() {
    enum class Reason { Hide, Report }
}
