/*
 * Realm record keyed by id, with impCount and isRead nullable to match the fields migrate adds at
 * version 0.
 */
package com.lanretix.android.newspass.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class RealmNoticeHistory(
        @PrimaryKey var id: Long? = null,
        var clickAt: Date? = null,
        var impCount: Int? = null,
        var isRead: Boolean? = null
): RealmObject()
