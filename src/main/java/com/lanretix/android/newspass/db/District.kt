/*
 * Realm record that pairs a primary-key id with a nullable name.
 */
package com.lanretix.android.newspass.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class District (
        @PrimaryKey var id: Int? = null,
        var name: String? = null
): RealmObject()
