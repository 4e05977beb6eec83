/*
 * Shows the coupon items for the tab passed in the arguments as a two-column grid, and loads
 * further pages as the user scrolls near the end. The item list and loading state are combined in
 * onCreate and sent to the adapter. Refresh and error streams are bound to each new view in
 * onViewCreated and cleared in onDestroyView. Swipe refresh resets paging state before reloading.
 * Impression events from the adapter reach the view model only while the fragment is resumed.
 */
package com.lanretix.android.newspass.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.fragment.adapter.CouponAdapter
import com.lanretix.android.newspass.model.Tab
import com.lanretix.android.newspass.util.ListArticleAutoPlayVideoManager
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.util.TaskUtil
import com.lanretix.android.newspass.view.ItemOffsetDecoration
import com.lanretix.android.newspass.viewmodel.CouponViewModel
import com.mugen.Mugen
import com.mugen.MugenCallbacks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class CouponListFragment : Fragment() {
    /**
     * Lazy, so the tab argument is read only on first use, after newInstance has set the
     * arguments.
     */
    private val couponAdapter by lazy { CouponAdapter(viewLocation) }
    /**
     * Null when there is no "tab" argument, and that null is then passed on to setup,
     * loadMoreItems and viewLocation.
     */
    private val tab by lazy { arguments?.getParcelable("tab") as Tab? }
    /**
     * Subscriptions that last for the whole fragment; they are disposed in onDestroy, after which
     * this composite takes no new ones.
     */
    private val disposables = CompositeDisposable()
    /**
     * Subscriptions that reach into the current view hierarchy, so they must not outlive it.
     */
    private val viewDisposables = CompositeDisposable()
    /**
     * Gates impression logging: true only between onResume and onPause.
     */
    private var isResumed = false

    private val viewModel by lazy { CouponViewModel() }
    public val viewLocation: String?
        get() {
            return tab?.location()
        }
    /**
     * Every scroll state change, settling to idle included, marks the list as scrolled in the view
     * model.
     */
    private var scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            markRecyclerScrolled()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The reload button and swipe refresh call setup again later, so it is the load entry
        // point for the tab.
        viewModel.setup(tab)

        observeItemList()
        observeViewEvents()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_coupon_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCouponGrid(view)
        setupSwipeRefresh(view)

        observeRefreshing(view)
        observeErrorEvent(view)
        setupReloadButton(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose keeps the composite usable for the next onViewCreated.
        viewDisposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.dispose()
        viewModel.unsubscribe()
        couponAdapter.unsubscribe()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true

        // Rebinds all rows on return. visibleTabId falls back to 9001 when there is no tab.
        couponAdapter.notifyDataSetChanged()
        ListArticleAutoPlayVideoManager.visibleTabId = tab?.id ?: 9001
    }

    private fun setupReloadButton(view: View) {
        view.findViewById<Button>(R.id.reload)!!.setOnClickListener {
            // Unlike swipe refresh, this keeps isRefresh, nextPageToken and the adapter's current
            // list as they are.
            viewModel.setup(tab)
        }
    }

    private fun setupSwipeRefresh(view: View) {
        view.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)!!.setOnRefreshListener {
            // Order matters: the refresh flag hides the progress row in observeItemList, the token
            // is dropped, and the list is emptied before setup reloads.
            viewModel.isRefresh = true
            viewModel.nextPageToken = null
            couponAdapter.clearList()
            viewModel.setup(tab)
        }
    }

    private fun markRecyclerScrolled() {
        viewModel.recyclerViewScrolled = true
    }

    private fun attachLoadMore(list: RecyclerView) {
        // Mugen asks for more only while isLoading is false and nextPageToken is non-null, and
        // only once the list is within 4 items of its end.
        val attacher = Mugen.with(list, object : MugenCallbacks {
            override fun onLoadMore() {
                viewModel.loadMoreItems(tab)
            }

            override fun isLoading(): Boolean {
                return viewModel.isLoading.value == true
            }

            override fun hasLoadedAllItems(): Boolean {
                return viewModel.nextPageToken == null
            }
        })
        attacher.start()
        attacher.setLoadMoreEnabled(true)
        attacher.setLoadMoreOffset(4)
        // The scroll-state listener is registered through the attacher rather than directly on the
        // list.
        attacher.setOnScrollListener(scrollListener)
    }

    private fun setupCouponGrid(view: View) {
        val recyclerView = view.findViewById<View>(R.id.coupons) as RecyclerView
        recyclerView.adapter = couponAdapter

        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Brands, progress and notice rows take both columns and coupons take one, so two
            // coupons sit side by side on each row.
            override fun getSpanSize(position: Int): Int {
                return when (CouponAdapter.ViewType.fromOrdinal(couponAdapter.getItemViewType(position))) {
                    CouponAdapter.ViewType.BRANDS, CouponAdapter.ViewType.PROGRESS, CouponAdapter.ViewType.DEFAULT_NOTICE, CouponAdapter.ViewType.BANNER_NOTICE, CouponAdapter.ViewType.SMALL_NOTICE -> 2
                    CouponAdapter.ViewType.COUPON -> 1
                }
            }
        }
        recyclerView.layoutManager = layoutManager

        // The margin decoration is added only while a context is available.
        context?.let {
            val offset = it.resources.getDimensionPixelSize(R.dimen.coupon_grid_margin)
            recyclerView.addItemDecoration(ItemOffsetDecoration(offset))
        }

        attachLoadMore(recyclerView)
    }

    private fun observeErrorEvent(view: View) {
        viewDisposables += viewModel.errorEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe {
                    // The error layout is looked up on each emission: true shows it and false
                    // hides it.
                    view.findViewById<RelativeLayout>(R.id.error)!!.visibility = if (it) View.VISIBLE else View.GONE
                }
    }

    private fun observeItemList() {
        // combineLatest waits until both streams have emitted once, then emits on every change to
        // either one. For example, 10 items while loading more pages gives 11 rows, the last being
        // the progress row.
        disposables += Observable.combineLatest(viewModel.couponItemList, viewModel.isLoading, BiFunction<List<CouponAdapter.CouponItem>, Boolean, Pair<List<CouponAdapter.CouponItem>, Boolean>>
        { couponItemList, isLoading ->
            couponItemList to isLoading
        }).subscribe { (couponItemList, isLoading) ->
            val list = couponItemList.toMutableList()
            // A progress item is appended while loading more pages, but not during a pull-to-refresh
            if (isLoading && !viewModel.isRefresh) {
                list.add(CouponAdapter.CouponItem(null, isLoading = true, isCoupon = false))
            }
            couponAdapter.setItemList(list, isLoading)
        }
    }

    private fun observeRefreshing(view: View) {
        // Only false values pass the filter and stop the spinner; the layout shows the spinner
        // itself when pulled.
        viewDisposables
                .plusAssign(viewModel.isRefreshing
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .filter { !it }
                        .subscribe { view.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)!!.isRefreshing = false })
    }

    private fun observeViewEvents() {
        couponAdapter.viewEvent
            .subscribe {
                // isResumed is checked when the task runs, not when the event arrives; the second
                // value of the pair is converted with toInt.
                TaskUtil.execute {
                    if(isResumed){
                        viewModel.sendImpLog(it.first, it.second.toInt()) }
                }
            }.run { disposables.plusAssign(this) }

        couponAdapter.brandViewEvent
            .subscribe {
                TaskUtil.execute {
                    if(isResumed){
                        viewModel.sendBrandImpLog(it.first, it.second.toInt())
                    }
                }
            }.run { disposables.plusAssign(this) }
    }

    fun smoothScroll() {
        // Does nothing when the view has not been created or has been destroyed.
        view?.findViewById<RecyclerView>(R.id.coupons)?.smoothScrollToPosition(0)
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.

         * @param tab Tab
         * *
         * @return A new instance of fragment CouponListFragment.
         */
        fun newInstance(tab: Tab): CouponListFragment {
            return CouponListFragment().apply {
                // Stored under the same "tab" key that the lazy tab property reads.
                arguments = Bundle().apply {
                    putParcelable("tab", tab)
                }
            }
        }
    }
}
