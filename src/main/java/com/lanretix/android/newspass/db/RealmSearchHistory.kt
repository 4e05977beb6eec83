/*
 * Realm record keyed by the query text, so each distinct query has at most one row.
 */
package com.lanretix.android.newspass.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmSearchHistory(
        @PrimaryKey var query: String? = null,
        var createdAt: Date? = null
): RealmObject()
