package com.lanretix.android.newspass.db.repository

import android.os.Handler
import android.os.HandlerThread
import com.lanretix.android.newspass.db.RealmTabNotice
import com.lanretix.android.newspass.model.Notice
import io.realm.Realm

object TabNoticeRepository {

    private fun markAllRead(realm: Realm) =
        realm.where(RealmTabNotice::class.java).findAll().forEach { notice ->
            notice.alreadyRead = true
        }

    private fun insertMissingNotices(
        notices: ArrayList<Notice>,
        realm: Realm,
        transactionRealm: Realm
    ) {
        notices.forEach { notice ->
            val id = notice.id
            // Only unknown ids are inserted, so notices already stored keep their alreadyRead
            // flag.
            if (realm.where(RealmTabNotice::class.java).equalTo("id", id).findFirst() == null)
                realm.copyToRealm(RealmTabNotice(id, false))
        }
    }

    private fun insertNotices(notices: ArrayList<Notice>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { transactionRealm ->
                insertMissingNotices(notices, realm, transactionRealm)
            }
        }
    }

    private fun refreshUnreadCount(realm: Realm) {
        unreadCount = realm.where(RealmTabNotice::class.java).equalTo("alreadyRead", false)
            .findAll().size
    }

    // Result of the last getUnreadCount() call
    private var unreadCount = 0

    /**
     * Stays 0 until getUnreadCount has run at least once.
     */
    val unreadCountCache: Int get() = unreadCount

    fun alreadyRead() {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransactionAsync { transactionRealm ->
                markAllRead(transactionRealm)
            }
        }
    }

    fun create(notices: ArrayList<Notice>) {
        // Each call starts a new background thread and returns before the insert has run.
        val handlerThread = HandlerThread("TabNoticeRepository")
        handlerThread.start()
        Handler(handlerThread.looper).post {
            insertNotices(notices)
        }
    }

    /**
     * Counts rows with alreadyRead false and stores the count for getUnreadCountCache.
     */
    fun getUnreadCount(): Int {
        Realm.getDefaultInstance().use {
            it.executeTransaction { transactionRealm -> refreshUnreadCount(transactionRealm) }
        }
        return unreadCount
    }
}
