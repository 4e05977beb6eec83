/*
 * Realm record whose fields must match the version 2 migration, where the defaults give Realm a
 * no-argument constructor and @Required keeps the strings non-null.
 */
package com.lanretix.android.newspass.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class RealmTabPromotion (
        @PrimaryKey var id: Long = 0,
        var alreadyRead: Boolean = false,
        var ended: Boolean = false,
        var priority: Int = 0,
        @Required var title: String = "",
        @Required var contentUrl: String = "",
        @Required var imageUrl: String = ""
): RealmObject()
