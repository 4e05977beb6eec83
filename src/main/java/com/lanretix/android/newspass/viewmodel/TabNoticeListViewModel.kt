/*
 * Shows the notice list. Rows are pushed in through setNoticeList instead of being paged from the
 * article API. loadArticles only resets the list to empty with no further pages, and clicking a
 * row marks notices as read. setError shows a server-error view whose retry calls the notice API
 * again.
 */
package com.lanretix.android.newspass.viewmodel

import android.content.Context
import android.view.View

import com.lanretix.android.newspass.model.ArticlesList
import com.lanretix.android.newspass.model.Notice
import com.lanretix.android.newspass.util.NetworkUtil
import com.lanretix.android.newspass.util.NoticeUtil

import io.reactivex.Observable

class TabNoticeListViewModel(context: Context?) : ArticleListViewModel(context, false) {

    override fun viewLocation(): String? {
        return "notify_list_notice"
    }

    override fun loadArticles(nextPageToken: String?) {
        val items = ArrayList<TabArticleRowViewModel>()
        setArticles(items)
        // Reporting no further pages stops the base class from asking for more.
        hasMore.onNext(false)

        // empty
        error.set(if (items.size == 0) ErrorViewModel.noticesNotFoundError() else null)
    }

    override fun onItemClick(row: TabArticleRowViewModel, temPosition: Int, cityId: Int) {
        super.onItemClick(row, temPosition, cityId)
        // Runs after the base click handling.
        NoticeUtil.alreadyReadNotice()
    }

    fun setNoticeList(list: List<Notice>) {
        val items = ArrayList<TabArticleRowViewModel>()
        for (item in list) {
            items.add(TabArticleRowViewModel(item, viewLocation()))
        }
        // empty
        error.set(if (items.size == 0) ErrorViewModel.noticesNotFoundError() else null)
        setArticles(items)
    }

    override fun displayAd(): Boolean {
        return false
    }

    override fun loadArticlesList(nextPageToken: String?): Observable<ArticlesList> {
        // Notices never come from the article fetch path, so a call here throws.
        throw IllegalStateException()
    }

    override fun createEmptyViewModel(): ErrorViewModel {
        return ErrorViewModel.noticesNotFoundError()
    }

    private fun onRetryClick(v: View) {
        // When offline, the retry does nothing and the error view stays up.
        if (NetworkUtil.isOnline(context)) {
            error.set(null)
            NoticeUtil.callNoticeAPI()
        }
    }

    fun setError() {
        error.set(ErrorViewModel.error5xx { v -> onRetryClick(v) })
    }
}
