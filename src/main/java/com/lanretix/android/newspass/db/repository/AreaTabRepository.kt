/*
 * Reads district and prefecture lists from a bundled realm file and returns them as plain model
 * objects. Both public methods open the realm through openRealm, run a sorted query, and copy each
 * row into an AreaTabDistrict or AreaTabPrefecture while the realm is still open. They then close
 * the realm, so callers never hold live Realm objects. A null context yields an empty list without
 * touching the database.
 */
package com.lanretix.android.newspass.db.repository

import android.content.Context
import com.lanretix.android.newspass.db.District
import com.lanretix.android.newspass.db.Prefecture
import com.lanretix.android.newspass.db.module.AreaTabModule
import com.lanretix.android.newspass.model.AreaTabDistrict
import com.lanretix.android.newspass.model.AreaTabPrefecture
import io.realm.DynamicRealm
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.Sort
import kotlin.jvm.JvmStatic

object AreaTabRepository {

    /**
     * Calls Realm.init on every open, then builds a configuration seeded from the AreaTab.realm
     * asset. The configuration is limited to the classes in AreaTabModule, uses schema version 1
     * and has a migration that changes nothing.
     */
    private fun openRealm(context: Context): Realm {
        Realm.init(context)
        return Realm.getInstance(
            RealmConfiguration.Builder()
                .assetFile("AreaTab.realm")
                .modules(AreaTabModule())
                .schemaVersion(1L)
                .migration(::migrate)
                .build()
        )
    }

    @JvmStatic
    fun getDistrict(context: Context?): List<AreaTabDistrict> {
        if (context == null) {
            return emptyList()
        }
        val realm = openRealm(context)
        val result = realm.where(District::class.java)
            .sort("id", Sort.ASCENDING)
            .findAll()
        val list = mutableListOf<AreaTabDistrict>()
        for (district in result) {
            list.add(AreaTabDistrict(district))
        }
        realm.close()
        return list
    }

    @JvmStatic
    fun getPrefectures(context: Context?, districtId: Int?): List<AreaTabPrefecture> {
        if (context == null) {
            return emptyList()
        }
        val realm = openRealm(context)
        realm.beginTransaction()
        // Higher priority comes first, and equal priorities fall back to ascending id; for
        // example, priorities 5, 3 and 3 on ids 9, 7 and 2 give the order 9, 2, 7.
        val result = realm.where(Prefecture::class.java)
            .equalTo("districtId", districtId)
            .sort("priority", Sort.DESCENDING, "id", Sort.ASCENDING)
            .findAll()
        val list = mutableListOf<AreaTabPrefecture>()
        for (prefecture in result) {
            list.add(AreaTabPrefecture(prefecture))
        }
        // The transaction is cancelled rather than committed, so the read leaves the stored data
        // unchanged.
        realm.cancelTransaction()
        realm.close()
        return list
    }

    private fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // nothing
    }
}
