/*
 * Shows the article read history as a list on top of BaseArticleListFragment, which calls these
 * overrides to get the view model, the binding and the recycler view. The view model's loading
 * stream drives the pull-to-refresh spinner. Its NG event opens a dialog that can remove the
 * article from the view model.
 */
package com.lanretix.android.newspass.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.databinding.FragmentArticleHistoryBinding
import com.lanretix.android.newspass.log.name.ViewLocation
import com.lanretix.android.newspass.util.ArticleNGUtil
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.viewmodel.ArticleHistoryViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ArticleHistoryFragment: BaseArticleListFragment<ArticleHistoryViewModel, FragmentArticleHistoryBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        viewModel: ArticleHistoryViewModel
    ): FragmentArticleHistoryBinding {
        return FragmentArticleHistoryBinding.inflate(inflater, container, false).apply {
            this.viewmodel = viewModel
            // The view model itself is the refresh listener, so a swipe calls its onRefresh, the
            // same path that refresh() below takes.
            swipeLayout.setOnRefreshListener(viewModel)
        }
    }

    override fun bindViewModelToView(
        subscriptions: CompositeDisposable,
        viewModel: ArticleHistoryViewModel,
        binding: FragmentArticleHistoryBinding?
    ) {

        // Subscriptions are added to the base class's compositeDisposable. Because binding is
        // nullable, an emission that arrives with no binding changes nothing.
        compositeDisposable += viewModel.isLoading
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding?.swipeLayout?.isRefreshing = it
            }

        compositeDisposable += viewModel.ngEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The article is removed only inside the dialog callback, never just because the
                // dialog opened.
                ArticleNGUtil.showNGDialog(context, it, ViewLocation.ArticleReadHistory.toString()) {
                    viewModel.removeArticle(it.id)
                }
            }
    }

    override fun createViewModel(): ArticleHistoryViewModel {
        return ArticleHistoryViewModel(context)
    }

    override fun getRecyclerView(binding: FragmentArticleHistoryBinding): RecyclerView {
        return binding.list
    }

    /**
     * Lets a parent reload the history on demand without a swipe gesture.
     */
    fun refresh() {
        viewModel.onRefresh()
    }
}
