/*
 * Adapter for a search suggestion dropdown. Text passed to filter() goes into a BehaviorSubject,
 * is debounced for 100 ms on the io scheduler, and then on the main thread sets mCurrentInputType
 * and runs the adapter's Filter. The Filter loads recent search history for an empty query and tag
 * predictions from the REST service otherwise, blocking on the Filter's worker thread. bind() must
 * run before filter() has any effect. unsubscribe() ends the pipeline so that bind() can start it
 * again.
 */
package com.lanretix.android.newspass.viewmodel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.databinding.ListrowQueryTagBinding
import com.lanretix.android.newspass.db.repository.SearchHistoryRepository
import com.lanretix.android.newspass.log.event.ArticleSearchLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class SearchQueryAdapter(context: Context, resource: Int) : ArrayAdapter<String>(context, resource) {
    var mCurrentInputType: ArticleSearchLog.InputType
    /**
     * Starts with "" so that bind() loads the history once the debounce passes, before anything is
     * typed.
     */
    private val querySubject = BehaviorSubject.createDefault("")
    private var disposables = CompositeDisposable()
    private var queryFilter: QueryFilter? = null

    init {
        mCurrentInputType = ArticleSearchLog.InputType.SEARCH_HISTORY
    }

    fun bind() {
        val observable = querySubject.debounce(100, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // mCurrentInputType follows the last debounced query, not the latest typed text.
        disposables.add(observable.subscribe { query ->
            mCurrentInputType = if (query.isNotEmpty()) {
                ArticleSearchLog.InputType.FREE
            } else {
                ArticleSearchLog.InputType.SEARCH_HISTORY
            }
            filter.filter(query)
        })
    }

    fun filter(query: String) {
        querySubject.onNext(query)
    }

    override fun getFilter(): Filter {
        // Created on first use and cached, so every call returns the same filter.
        return queryFilter ?: QueryFilter().apply {
            queryFilter = this
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        // A new row stores its binding in the root view's tag, and a recycled row reads it back
        // instead of inflating again.
        val binding = if (convertView == null) {
            ListrowQueryTagBinding.inflate(inflater, parent, false).also { it.root.tag = it }
        } else {
            convertView.tag as ListrowQueryTagBinding
        }

        binding.tag.text = getItem(position)
        return binding.root
    }

    fun removeAllHistroy() {
        // History is cleared only while history is showing; during free input this does nothing.
        if (mCurrentInputType != ArticleSearchLog.InputType.SEARCH_HISTORY) {
            return
        }

        SearchHistoryRepository.removeAll()
        // Emitting "" reloads the now-empty history through the debounced pipeline.
        querySubject.onNext("")
    }

    fun unsubscribe() {
        disposables.dispose()
        // A disposed CompositeDisposable disposes anything added to it later, so a fresh one lets
        // bind() subscribe again.
        disposables = CompositeDisposable()
    }

    inner class QueryFilter : Filter() {
        /**
         * Android runs this on the Filter's worker thread, which is why the blocking calls below
         * don't stall the UI.
         */
        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
            return FilterResults().apply {
                val results = if (constraint.isNullOrEmpty()) {
                    loadRecentHistory()
                } else {
                    fetchPredictions(constraint.toString()).blockingFirst()
                }

                this.values = results
                this.count = results.size
            }
        }

        private fun fetchPredictions(input: String): Observable<MutableList<String>> {
            val query = input.trim()
            return NewspassRestAdapter.searchTagPredictionService.flatMap { service ->
                service.getPrediction(query)
            }.map { it.tags }
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults?) {
            if (results == null) {
                return
            }

            // The list is cleared even when the count is 0, so an empty result empties the
            // dropdown.
            clear()
            val resultsValues = results.values as? List<String>
            if (results.count > 0 && resultsValues != null) {
                addAll(resultsValues)
            }

            notifyDataSetChanged()
        }
    }

    companion object {
        @Suppress("USELESS_CAST")
        private fun loadRecentHistory(): List<String> {
            val history = mutableListOf<String>()
            // Blocks for the repository's first emission and copies the query string of each
            // entry.
            SearchHistoryRepository.list(10, 0).blockingFirst().forEach {
                history.add(it.query)
            }
            return history as List<String>
        }
    }
}
