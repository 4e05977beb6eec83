/*
 * Stores search queries with a timestamp so they can be listed newest first. add either refreshes
 * the timestamp of an existing query or inserts a new row, so repeating a query through add does
 * not create a second row. list defers a paged read into an Observable that runs on subscription
 * and emits one list of SearchHistory copies. remove and removeAll delete synchronously. Every
 * method opens and closes its own default realm.
 */
package com.lanretix.android.newspass.db.repository

import com.lanretix.android.newspass.db.RealmSearchHistory
import com.lanretix.android.newspass.model.SearchHistory
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.realm.Realm
import io.realm.Sort
import java.util.Date
import kotlin.jvm.JvmStatic

object SearchHistoryRepository {

    @JvmStatic
    fun add(query: String) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()

        val searchHistory = realm.where(RealmSearchHistory::class.java)
            .equalTo("query", query)
            .findFirst()

        // A repeated query only gets a new createdAt, which moves it to the top of the
        // newest-first list.
        if (searchHistory != null) {
            searchHistory.createdAt = Date()
            realm.commitTransaction()
            realm.close()
            return
        }

        val newSearchHistory = realm.createObject(RealmSearchHistory::class.java)
        newSearchHistory.query = query
        newSearchHistory.createdAt = Date()
        realm.commitTransaction()
        realm.close()
    }

    /**
     * Uses the same paging as the article history; for example, 12 rows with offset 10 and num 5
     * emit items 10 and 11.
     */
    private fun emitList(offset: Int, num: Int, subscriber: ObservableEmitter<List<SearchHistory>>) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()

        val result = realm.where(RealmSearchHistory::class.java)
            .sort(
                "createdAt",
                Sort.DESCENDING
            )
            .findAll()

        val list = mutableListOf<SearchHistory>()
        val size = result.size
        // An empty table or an offset at or past the end commits the transaction and emits an
        // empty list.
        if (size == 0 || size <= offset) {
            realm.commitTransaction()
            realm.close()
            subscriber.onNext(list)
            subscriber.onComplete()
            return
        }

        val end = if ((num + offset) < size) num + offset else size

        for (i in offset until end) {
            result[i]?.let { realmSearchHistory ->
                list.add(SearchHistory(realmSearchHistory))
            }
        }

        subscriber.onNext(list)
        subscriber.onComplete()

        realm.commitTransaction()
        realm.close()
    }

    fun remove(query: String) {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        // Deletes every row matching the query, so duplicates are removed together.
        realm.where(RealmSearchHistory::class.java)
            .equalTo("query", query)
            .findAll()
            .forEach { it.deleteFromRealm() }
        realm.commitTransaction()
        realm.close()
    }

    fun removeAll() {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        realm.where(RealmSearchHistory::class.java)
            .findAll()
            .deleteAllFromRealm()
        realm.commitTransaction()
        realm.close()
    }

    /**
     * num and offset are passed to emitList in swapped order to match its parameter list.
     */
    fun list(num: Int, offset: Int): Observable<List<SearchHistory>> {
        return Observable.create { emitter ->
            emitList(offset, num, emitter)
        }
    }
}
