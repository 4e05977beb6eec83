/*
 * Realm read flag per id, whose non-null fields match the version 2 migration.
 */
package com.lanretix.android.newspass.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class RealmTabNotice(
        @PrimaryKey var id: Long = 0,
        var alreadyRead: Boolean = false
) : RealmObject()
