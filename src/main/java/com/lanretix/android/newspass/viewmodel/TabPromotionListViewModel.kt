/*
 * Shows the promotion list. Rows arrive through setPromotionList rather than the article API, and
 * loadArticles only resets the list to empty with no further pages. A click reaches the base
 * handler and marks promotions as read only when the row has a promotion that has not ended.
 * setError shows a server-error view whose retry fetches notices again when online.
 */
package com.lanretix.android.newspass.viewmodel

import android.content.Context
import android.view.View

import com.lanretix.android.newspass.model.ArticlesList
import com.lanretix.android.newspass.model.Promotion
import com.lanretix.android.newspass.util.NetworkUtil
import com.lanretix.android.newspass.util.NoticeUtil

import io.reactivex.Observable

class TabPromotionListViewModel(context: Context?) : ArticleListViewModel(context, false) {

    override fun viewLocation(): String? {
        return "notify_list_promotion"
    }

    override fun loadArticles(nextPageToken: String?) {
        val items = ArrayList<TabArticleRowViewModel>()
        setArticles(items)
        hasMore.onNext(false)

        // empty
        error.set(if (items.size == 0) ErrorViewModel.promotionsNotFoundError() else null)
    }

    override fun onItemClick(row: TabArticleRowViewModel, temPosition: Int, cityId: Int) {
        // Rows without a promotion, or with an ended one, ignore clicks completely: there is no
        // navigation and no read mark.
        if (row.promotion != null && !row.promotion!!.ended) {
            super.onItemClick(row, temPosition, cityId)
            NoticeUtil.alreadyReadPromotion()
        }
    }

    fun setPromotionList(list: List<Promotion>) {
        val items = ArrayList<TabArticleRowViewModel>()
        for (item in list) {
            items.add(TabArticleRowViewModel(item, viewLocation()))
        }
        // error
        error.set(if (items.size == 0) ErrorViewModel.promotionsNotFoundError() else null)
        // The not-found state is set before the rows, so an empty list shows that state.
        setArticles(items)
    }

    override fun displayAd(): Boolean {
        return false
    }

    override fun loadArticlesList(nextPageToken: String?): Observable<ArticlesList> {
        // Promotions never come from the article fetch path, so a call here throws.
        throw IllegalStateException()
    }

    override fun createEmptyViewModel(): ErrorViewModel {
        return ErrorViewModel.promotionsNotFoundError()
    }

    fun setError() {
        error.set(ErrorViewModel.error5xx { v -> onRetryClick(v) })
    }

    private fun onRetryClick(v: View) {
        // Retrying uses the notice API; when offline, nothing happens and the error stays.
        if (NetworkUtil.isOnline(context)) {
            error.set(null)
            NoticeUtil.callNoticeAPI()
        }
    }
}
