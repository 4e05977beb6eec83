/*
 * Shows notices in a tab by feeding a TabNoticeListViewModel from the notice list and error
 * LiveData held by the host MainActivity. The view model is built lazily and kept for the
 * fragment's lifetime, so createViewModel and the lifecycle callbacks all use one instance.
 * onResume and onPause flip its page visibility flag. Observers are tied to viewLifecycleOwner and
 * stop when the view is destroyed. If the host is not a MainActivity or has no noticeViewModel,
 * nothing is observed.
 */
package com.lanretix.android.newspass.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.databinding.FragmentTabNoticeListBinding
import com.lanretix.android.newspass.model.Notice
import com.lanretix.android.newspass.viewmodel.TabNoticeListViewModel
import io.reactivex.disposables.CompositeDisposable

class TabNoticeListFragment : BaseArticleListFragment<TabNoticeListViewModel, FragmentTabNoticeListBinding>() {

    /**
     * The view model is created on first access, and context is read at that moment. Whichever of
     * onPause, onResume or createViewModel runs first triggers it.
     */
    private val viewModelLazy = lazy { TabNoticeListViewModel(context) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, viewModel: TabNoticeListViewModel): FragmentTabNoticeListBinding {
        return FragmentTabNoticeListBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
        }
    }

    override fun getRecyclerView(binding: FragmentTabNoticeListBinding): RecyclerView {
        return binding.list
    }

    override fun onPause() {
        super.onPause()
        // isPageVisible tracks whether this tab is resumed: false here, true in onResume.
        tabViewModel.isPageVisible.set(false)
    }

    override fun onResume() {
        super.onResume()
        tabViewModel.isPageVisible.set(true)
    }

    override fun createViewModel(): TabNoticeListViewModel {
        return tabViewModel
    }

    override fun bindViewModelToView(subscriptions: CompositeDisposable, viewModel: TabNoticeListViewModel, binding: FragmentTabNoticeListBinding?) {
        (activity as? MainActivity)?.apply {
            // The list arrives typed as List<*>, and applyNoticeList narrows it to Notice items.
            noticeViewModel?.noticeListLiveData?.observe(viewLifecycleOwner, Observer<List<*>> {
                applyNoticeList(viewModel, it)
            })
        }
        (activity as? MainActivity)?.apply {
            // Errors are observed on their own stream.
            noticeViewModel?.isError?.observe(viewLifecycleOwner, Observer {
                applyError(viewModel, it)
            })
        }
    }

    private fun applyNoticeList(viewModel: TabNoticeListViewModel, list: List<*>) {
        // filterIsInstance drops every element that is not a Notice, nulls included. For example,
        // two notices plus one string give a list of the two notices.
        viewModel.setNoticeList(list.filterIsInstance<Notice>())
    }

    private fun applyError(viewModel: TabNoticeListViewModel, error: Boolean) {
        // Only true acts; a false value leaves the view model unchanged.
        if (error) {
            viewModel.setError()
        }
    }

    /**
     * Every read goes through viewModelLazy, so all callers get the same instance.
     */
    private val tabViewModel: TabNoticeListViewModel
        get() = viewModelLazy.value

    companion object {

        /**
         * Factory method.
         *
         * @return New instance.
         */
        @JvmStatic
        fun newInstance(): TabNoticeListFragment {
            val fragment = TabNoticeListFragment()
            // Gives the new fragment a non-null but empty arguments Bundle.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
