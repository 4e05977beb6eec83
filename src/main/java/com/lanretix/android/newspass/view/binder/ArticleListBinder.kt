/*
 * Binds an ArticleListViewModel to a RecyclerView through the "articles" attribute. Each bind
 * builds a new ArticleAdapter and layout manager, pushes the view model's current items in, and
 * adds a progress row when more pages exist. It also routes the adapter's click, view, hide,
 * video-ad and carousel-ad events back to the view model. The subscriptions are collected in a
 * CompositeDisposable, which is passed to the adapter. The items callback is tracked per view
 * model, so binding again replaces the old callback instead of stacking a new one.
 */
package com.lanretix.android.newspass.view.binder

import android.os.Handler

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lanretix.android.newspass.model.Feed
import com.lanretix.android.newspass.util.AreaTabUtil
import com.lanretix.android.newspass.util.ArticleListLayoutManager
import com.lanretix.android.newspass.util.PointRewardManager
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.view.adapter.ArticleAdapter
import com.lanretix.android.newspass.viewmodel.ArticleHistoryViewModel
import com.lanretix.android.newspass.viewmodel.ArticleListViewModel
import com.lanretix.android.newspass.viewmodel.TabArticleListViewModel
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import kotlin.jvm.JvmStatic

import java.lang.ref.WeakReference
import java.util.WeakHashMap

object ArticleListBinder {

    /**
     * Shared by every list bound here, so view holders can be reused across tabs.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * The items callback of each view model's latest list, removed when the view model is bound to a new one.
     */
    private val itemsCallbacks = WeakHashMap<ArticleListViewModel, WeakReference<androidx.databinding.Observable.OnPropertyChangedCallback>>()

    /**
     * Only tab view models take a feed, so selection does nothing for the others. The feed id is
     * set before onRefresh so that the refresh uses it.
     */
    private fun refreshFeed(feedId: Int?, viewModel: ArticleListViewModel) {
        if (viewModel is TabArticleListViewModel) {
            viewModel.feedId = feedId
            viewModel.onRefresh()
        }
    }

    private fun onFeedSelected(viewModel: ArticleListViewModel, feed: Feed) {
        refreshFeed(feed.id, viewModel)
    }

    @BindingAdapter("articles")
    @JvmStatic
    fun setArticles(recyclerView: RecyclerView, viewModel: ArticleListViewModel) {
        val disposable = CompositeDisposable()
        // tabId is null for view models that are not tabs. cityId falls back to -1 when
        // AreaTabUtil returns no city.
        val tabId = if (viewModel is TabArticleListViewModel) viewModel.tabId else null
        val cityId = AreaTabUtil.getCity(tabId)?.id ?: -1
        val articleAdapter = ArticleAdapter(
            recyclerView.context,
            tabId,
            disposable,
            Consumer<Feed> { feed -> onFeedSelected(viewModel, feed) }
        )
        val layoutManager = ArticleListLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = articleAdapter
        recyclerView.setRecycledViewPool(recycledViewPool)
        // Items loaded before this bind are pushed now, because the callback below fires only on
        // later changes.
        if (viewModel.items.get()?.isNotEmpty() == true) {
            bindAdapterItems(articleAdapter, viewModel.items.get(), viewModel.hasMore.value)
        }

        // Only pairs whose first value is true pass the filter. For those, the adapter updates its
        // video for this tab and then runs its pull-to-refresh handling.
        disposable += viewModel.isRefreshPublisher
            .filter(ArticleRefreshFlagSelector::selectRefreshFlag)
            .subscribe { pair ->
                articleAdapter.refreshVideo(pair, (viewModel as? TabArticleListViewModel)?.tabId)
                articleAdapter.onPullToRefresh()
            }

        val itemsCallback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: androidx.databinding.Observable, i: Int) {
                bindAdapterItems(articleAdapter, viewModel.items.get(), viewModel.hasMore.value)
                // After an update, if the topic reward cell applies, it waits 1800 ms and then may
                // scroll to the second row. Handler() posts to the looper of the thread that fired
                // the change.
                if (viewModel.shouldShowPointRewardTopicCell && PointRewardManager.isAvailableForTopic) {
                    Handler().postDelayed({
                        scrollToSecondIfNoAd(viewModel, recyclerView)
                    }, 1800L)
                }
            }
        }
        // Unregisters the callback from an earlier bind of the same view model, so one view model
        // does not keep driving an old adapter. The map holds both the keys and the callbacks
        // weakly.
        itemsCallbacks[viewModel]?.get()?.let { viewModel.items.removeOnPropertyChangedCallback(it) }
        viewModel.items.addOnPropertyChangedCallback(itemsCallback)
        itemsCallbacks[viewModel] = WeakReference(itemsCallback)

        // Scrolls the selected position to the very top of the list (offset 0), on the main
        // thread.
        disposable.add(
            viewModel.selectEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { itemPosition ->
                    layoutManager.scrollToPositionWithOffset(itemPosition, 0)
                }
        )

        // cityId is fixed when the view is bound, and the clicked item must be a
        // TabArticleRowViewModel.
        disposable.add(
            articleAdapter.mClickEvent
                .subscribe { pair ->
                    viewModel.onItemClick(pair.item as TabArticleRowViewModel, pair.position, cityId)
                }
        )

        // Long clicks are forwarded only for history lists.
        if (viewModel is ArticleHistoryViewModel) {
            disposable.add(
                articleAdapter.mLongClickEvent
                    .subscribe { pair -> viewModel.onItemLongClick(pair.item as TabArticleRowViewModel) }
            )
        }

        disposable.add(
            articleAdapter.mViewEvent
                .subscribe { pair ->
                    if(viewModel.isPageVisible.get() == true) {
                        viewModel.onViewItem(
                            pair.item as TabArticleRowViewModel,
                            pair.position
                        )
                    }
                }
        )

        disposable.add(
            articleAdapter.hideEvent
                .subscribe { itemRow -> viewModel.onHideItem(itemRow) }
        )

        disposable.add(
            articleAdapter.clickVideoAdClose
                .subscribe {
                    // The video is stopped only if the view model reports that it actually removed
                    // the header ad.
                    if (viewModel.removeHeaderAd()) {
                        articleAdapter.finishVideo()
                    }
                }
        )

        disposable.add(
            articleAdapter.carouselAdItemClickEvent
                .subscribe {
                    viewModel.onCarouselAdItemClick(it)
                }
        )

        disposable.add(
            articleAdapter.carouselAdItemImpressionEvent
                .subscribe {
                    viewModel.onCarouselAdItemImpression(it)
                }
        )
    }

    private fun scrollToSecondIfNoAd(viewModel: ArticleListViewModel, recyclerView: RecyclerView) {
        // The first row counts as an ad when its superMediation is set. An empty or null list
        // gives no ad. The scroll is skipped if the user has already scrolled.
        val hasAd = viewModel.items.get()?.getOrNull(0)?.superMediation != null
        if(!viewModel.recyclerViewScrolled && !hasAd) {
            recyclerView.smoothScrollToPosition(1)
        }
    }

    private fun bindAdapterItems(
        adapter: ArticleAdapter,
        items: List<TabArticleRowViewModel>?,
        hasMore: Boolean?
    ) {
        // Works on a copy of the list. For example, 10 items with hasMore true give 11 entries,
        // with the progress row last. An empty or null list, or hasMore false or null, adds no
        // progress row.
        val list = (items ?: emptyList()).toMutableList()
        if (items?.isNotEmpty() == true && hasMore == true) {
            list.add(TabArticleRowViewModel.getProgressInstance())
        }
        adapter.bindItems(list)
    }

}
