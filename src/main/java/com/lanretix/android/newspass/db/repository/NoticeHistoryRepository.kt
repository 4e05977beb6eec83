package com.lanretix.android.newspass.db.repository

import com.lanretix.android.newspass.db.RealmNoticeHistory
import com.lanretix.android.newspass.model.Notice
import com.lanretix.android.newspass.model.TabNotices
import io.realm.Realm
import io.realm.RealmResults
import java.util.Date
import kotlin.jvm.JvmStatic

object NoticeHistoryRepository {

    /**
     * A null id, or an id with no history row, counts as unread.
     */
    private fun isNoticeRead(noticeID: Long?): Boolean =
        noticeID?.let {
            val realm = Realm.getDefaultInstance()
            val isRead = realm.where(RealmNoticeHistory::class.java)
                .equalTo("id", noticeID)
                .findFirst()
                ?.isRead
                ?: false
            realm.close()
            isRead
        } ?: false

    /**
     * True when a notice with the same position is already in the list.
     */
    private fun containsPosition(unreadNotices: List<Notice>, notice: Notice): Boolean =
        unreadNotices.find { it.position == notice.position } != null

    @JvmStatic
    fun checkIfClicked(noticeID: Long?): Boolean {
        if (noticeID == null) return false
        val realm = Realm.getDefaultInstance()
        val realmNoticeHistory = realm.where(RealmNoticeHistory::class.java)
            .equalTo("id", noticeID)
            .findFirst()
        val hasClicked = realmNoticeHistory?.isRead ?: false
        realm.close()
        return hasClicked
    }

    /**
     * Returns a copy of each TabNotices that keeps only notices not yet read. A null input returns
     * null, and a tab whose notices are null gets an empty list.
     */
    @JvmStatic
    fun getUnreadTabNoticesList(tabNoticesList: List<TabNotices>?): List<TabNotices>? {
        val unreadTabNoticesList: MutableList<TabNotices> = ArrayList()
        if (tabNoticesList == null) {
            return null
        }
        for (tabNotices in tabNoticesList) {
            val unreadNoticeList: MutableList<Notice> = ArrayList()
            val notices = tabNotices.notices
            if (notices != null) {
                val unreadNotices: MutableList<Notice> = ArrayList()
                for (notice in notices) {
                    if (!checkIfClicked(notice.id) && !containsPosition(unreadNoticeList, notice)) {
                        unreadNotices.add(notice)
                    }
                }
                unreadNoticeList.addAll(unreadNotices)
            }
            unreadTabNoticesList.add(tabNotices.copy(notices = unreadNoticeList))
        }
        return unreadTabNoticesList
    }

    /**
     * Creates a history row only once per id, and hiddenType NONE records nothing. CLICK starts
     * unread with 0 impressions. Any other type starts read with the count already at the cap of
     * 3.
     */
    fun add(noticeID: Long?, hiddenType: Notice.HiddenType) {
        if (null == noticeID || Notice.HiddenType.NONE == hiddenType) return
        val realm = Realm.getDefaultInstance()
        if (realm.where(RealmNoticeHistory::class.java)
                .equalTo("id", noticeID)
                .findFirst() == null
        ) {
            realm.beginTransaction()
            val noticeHistory = realm.createObject(RealmNoticeHistory::class.java, noticeID)
            noticeHistory.clickAt = Date()
            if (Notice.HiddenType.CLICK == hiddenType) {
                noticeHistory.isRead = false
                noticeHistory.impCount = 0
            } else {
                noticeHistory.isRead = true
                noticeHistory.impCount = 3
            }
            realm.commitTransaction()
        }
        realm.close()
    }

    fun getUnreadMenuNotices(menuNotices: List<Notice>?): List<Notice> {
        var unreadMenuNotices = emptyList<Notice>()
        if (menuNotices == null) return unreadMenuNotices
        // Keeps input order. Notices without a history row count as unread.
        menuNotices.filterNot { checkIfClicked(it.id) }.forEach {
            unreadMenuNotices += it
        }
        return unreadMenuNotices
    }

    /**
     * Returns the first notice in list order that is not read, or null when all are read or the
     * list is null.
     */
    fun getUnreadNotice(noticeList: List<Notice>?): Notice? {
        noticeList?.let {
            noticeList.forEach { notice ->
                if (!checkIfClicked(notice.id)) {
                    return notice
                }
            }
        }
        return null
    }

    /**
     * Counts one impression for an unread notice that has a history row, and the third impression
     * marks it read. For example, impCount 2 becomes 3 and setIsRead runs.
     */
    fun incrementImpression(noticeID: Long?) {
        if (isNoticeRead(noticeID)) return

        val realm = Realm.getDefaultInstance()
        val realmNoticeHistory = realm.where(RealmNoticeHistory::class.java)
            .equalTo("id", noticeID)
            .findFirst()
        val impCount: Int = realmNoticeHistory?.impCount ?: 0
        val isRead: Boolean = realmNoticeHistory?.isRead ?: false
        var newImpCount = impCount
        // Impressions are counted up to 3
        if (impCount < 3) {
            newImpCount += 1
        }
        // A notice with no history row gets nothing written, so its count is not stored.
        if (realmNoticeHistory != null) {
            realm.beginTransaction()
            realmNoticeHistory.impCount = newImpCount
            realm.commitTransaction()
        }
        realm.close()

        // setIsRead opens its own Realm and transaction, so it runs only after this Realm is
        // closed.
        if (newImpCount == 3 && isRead.not()) {
            setIsRead(noticeID)
        }
    }

    fun list(): RealmResults<RealmNoticeHistory> {
        val realm = Realm.getDefaultInstance()
        val result = realm.where(RealmNoticeHistory::class.java).findAll()
        realm.close()
        return result
    }

    /**
     * Does nothing when the id has no history row.
     */
    fun setIsRead(noticeID: Long?) {
        if (null == noticeID) return
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        realm.where(RealmNoticeHistory::class.java)
            .equalTo("id", noticeID)
            .findFirst()
            ?.isRead = true
        realm.commitTransaction()
        realm.close()
    }
}
