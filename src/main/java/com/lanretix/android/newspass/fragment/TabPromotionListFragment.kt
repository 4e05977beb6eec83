/*
 * Shows a tab's list of promotions, fed by live data on the hosting MainActivity's noticeViewModel
 * rather than by this fragment's own loading. The overridden hooks give the base class one lazily
 * built TabPromotionListViewModel, a binding whose list has custom spacing, and that list as the
 * RecyclerView. In bindViewModelToView the fragment observes the activity's promotion list and
 * error flag for the life of its view and passes both into its own view model. onResume and
 * onPause switch the view model's isPageVisible flag on and off.
 */
package com.lanretix.android.newspass.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.databinding.FragmentTabPromotionListBinding
import com.lanretix.android.newspass.model.Promotion
import com.lanretix.android.newspass.viewmodel.TabPromotionListViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlin.jvm.JvmStatic

class TabPromotionListFragment : BaseArticleListFragment<TabPromotionListViewModel, FragmentTabPromotionListBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): TabPromotionListFragment {
            return TabPromotionListFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Built on first access and then reused, so createViewModel returns the same instance on every
     * call.
     */
    private val promotionListViewModel: TabPromotionListViewModel by lazy { TabPromotionListViewModel(context) }
    private fun getViewModel(): TabPromotionListViewModel {
        return promotionListViewModel
    }

    override fun onPause() {
        super.onPause()
        getViewModel().isPageVisible.set(false)
    }

    override fun onResume() {
        super.onResume()
        getViewModel().isPageVisible.set(true)
    }

    /**
     * If the activity is not a MainActivity or has no noticeViewModel, nothing is observed. Using
     * viewLifecycleOwner stops the updates when the view is destroyed, even though the fragment
     * itself lives on.
     */
    override fun bindViewModelToView(subscriptions: CompositeDisposable, viewModel: TabPromotionListViewModel, binding: FragmentTabPromotionListBinding?) {
        (activity as? MainActivity)?.noticeViewModel?.promotionListLiveData?.observe(viewLifecycleOwner, Observer { promotionList ->
            bindPromotionList(viewModel, promotionList)
        })
        (activity as? MainActivity)?.noticeViewModel?.isError?.observe(viewLifecycleOwner, Observer { isError ->
            bindError(viewModel, isError)
        })
    }

    /**
     * filterIsInstance keeps only Promotion elements, so [promotion, null, "x"] becomes
     * [promotion]. An empty list passes through as empty.
     */
    private fun bindPromotionList(viewModel: TabPromotionListViewModel, promotionList: List<*>) {
        viewModel.setPromotionList(promotionList.filterIsInstance<Promotion>())
    }

    /**
     * Only a true value reaches the view model; false leaves it untouched.
     */
    private fun bindError(viewModel: TabPromotionListViewModel, isError: Boolean) {
        if (isError) {
            viewModel.setError()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, viewModel: TabPromotionListViewModel): FragmentTabPromotionListBinding {
        return FragmentTabPromotionListBinding.inflate(inflater, container, false).apply {
            list.addItemDecoration(ItemSpacingDecoration())
            setViewModel(viewModel)
        }
    }

    override fun createViewModel(): TabPromotionListViewModel {
        return getViewModel()
    }

    override fun getRecyclerView(binding: FragmentTabPromotionListBinding): RecyclerView {
        return binding.list
    }

    private class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildAdapterPosition(view) == 0) {
                // Converts 5dp to pixels and rounds to the nearest pixel: at density 1.5, 7.5 +
                // 0.5 = 8px.
                outRect.top = (5 * parent.context.resources.displayMetrics.density + 0.5f).toInt()
            }
            // A null adapter counts as 0 items, so the target is -1. A one-item list gets both the
            // top and the bottom gap. At density 2.75 the bottom is 27.5 + 0.5, giving 28px.
            if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
                outRect.bottom = (10 * parent.context.resources.displayMetrics.density + 0.5f).toInt()
            }
        }
    }
}
