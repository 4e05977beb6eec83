/*
 * Keeps a capped record of opened articles, one row per article ID, ordered by creation time. add,
 * remove, removeAll and getSize run synchronously, and each opens and closes its own default
 * realm. The read check and paging are wrapped in Observable.create, so their query runs only when
 * something subscribes; each emits one value and completes. Paged rows are copied into
 * ArticleHistory model objects before the realm closes.
 */
package com.lanretix.android.newspass.db.repository

import com.lanretix.android.newspass.db.RealmArticleHistory
import com.lanretix.android.newspass.model.ArticleHistory
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.realm.Realm
import io.realm.Sort
import java.util.Date

object ArticleHistoryRepository {

    /**
     * Emits true if a row with this ID exists and false otherwise, followed by onComplete.
     */
    private fun emitHasRead(articleId: Long?, subscriber: ObservableEmitter<Boolean>) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        subscriber.onNext(realm.where(RealmArticleHistory::class.java)
            .equalTo("articleID", articleId)
            .findFirst() != null
        )
        subscriber.onComplete()
        realm.commitTransaction()
        realm.close()
    }

    /**
     * Emits the rows from offset up to, but not including, offset + num, sorted newest first.
     */
    private fun emitList(offset: Int, num: Int, subscriber: ObservableEmitter<List<ArticleHistory>>) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()

        val result = realm.where(RealmArticleHistory::class.java)
            .sort("createdAt", Sort.DESCENDING)
            .findAll()

        val list = mutableListOf<ArticleHistory>()
        val size = result.size
        // An empty table or an offset at or past the end cancels the transaction and emits an
        // empty list.
        if (size == 0 || size <= offset) {
            realm.cancelTransaction()
            realm.close()
            subscriber.onNext(list)
            subscriber.onComplete()
            return
        }

        // The end is clamped to the row count; for example, 25 rows with offset 20 and num 10 give
        // end 25, so items 20 to 24 are emitted.
        val end = if ((num + offset) < size) num + offset else size

        for (i in offset until end) {
            result[i]?.let { realmArticleHistory ->
                list.add(ArticleHistory(realmArticleHistory))
            }
        }

        subscriber.onNext(list)
        subscriber.onComplete()

        realm.commitTransaction()
        realm.close()
    }

    fun add(articleID: Long) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()

        // An existing row keeps its original createdAt, so reading an article again does not move
        // it to the front.
        if (realm.where(RealmArticleHistory::class.java).equalTo("articleID", articleID).findFirst() == null) {
            val realmArticleHistory = realm.createObject(RealmArticleHistory::class.java, articleID)
            realmArticleHistory.createdAt = Date()
        }

        val result = realm.where(RealmArticleHistory::class.java)
            .sort("createdAt", Sort.DESCENDING)
            .findAll()

        val size = result.size

        // Keep only the newest 1000 entries
        if (size > 1000) {
            // Deleting from the highest index downward keeps the lower indices valid. With 1003
            // rows, indices 1002, 1001 and 1000 (the three oldest) are removed.
            for (i in size - 1 downTo 1000) {
                result[i]?.deleteFromRealm()
            }
        }

        realm.commitTransaction()
        realm.close()
    }

    /**
     * Counts every row; the sort has no effect on the count.
     */
    fun getSize(): Int {
        val realm = Realm.getDefaultInstance()
        val size = realm.where(RealmArticleHistory::class.java)
            .sort("createdAt", Sort.DESCENDING)
            .findAll()
            .size
        realm.close()
        return size
    }

    fun remove(articleID: Long) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        realm.where(RealmArticleHistory::class.java)
            .equalTo("articleID", articleID)
            .findAll()
            .deleteAllFromRealm()
        realm.commitTransaction()
        realm.close()
    }

    fun removeAll() {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        realm.where(RealmArticleHistory::class.java)
            .findAll()
            .deleteAllFromRealm()
        realm.commitTransaction()
        realm.close()
    }

    fun hasRead(articleId: Long?): Observable<Boolean> {
        return Observable.create { emitter -> emitHasRead(articleId, emitter) }
    }

    /**
     * num comes first here, but emitList takes offset first, so the two are passed in swapped
     * order.
     */
    fun list(num: Int, offset: Int): Observable<List<ArticleHistory>> {
        return Observable.create { emitter ->
            emitList(offset, num, emitter)
        }
    }
}
