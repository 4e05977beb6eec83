/*
 * Sets up the app's default Realm store and upgrades older on-disk schemas to version 4.
 * doMigration must run before any default Realm is opened, because it registers this class as the
 * migration. migrate runs its steps in order from the stored version, and each block raises the
 * local version so the next block runs.
 */
package com.lanretix.android.newspass.db

import android.content.Context
import com.lanretix.android.newspass.db.module.DefaultModule
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmMigration

class Migration : RealmMigration {
    companion object {
        fun doMigration(context: Context) {

            // Realm.init has to come before the configuration is built.
            Realm.init(context)

            val config = RealmConfiguration.Builder()
                    .name("fujiyama0.realm")
                    .schemaVersion(4)
                    .modules(DefaultModule())
                    .migration(Migration())
                    .build()

            Realm.setDefaultConfiguration(config)
        }
    }

    // 既存の RealmNoticeHistory のデータに対して impCount と isRead を設定します。
    private fun applyNoticeDefaults(obj: DynamicRealmObject) {
        obj.setInt("impCount", 3)
        obj.setBoolean("isRead", true)
    }

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        var version = oldVersion
        val schema = realm.schema

        // For example, a file at version 1 skips this block, runs the empty version 1 step, and
        // then runs the version 2 and version 3 steps.
        if (version == 0L) {
            val noticeSchema = schema.get("RealmNoticeHistory")
            // The fields are added as nullable, and then transform sets impCount to 3 and isRead
            // to true on every existing row through applyNoticeDefaults.
            noticeSchema?.addField("impCount", Int::class.javaPrimitiveType)?.setNullable("impCount", true)
            noticeSchema?.addField("isRead", Boolean::class.javaPrimitiveType)?.setNullable("isRead", true)

            // 既存データの一括更新(マイグレーション)
            noticeSchema?.transform {
                applyNoticeDefaults(it)
            }

            version++
        }


        if (version == 1L) {
            // スキーマの変更なし

            version++
        }

        if (version == 2L) {
            // These field types and attributes must match the RealmTabPromotion and RealmTabNotice
            // classes, or Realm rejects the schema.
            schema.create("RealmTabPromotion")
                    .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                    .addField("alreadyRead", Boolean::class.javaPrimitiveType)
                    .addField("ended", Boolean::class.javaPrimitiveType)
                    .addField("priority", Int::class.javaPrimitiveType)
                    .addField("title", String::class.java, FieldAttribute.REQUIRED)
                    .addField("contentUrl", String::class.java, FieldAttribute.REQUIRED)
                    .addField("imageUrl", String::class.java, FieldAttribute.REQUIRED)

            schema.create("RealmTabNotice")
                    .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                    .addField("alreadyRead", Boolean::class.javaPrimitiveType)
            version++
        }

        if(version == 3L) {
            // The contains check lets this step run on files that never had that class.
            if(schema.contains("RealmArticleLikeHistory")) {
                schema.remove("RealmArticleLikeHistory")
            }
        }

    }
}
