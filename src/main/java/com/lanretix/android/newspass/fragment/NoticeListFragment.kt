/*
 * Supplies the notice list screen to BaseArticleListFragment. It inflates the layout and puts the
 * view model into the binding, where it also serves as the swipe-to-refresh listener. It exposes
 * the list RecyclerView to the base class and mirrors the view model's loading stream onto the
 * refresh spinner.
 */
package com.lanretix.android.newspass.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.databinding.FragmentNoticeListBinding
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.viewmodel.NoticeListViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class NoticeListFragment : BaseArticleListFragment<NoticeListViewModel, FragmentNoticeListBinding>() {

    override fun createBinding(
            inflater: LayoutInflater, container: ViewGroup?, viewModel: NoticeListViewModel): FragmentNoticeListBinding {
        return FragmentNoticeListBinding.inflate(inflater, container, false).also {
            it.vm = viewModel
            // The view model itself handles the pull-down gesture, so it must implement
            // SwipeRefreshLayout.OnRefreshListener for this call to compile.
            it.swipeLayout.setOnRefreshListener(viewModel)
        }
    }

    override fun getRecyclerView(binding: FragmentNoticeListBinding): RecyclerView {
        return binding.list
    }

    override fun createViewModel(): NoticeListViewModel {
        return NoticeListViewModel(context)
    }

    override fun bindViewModelToView(subscriptions: CompositeDisposable, viewModel: NoticeListViewModel, binding: FragmentNoticeListBinding?) {
        // Loading values are moved to the main thread before they touch the spinner, because view
        // changes have to run there. A null binding makes the update a no-op.
        compositeDisposable += viewModel.isLoading.observeOn(AndroidSchedulers.mainThread()).subscribe {
            binding?.swipeLayout?.isRefreshing = it!!
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): NoticeListFragment {
            val fragment = NoticeListFragment()
            // An empty Bundle is attached, so arguments is non-null on the new fragment although
            // it holds no keys.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
