/*
 * Shows a list of articles whose view model is chosen from the FollowTab stored in the fragment
 * arguments by newInstance. createViewModel reads that tab and picks a follow, feed or query view
 * model. createBinding inflates the layout, binds the view model and turns pull-to-refresh into
 * onPullRefresh. bindViewModelToView adds two subscriptions to the given CompositeDisposable:
 * loading changes go to LoadingObserver, and article events open a dialog that can remove the
 * article from the list.
 */
package com.lanretix.android.newspass.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.FragmentBaseArticlesListBinding
import com.lanretix.android.newspass.model.Article
import com.lanretix.android.newspass.model.FollowTab
import com.lanretix.android.newspass.util.ArticleNGUtil
import com.lanretix.android.newspass.viewmodel.ArticleListViewModel
import com.lanretix.android.newspass.viewmodel.FollowArticleListViewModel
import com.lanretix.android.newspass.viewmodel.MediaArticlesListViewModel
import com.lanretix.android.newspass.viewmodel.QueryArticlesListViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ArticlesListFragment : BaseArticleListFragment<ArticleListViewModel, FragmentBaseArticlesListBinding>() {

    companion object {
        const val TAB_KEY = "tab"
        /**
         * The tab is passed as a Parcelable under TAB_KEY, so createViewModel can read it back
         * from the arguments.
         */
        fun newInstance(tab: FollowTab): ArticlesListFragment {
            return ArticlesListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(TAB_KEY, tab)
                }
            }
        }

        private fun refreshArticles(viewModel: ArticleListViewModel) {
            viewModel.onPullRefresh()
        }
    }

    override fun createViewModel(): ArticleListViewModel {
        val tab = arguments?.getParcelable<FollowTab>(TAB_KEY)
        // Type "all", an unknown type, or missing arguments (tab is null) all fall back to
        // FollowArticleListViewModel. In the "feed" and "query" branches a type has matched, so
        // tab is non-null there.
        return when (tab?.type) {
            "all" -> FollowArticleListViewModel(context)
            "feed" -> MediaArticlesListViewModel(context, tab!!.feed_id)
            "query" -> QueryArticlesListViewModel(context, tab!!.query)
            else -> FollowArticleListViewModel(context)
        }
    }

    override fun bindViewModelToView(subscriptions: CompositeDisposable, viewModel: ArticleListViewModel, binding: FragmentBaseArticlesListBinding?) {
        // Loading values are observed on the main thread because LoadingObserver changes the swipe
        // layout view.
        subscriptions.add(viewModel.isLoading.observeOn(AndroidSchedulers.mainThread()).subscribe(LoadingObserver(binding)))
        // Each emitted article opens the dialog with the view model's viewLocation. Only the
        // dialog's callback removes that article, by its id.
        subscriptions.add(viewModel.ngEvent.observeOn(AndroidSchedulers.mainThread()).subscribe { article ->
            fun removeArticle(article: Article) {
                viewModel.removeArticle(article.id)
            }

            ArticleNGUtil.showNGDialog(context, article, viewModel.viewLocation()) { removeArticle(article) }
        })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, viewModel: ArticleListViewModel): FragmentBaseArticlesListBinding {
        val binding = DataBindingUtil.inflate<FragmentBaseArticlesListBinding>(inflater, R.layout.fragment_base_articles_list, container, false)
        binding.viewmodel = viewModel
        // The spinner started by the swipe is stopped later by LoadingObserver, when isLoading
        // emits false.
        binding.swipeLayout.setOnRefreshListener {
            refreshArticles(viewModel)
        }
        return binding
    }

    override fun getRecyclerView(binding: FragmentBaseArticlesListBinding): RecyclerView = binding.list
}
