/*
 * Pages through the reading history stored in ArticleHistoryRepository, fetching the matching
 * articles from the REST service and appending them as rows. Each page reads up to ten history
 * entries, joins their IDs into one comma-separated query, and wraps the returned articles for the
 * list. loadedCount and lastPageSize carry the position between pages, and hasMore compares it
 * with the repository size. Refresh, long-press deletion and row removal all reset or adjust this
 * shared state and the error view.
 */
package com.lanretix.android.newspass.viewmodel

import android.app.AlertDialog
import android.content.Context
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.db.repository.ArticleHistoryRepository
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.DeleteLog
import com.lanretix.android.newspass.model.Article
import com.lanretix.android.newspass.model.ArticlesList
import com.lanretix.android.newspass.util.LightSchedulers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Locale

class ArticleHistoryViewModel(context: Context?) : ArticleListViewModel(context, true) {
    private var loadedCount = 0
    private var lastPageSize = 0
    private var loadDisposable: Disposable? = null
    private val PAGE_SIZE = 10

    override fun loadMoreArticles() {
        // Blocks overlapping loads and loads past the end; a null hasMore still lets the load run.
        if (isLoading.value == true || hasMore.value == false) return

        // Captured before the async chain, so the empty-result check below sees the offset this
        // page started from.
        val offset = loadedCount
        isLoading.onNext(true)
        val disposable = ArticleHistoryRepository.list(PAGE_SIZE, offset)
                .map {
                    // Counts history entries, not fetched articles, so entries the server no
                    // longer returns are still skipped: 10 entries yielding 8 articles advance
                    // loadedCount from 0 to 10.
                    lastPageSize = it.size
                    val sb = StringBuilder()
                    it.forEach {
                        if (sb.isNotEmpty()) sb.append(",")
                        // Entries with IDs 12 and 34 produce "12,34".
                        sb.append(it.articleID.toLong())
                    }
                    sb.toString()
                }
                .flatMap { articleIDs ->
                    return@flatMap ArticleSearchFunction.searchArticles(articleIDs)
                }
                .map { list ->
                    list.map { TabArticleRowViewModel(it, viewLocation(), false) }
                }
                .subscribeOn(LightSchedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ articles ->
                    isLoading.onNext(false)
                    loadedCount += lastPageSize
                    // With 25 stored entries, pages advance loadedCount to 10, 20 and then 25, and
                    // 25 > 25 ends paging.
                    hasMore.onNext(ArticleHistoryRepository.getSize() > loadedCount)

                    if (articles.isEmpty()) {
                        // An empty first page shows the not-found view; an empty later page clears
                        // any error.
                        error.set(if (offset == 0) ErrorViewModel.historyNotFoundError() else null)
                    }

                    this.addArticles(articles)
                }, {
                    isLoading.onNext(false)
                    // Failures after the first page leave the loaded rows and show no error, and
                    // resetting isLoading lets the next scroll retry.
                    if (loadedCount == 0) {
                        error.set(ErrorViewModel.error5xx {
                            error.set(null)
                            loadArticles()
                        })
                    }
                })
        // Kept so onRefresh can cancel this exact load.
        loadDisposable = disposable
        compositeSubscription.add(disposable)
    }

    override fun displayAd() = false
    override fun viewLocation() = "article_read_history"
    override fun onItemLongClick(row: TabArticleRowViewModel) {
        val article = row.article ?: return
        // On OK, the deletion is logged, the row is dropped and the repository entry is removed.
        AlertDialog.Builder(context).setTitle("履歴の削除")
                .setMessage(String.format("「%s」の履歴を削除しますか？", article.getTitle()))
                .setPositiveButton("OK", { _, _ ->
                    NewspassLogger.sharedInstance().send(DeleteLog("article_read_history", String.format(Locale.US, "article:%d", article.id)))
                    this.removeArticle(article.id)
                    ArticleHistoryRepository.remove(article.id)
                })
                .setNegativeButton("キャンセル", null)
                .show()
    }

    override fun onRefresh() {
        // Resetting hasMore lets the guard in loadMoreArticles pass again; a load already in
        // progress is cancelled first.
        loadDisposable?.let { compositeSubscription.remove(it) }
        isLoading.onNext(false)
        loadedCount = 0
        items.set(emptyList())
        hasMore.onNext(true)
        loadMoreArticles()
    }

    override fun removeArticle(articleID: Long) {
        super.removeArticle(articleID)
        val list = items.get()
        if (list != null && list.isEmpty()) {
            // Deleting the last visible row switches to the not-found view.
            error.set(ErrorViewModel.historyNotFoundError())
        }
    }

    override fun loadArticlesList(nextPageToken: String?): Observable<ArticlesList> {
        // This class loads through loadMoreArticles, so any call to this throws.
        throw IllegalStateException()
    }

    override fun loadArticles(nextPageToken: String?) = loadMoreArticles()

    private object ArticleSearchFunction {
        fun searchArticles(articleID: String): Observable<List<Article>> {
            // An empty ID string comes from an empty history page and skips the network call.
            if (articleID.isEmpty()) {
                return Observable.just(emptyList())
            }

            return NewspassRestAdapter.articlesService
                    .flatMap({ it.getArticles(articleID) })
                    .map({ it.articles!! })
        }
    }
}
