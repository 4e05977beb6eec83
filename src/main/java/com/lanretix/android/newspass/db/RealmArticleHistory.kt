/*
 * Realm record keyed by articleID, so each article has at most one row with its createdAt.
 */
package com.lanretix.android.newspass.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmArticleHistory(
        @PrimaryKey var articleID: Long? = null,
        var createdAt: Date? = null
        ): RealmObject()
