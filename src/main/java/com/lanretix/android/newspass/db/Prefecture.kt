/*
 * Realm record keyed by id, with nullable name, districtId and priority values.
 */
package com.lanretix.android.newspass.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Prefecture(
        @PrimaryKey var id: Int? = null,
        var name: String? = null,
        var districtId:Int? = null,
        var priority: Int? = null
): RealmObject()
