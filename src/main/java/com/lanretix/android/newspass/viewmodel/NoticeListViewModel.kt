/*
 * Pages the notice list from the notice service rather than the article feed, NOTICES_NUM rows at
 * a time, with no ads. loadArticles flags loading and clears the error. It then fetches on the io
 * scheduler and handles the result on the main thread, where it stores the returned page token and
 * sets hasMore from it. A first page replaces the rows and shows the empty view when there are
 * none; later pages are appended. A failure shows a retryable server error only while the list has
 * no rows.
 */
package com.lanretix.android.newspass.viewmodel

import android.content.Context
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.model.ArticlesList
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * お知らせ一覧。GET /v1/notices をページ単位で読み込みます。
 * 既読はクリック・表示時に基底クラスが NoticeHistoryRepository に記録します。
 */
class NoticeListViewModel(context: Context?) : ArticleListViewModel(context, true) {

    companion object {
        /**
         * Page size asked of the notice service in each request.
         */
        private const val NOTICES_NUM = 20
    }

    override fun viewLocation(): String? {
        return TabArticleRowViewModel.VIEW_LOCATION_NOTICE_LIST
    }

    /**
     * A null token loads the first page and replaces the rows; any other token appends.
     */
    override fun loadArticles(nextPageToken: String?) {
        isLoading.onNext(true)
        error.set(null)
        compositeSubscription.add(NewspassRestAdapter.noticeService
            .flatMap { it.getAllNotices(NOTICES_NUM, nextPageToken) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ noticeList ->
                val rows = noticeList.notices.orEmpty().map { TabArticleRowViewModel(it, viewLocation()) }
                this.nextPageToken = noticeList.next_page_token
                // A null or empty token marks the last page, so no further load is asked for.
                hasMore.onNext(!noticeList.next_page_token.isNullOrEmpty())
                isRefresh = false
                if (nextPageToken == null) {
                    setArticles(rows)
                    error.set(if (rows.isEmpty()) createEmptyViewModel() else null)
                } else {
                    addArticles(rows)
                }
                isLoading.onNext(false)
            }, {
                isRefresh = false
                isLoading.onNext(false)
                // When a later page fails, the rows already shown stay on screen with no error
                // view.
                if (items.get().isNullOrEmpty()) {
                    error.set(ErrorViewModel.error5xx { onRefresh() })
                }
            }))
    }

    override fun loadArticlesList(nextPageToken: String?): Observable<ArticlesList> {
        // Notices are paged by loadArticles above, not through the article list fetch.
        throw IllegalStateException()
    }

    override fun displayAd(): Boolean {
        return false
    }

    override fun createEmptyViewModel(): ErrorViewModel {
        return ErrorViewModel.noticesNotFoundError()
    }
}
