package com.lanretix.android.newspass.db.repository

import android.os.Handler
import android.os.HandlerThread
import com.lanretix.android.newspass.db.RealmTabPromotion
import com.lanretix.android.newspass.model.Promotion
import com.lanretix.android.newspass.model.PromotionPopupBubble
import io.realm.Realm
import io.realm.Sort
import kotlin.jvm.internal.Ref

object TabPromotionRepository {
    private fun markAllRead(realm: Realm) =
        realm.where(RealmTabPromotion::class.java).findAll().forEach { promo ->
            promo.alreadyRead = true
        }

    private fun insertMissingPromotions(
        promotions: ArrayList<Promotion>,
        realm: Realm,
        transactionRealm: Realm
    ) {
        promotions.forEach { promo ->
            val id = promo.id
            val ended = promo.ended
            val priority = promo.priority
            val headline = promo.headline
            val contentUrl = promo.contentUrl
            val popupImageUrl = promo.popupImageUrl
            // Only unknown ids are inserted; stored rows keep their read flag, and their ended,
            // priority, headline and URLs are not refreshed from the new list.
            if (realm.where(RealmTabPromotion::class.java).equalTo("id", id).findFirst() == null)
                realm.copyToRealm(
                    RealmTabPromotion(
                        id,
                        false,
                        ended,
                        priority,
                        headline,
                        contentUrl,
                        popupImageUrl
                    )
                )
        }
    }

    private fun insertPromotions(promotions: ArrayList<Promotion>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { transactionRealm ->
                insertMissingPromotions(promotions, realm, transactionRealm)
            }
        }
    }

    /**
     * Ended promotions are left out of the count even when unread.
     */
    private fun countUnreadPromotions(count: Ref.IntRef, realm: Realm) {
        count.element = realm.where(RealmTabPromotion::class.java).equalTo("alreadyRead", false)
            .equalTo("ended", false).findAll().size
    }

    private fun findPopupBubble(
        ret: Ref.ObjectRef<PromotionPopupBubble?>,
        realm: Realm
    ) {
        // Picks the unread, not-ended promotion with the highest priority, or null when none
        // matches.
        ret.element = realm.where(RealmTabPromotion::class.java)
            .equalTo("alreadyRead", false)
            .equalTo("ended", false)
            .sort("priority", Sort.DESCENDING)
            .findFirst()
            ?.let { PromotionPopupBubble(it) }
    }

    /**
     * An unknown id matches no row, so nothing changes.
     */
    private fun markReadById(id: Long, realm: Realm) =
        realm.where(RealmTabPromotion::class.java).equalTo("id", id)
            .findFirst()?.apply { alreadyRead = true }

    private var unreadCount = 0

    val unreadCountCache: Int get() = unreadCount

    fun alreadyRead() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync { transactionRealm ->
                markAllRead(transactionRealm)
            }
        }
    }

    fun create(promotions: ArrayList<Promotion>) {
        // Each call starts a new background thread and returns before the insert has run.
        val handlerThread = HandlerThread("TabPromotionRepository")
        handlerThread.start()
        Handler(handlerThread.looper).post {
            insertPromotions(promotions)
        }
    }

    fun getUnreadCount(): Int {
        // The Ref carries the count out of the transaction lambda; executeTransaction is
        // synchronous, so it is set before the return.
        val ret = Ref.IntRef()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { transactionRealm ->
                countUnreadPromotions(ret, transactionRealm)
            }
        }
        return ret.element
    }

    fun popupBubble(): PromotionPopupBubble? {
        // Stays null when no promotion matches, so callers must handle no bubble.
        val ret = Ref.ObjectRef<PromotionPopupBubble?>()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { transactionRealm ->
                findPopupBubble(ret, transactionRealm)
            }
        }
        return ret.element
    }

    fun alreadyRead(id: Long) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync { transactionRealm ->
                markReadById(id, transactionRealm)
            }
        }
    }
}
