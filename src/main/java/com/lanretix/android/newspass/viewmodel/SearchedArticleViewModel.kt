/*
 * Drives a keyword search screen. search stores the query and refreshes, and loadArticlesList
 * fetches one page of matching articles, pairing the first page with the best-matching feed. Each
 * result is handled on the main thread, where it updates the bindable followable flag, feed, feed
 * icon and hasMore, and records which page token each article came from. addArticles puts the
 * search header row ahead of the first batch. The follow methods and searchMoreArticles all use
 * the query last passed to search.
 */
package com.lanretix.android.newspass.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.util.Pair
import androidx.databinding.ObservableField
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.model.Article
import com.lanretix.android.newspass.model.ArticlesList
import com.lanretix.android.newspass.model.Feed
import com.lanretix.android.newspass.model.ResponseMessage
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

class SearchedArticleViewModel(context: Context?) : ArticleListViewModel(context, true) {

    var followable = ObservableField<Boolean>(false)
    var feed = ObservableField<Feed>()
    var feedIcon = ObservableField<Drawable>()
    var searchKeyword = ObservableField<String>()
    private var headerViewModel: SearchHeaderViewModel? = null
    /**
     * Holds a strong reference to the Picasso target. Picasso keeps targets only weakly, so
     * without this field the anonymous target could be collected before onBitmapLoaded runs.
     */
    private var feedIconTarget: Target? = null

    /**
     * Maps article id to the token of the page it arrived on, with "" for the first page.
     */
    private val pageTokens2 = HashMap<Long, String?>()
    private var searchQuery = ""

    fun setHeaderViewModel(headerViewModel: SearchHeaderViewModel) {
        this.headerViewModel = headerViewModel
    }

    // The first row is taken by the search header
    override fun getPosition(position: Int) = position - 1
    override fun viewLocation() = "search"
    override fun loadArticlesList(nextPageToken: String?): Observable<ArticlesList> {
        return combineArticlesWithFeed(searchQuery, nextPageToken)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                val articlesList = it.first!!
                if (articlesList.followable != null) {
                    followable.set(articlesList.followable)
                }
                // Only the first page carries a real feed; later pages pair with a blank Feed(),
                // which must not overwrite the header's feed or icon.
                if (nextPageToken == null) {
                    feed.set(it.second)
                    loadFeedIcon(it.second)
                }
                articlesList.articles?.let { articles ->
                    recordPageTokens(articles, nextPageToken)
                }
                // A null token gives null == false, which is false, so both a null and an empty
                // token end paging.
                hasMore.onNext(articlesList.next_page_token?.isEmpty() == false)
                articlesList
            }
    }

    override fun addArticles(articles: List<TabArticleRowViewModel>) {
        val stories = ArrayList(articles)
        // The header row is added only when the first row has no header, so repeated batches never
        // get a second one.
        val firstHeaderViewModel = items.get()?.firstOrNull()?.headerViewModel
        if (firstHeaderViewModel == null) {
            headerViewModel?.let {
                stories.add(0, TabArticleRowViewModel(it))
            }
        }
        super.addArticles(stories)
    }

    private fun loadFeedIcon(feed: Feed?) {
        val imageUrl = feed?.image_url
        if (imageUrl.isNullOrEmpty()) {
            feedIcon.set(null)
            return
        }
        Picasso.get()
            .load(imageUrl)
            .into(object : Target {
                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}

                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                    feedIcon.set(BitmapDrawable(context?.resources, bitmap))
                }
            }.also { feedIconTarget = it })
    }

    /**
     * Takes the first matching feed, or a blank Feed() when the list is null or empty. An
     * Exception yields a blank Feed().
     */
    private fun requestFeed(keyword: String) = NewspassRestAdapter.feedService
        .flatMap {
            it.search(keyword, 1, null)
        }
        .observeOn(AndroidSchedulers.mainThread())
        .map {
            it.feeds?.takeIf { it.isNotEmpty() }?.first() ?: Feed()
        }
        .onExceptionResumeNext(Observable.just(Feed()))
        .onErrorReturn {
            Feed()
        }


    private fun searchArticles(keyword: String, nextPageToken: String?): Observable<ArticlesList> {
        return NewspassRestAdapter.articlesService
            .flatMap {
                it.getByQuery(keyword, nextPageToken)
            }
    }

    private fun combineArticlesWithFeed(keyword: String, nextPageToken: String?): Observable<Pair<ArticlesList, Feed>> {
        // Later pages skip the feed request; Observable.just emits at once, so combineLatest waits
        // only for the article page. requestFeed falls back to Feed() on error, so a failed feed
        // lookup still lets articles through.
        val observeFeed = if (nextPageToken == null) requestFeed(keyword) else Observable.just(Feed())
        return Observable.combineLatest(
                searchArticles(keyword, nextPageToken),
                observeFeed,
                BiFunction<ArticlesList, Feed, Pair<ArticlesList, Feed>> { articlesList, feed -> Pair.create(articlesList, feed) }
        )
    }

    private fun recordPageTokens(articles: List<Article>, nextPageToken: String?) {
        articles.forEach {
            // The id is first set to "", then overwritten by a non-null token. For example,
            // article 42 on the first page maps to "", and on the page fetched with token "abc" it
            // maps to "abc".
            pageTokens2[it.id] = ""
            nextPageToken?.let { token ->
                pageTokens2[it.id] = token
            }
        }
    }

    fun search(keyword: String) {
        searchQuery = keyword
        searchKeyword.set(keyword)
        onRefresh()
    }

    fun checkFollowing(context: Context): Observable<ResponseMessage> {
        return NewspassRestAdapter.followService
            .flatMap {
                it.checkFollowing("query", null, searchQuery)
            }
            .observeOn(AndroidSchedulers.mainThread())

    }

    fun addFollow(context: Context): Observable<ResponseMessage> {
        return NewspassRestAdapter.followService
            .flatMap {
                it.addFollow("query", null, searchQuery)
            }

    }

    fun removeFollow(context: Context): Observable<ResponseMessage> {
        return NewspassRestAdapter.followService
            .flatMap {
                it.removeFollow("query", null, searchQuery)
            }

    }

    fun searchMoreArticles() {
        // Paging needs both a non-empty token and a non-empty query; otherwise the loading flag is
        // cleared and nothing is fetched.
        if (nextPageToken != null && nextPageToken!!.isNotEmpty() && !searchQuery.isEmpty()) {
            loadMoreArticles()
        } else {
            isLoading.onNext(false)
        }
    }
}
