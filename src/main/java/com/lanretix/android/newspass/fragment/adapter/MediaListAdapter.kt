/*
 * Shows a list of feeds loaded from one of three sources: popular feeds, feeds of a category, or a
 * paged search. Each load gets the service from NewspassRestAdapter.feedService, switches to the
 * main thread and writes the result into the adapter's list. Every subscription goes into one
 * CompositeDisposable, and unsubscribe disposes them all and resets the search state. Search keeps
 * query and nextPageToken between calls, so repeating a query fetches and appends the next page of
 * 15, while a new query starts again from the first page. Tapping a row opens
 * MediaArticlesPreviewActivity for that feed.
 */
package com.lanretix.android.newspass.fragment.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.MediaArticlesPreviewActivity
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.databinding.ListrowMediaBinding
import com.lanretix.android.newspass.model.Feed
import com.lanretix.android.newspass.model.FeedsList
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.viewmodel.ErrorViewModel
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class MediaListAdapter(context: Context, resource: Int) : ArrayAdapter<Feed>(context, resource), AdapterView.OnItemClickListener {

    companion object

    /**
     * Declared var because unsubscribe swaps in a fresh container; a disposed CompositeDisposable
     * disposes anything added to it at once, so loads after unsubscribe would never run without
     * the swap.
     */
    private var disposables = CompositeDisposable()

    /**
     * The last search query whose result reached the list; null before any search and after
     * unsubscribe.
     */
    private var query : String? = null

    /**
     * Paging cursor taken from the last non-empty search page and sent with the next request for
     * the same query.
     */
    private var nextPageToken : String? = null

    fun loadPopular() {
        requestPopularFeeds()
                .map { f -> f.feeds }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Popular results replace the whole list; they are never appended.
                            clear()
                            addAll(it)
                            notifyDataSetChanged()
                        },
                        { e ->
                            Timber.e(e, "failed to load search result")
                        }
                ).also { disposables += it }
    }

    private fun requestPopularFeeds(): Observable<FeedsList> {
        // flatMap waits for the service observable and then chains the popular request onto it.
        return NewspassRestAdapter.feedService.flatMap { feedService ->
            return@flatMap feedService.getPopular(null)
        }
    }

    fun loadByCategoryID(categoryID: Int?) {
        requestCategoryFeeds(categoryID)
                .map { f -> f.feeds }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Category results replace the whole list, in the same way as the
                            // popular load.
                            clear()
                            addAll(it)
                            notifyDataSetChanged()
                        },
                        { e ->
                            Timber.e(e, "failed to load category feeds.")
                        }
                ).also { disposables += it }
    }

    private fun requestCategoryFeeds(categoryID: Int?): Observable<FeedsList> {
        return NewspassRestAdapter.feedService.flatMap { feedService ->
            return@flatMap feedService.getFeeds(categoryID)
        }
    }

    fun loadSearchResult(query: String) {
        requestSearch(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // a new query replaces the list, the same query appends the next page
                            if (this.query == null || this.query != query)
                                // Example: searching "a" twice appends page 2 to page 1, and then
                                // searching "b" clears the list first. Only a successful result
                                // updates this.query, so after a failure the next call still
                                // compares against the old query.
                                clear()

                            this.query = query
                            addAll(it)
                            notifyDataSetChanged()
                        },
                        { e ->
                            Timber.e(e, "failed to load search result")
                        }
                ).also { disposables += it }
    }

    private fun requestSearch(query: String): Observable<List<Feed>> {
        // The token is reset here, when the request is built and before the subscriber updates
        // this.query, so a new query asks for its first page and not for a page of the old query.
        if (this.query != query) nextPageToken = null
        return NewspassRestAdapter.feedService.flatMap { feedService ->
            return@flatMap feedService.search(query, 15, nextPageToken)
        }.map { f ->
            when {
                // A null or empty page sets the not-found error and emits nothing to add.
                // nextPageToken keeps its old value, and for a new query the list is left cleared.
                f.feeds.isNullOrEmpty() -> {
                    error.set(ErrorViewModel.feedsNotFoundError())
                    emptyList()
                }
                else -> {
                    error.set(null)
                    // The token only moves forward when a page actually contains feeds.
                    nextPageToken = f.next_page_token
                    f.feeds
                }
            }
        }
    }

    fun unsubscribe() {
        query = null
        // Disposing cancels requests still in flight, so their callbacks no longer change the
        // adapter.
        disposables.dispose()
        disposables = CompositeDisposable()
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val feed = getItem(position)
        val intent = Intent(context, MediaArticlesPreviewActivity::class.java)
        intent.putExtra("feed", feed)

        context.startActivity(intent)
    }

    /**
     * Only search writes to this field: it holds the not-found error after an empty page and is
     * set back to null after a non-empty page.
     */
    var error: ObservableField<ErrorViewModel> = ObservableField()

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {

        val item = getItem(position)
        val inflater = LayoutInflater.from(context)

        val binding: ListrowMediaBinding
        if (view == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.listrow_media, parent, false)
            // The binding is kept in the row's tag, so a recycled row is rebound without being
            // inflated again.
            binding.root.tag = binding
        } else {
            binding = view.tag as ListrowMediaBinding
        }

        binding.name.text = item?.title
        binding.description.text = item?.description

        // A null or empty URL shows transparent, which clears any image left on a recycled row;
        // any other URL is loaded by Picasso into the icon.
        item?.image_url?.let {
            if (it.isEmpty()) {
                binding.icon.setImageResource(android.R.color.transparent)
            } else {
                Picasso.get().load(it).into(binding.icon)
            }
        } ?: run {
            binding.icon.setImageResource(android.R.color.transparent)
        }

        return binding.root
    }
}
