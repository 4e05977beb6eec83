/*
 * Shows one tab's article list in a RecyclerView and keeps its ads, videos and refreshes in step
 * with the host activity and with whether the tab is shown to the user. onCreate ties ad pause and
 * resume to the activity lifecycle and to mUserVisibleChange. The lifecycle overrides stop videos,
 * refresh stale content and update point-reward state. bindViewModelToView turns view-model
 * streams into UI effects, and createBinding wires the swipe-to-refresh layout, view stubs and
 * scroll listener. newInstance writes the arguments that createViewModel reads back.
 */
package com.lanretix.android.newspass.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanretix.android.newspass.NewspassApplication
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.databinding.FragmentTabArticleListBinding
import com.lanretix.android.newspass.databinding.LayoutErrorBinding
import com.lanretix.android.newspass.databinding.LayoutProgressBinding
import com.lanretix.android.newspass.log.event.VideoStoppedLog
import com.lanretix.android.newspass.model.LotteryStatus
import com.lanretix.android.newspass.model.Tab
import com.lanretix.android.newspass.util.ArticleNGUtil
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.IntervalRefreshUtil
import com.lanretix.android.newspass.util.PointRewardManager
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.view.adapter.ArticleAdapter
import com.lanretix.android.newspass.view.adapter.NonSwipeableViewPager
import com.lanretix.android.newspass.viewmodel.TabArticleListViewModel
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel
import com.lanretix.android.newspass.viewmodel.TabsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date

class TabArticleListFragment : BaseArticleListFragment<TabArticleListViewModel, FragmentTabArticleListBinding>() {

    /**
     * Kept so onDestroy can remove the observer that onCreate adds to the activity lifecycle; it
     * is reset to null afterwards.
     */
    private var activityObserver: LifecycleObserver? = null

    /**
     * The current subscription to the app's init condition. bindViewModelToView disposes it before
     * replacing it, so repeated content arrivals keep only one subscription alive.
     */
    private var initConditionDisposable: Disposable? = null

    /**
     * Returns true only when some completely visible row has adapter view type 19. It is false
     * when the list or adapter is missing, when no row is fully visible, or when the adapter
     * throws while the positions are scanned.
     */
    private fun hasFullyVisibleTopAd(): Boolean {
        val recycler = binding?.list
        val adapter = binding?.list?.adapter
        if (recycler == null || adapter == null) {
            return false
        }

        // The list is assumed to use a LinearLayoutManager; any other manager makes this cast
        // throw.
        val layoutManager = recycler.layoutManager as LinearLayoutManager

        val startPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val endPosition = layoutManager.findLastCompletelyVisibleItemPosition()

        // RecyclerView reports NO_POSITION, which is negative, when nothing qualifies, so the
        // range loop below is skipped.
        if (startPosition < 0 || endPosition < 0 || startPosition > endPosition) {
            return false
        }

        try {
            for (position in startPosition..endPosition) {
                if (adapter.getItemViewType(position) == 19) {
                    return true
                }
            }
        } catch (exception: IndexOutOfBoundsException) {
            // list may change while iterating; treat as not found
        }

        return false
    }

    /**
     * Like hasFullyVisibleTopAd, but it also counts partly visible rows and looks for view type
     * 15. Its result decides every pauseAd and resumeAd call in this class.
     */
    private fun hasVisibleAdItem(layoutManager: LinearLayoutManager, adapter: ArticleAdapter): Boolean {
        val startPosition = layoutManager.findFirstVisibleItemPosition()
        val endPosition = layoutManager.findLastVisibleItemPosition()

        if (startPosition < 0 || endPosition < 0 || startPosition > endPosition) {
            return false
        }

        try {
            for (position in startPosition..endPosition) {
                if (adapter.getItemViewType(position) == 15) {
                    return true
                }
            }
        } catch (exception: IndexOutOfBoundsException) {
            // list may change while iterating; treat as not found
        }

        return false
    }

    /**
     * Called on the main thread once content has arrived and the app's init condition emits (see
     * bindViewModelToView).
     */
    fun onContentLoaded() {
        (activity as? MainActivity)?.notifyContentLoaded()
    }

    /**
     * Adds an observer to the activity lifecycle, so ad state follows the activity going to the
     * background and back. Also subscribes to mUserVisibleChange, so ad state follows the tab
     * being shown or hidden.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.apply {
            (this as ComponentActivity).lifecycle.apply {
                // ON_ANY with (source, event) parameters receives every activity lifecycle event.
                // Only ON_STOP and ON_START reach the branches below.
                addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
                    fun calledWhenOnAny(source: LifecycleOwner, event: Lifecycle.Event) {
                        val mainActivity = activity as? MainActivity
                        // Ignored unless the activity's tab state is HOME and this tab has not
                        // been marked invisible.
                        if (mainActivity?.mTabsViewModel?.mTabState?.get() != TabsViewModel.TabState.HOME) {
                            return
                        }
                        if (mUserVisibleChange.value == false){
                            return
                        }
                        val recycler = binding?.list
                        val adapter = binding?.list?.adapter

                        if (recycler == null || adapter == null) {
                            return
                        }

                        val tabFragment: TabArticleListFragment = this@TabArticleListFragment

                        val layoutManager = recycler.layoutManager as LinearLayoutManager

                        val articleAdapter = adapter as ArticleAdapter
                        val hasVisibleAdItem = tabFragment.hasVisibleAdItem(layoutManager, articleAdapter)
                        val visible = (tabFragment.activity as? MainActivity)?.mTabsViewModel?.mTabState?.get() == TabsViewModel.TabState.HOME
                                && tabFragment.mUserVisibleChange.value == true

                        // When ON_STOP is dispatched the state has already dropped to CREATED, and
                        // on ON_START it is STARTED. Each branch therefore matches exactly one
                        // event.
                        if (source.lifecycle.currentState == Lifecycle.State.CREATED && event == Lifecycle.Event.ON_STOP) {
                            if (hasVisibleAdItem) {
                                articleAdapter.pauseAd()
                            }
                        } else if (source.lifecycle.currentState == Lifecycle.State.STARTED && event == Lifecycle.Event.ON_START) {

                            // Ads are paused and resumed only when a row of ad type 15 is at least
                            // partly on screen.
                            if (hasVisibleAdItem) {
                                articleAdapter.resumeAd()
                            }
                            // The interval-refresh layout is offered only while this tab is on
                            // HOME and visible, and only when the reload-button flag is on.
                            if (visible && Environment.Flag.SHOW_RELOAD_BUTTON.check(tabFragment.context)) {
                                IntervalRefreshUtil.showLayoutIfNeeded(tabFragment.activity as? MainActivity)
                            }
                        }
                    }
                }.also { activityObserver = it })
            }
        }

        // Reacts to this tab being shown (true) or hidden (false). Hiding pauses visible ads and
        // ends early; showing may refresh, resumes ads and may offer the reload layout.
        compositeDisposable.add(mUserVisibleChange.subscribe {
            val recycler = binding?.list
            val adapter = binding?.list?.adapter

            if (recycler == null || adapter == null) {
                return@subscribe
            }

            val tabFragment: TabArticleListFragment = this

            val layoutManager = recycler.layoutManager as LinearLayoutManager

            val articleAdapter = adapter as ArticleAdapter
            val hasVisibleAdItem = tabFragment.hasVisibleAdItem(layoutManager, articleAdapter)

            if (!it) {
                if (hasVisibleAdItem) {
                    articleAdapter.pauseAd()
                }
                return@subscribe
            }

            // For tab id 1 only, a refresh pending on MainActivity is cleared with
            // restoreRefreshRequest before refreshContents runs, so the same request is handled
            // once.
            if (tabFragment.viewModel.tabId == 1) {
                val mainActivity: MainActivity? = activity as? MainActivity
                if (mainActivity?.shouldRefresh() == true) {
                    (activity as? MainActivity)?.restoreRefreshRequest()
                    tabFragment.refreshContents()
                }
            }

            if (hasVisibleAdItem) {
                articleAdapter.resumeAd()
            }

            if (Environment.Flag.SHOW_RELOAD_BUTTON.check(tabFragment.context)) {
                IntervalRefreshUtil.showLayoutIfNeeded(tabFragment.activity as? MainActivity)
            }
        })
    }

    /**
     * Removes the activity observer first, so no lifecycle event reaches this fragment after
     * destruction. It then tears down the view model and the adapter.
     */
    override fun onDestroy() {
        super.onDestroy()

        activityObserver?.let { activity?.lifecycle?.removeObserver(it) }
        activityObserver = null

        viewModel.onDestroy()

        val adapter = binding?.list?.adapter as? ArticleAdapter
        adapter?.onDestroy() ?: return
    }

    /**
     * Point-reward bookkeeping runs only for tab id 1050 and only after PointRewardManager.readTab
     * emits.
     */
    override fun onResume() {
        super.onResume()

        val currentTabId = viewModel.tabId
        if (currentTabId == 1050) {
            // readCount is the stored count plus one. Example: stored 4 and lotteryReadCount 5
            // with LOTTERY_IMPOSSIBLE gives 5, which matches, so the status becomes NO_LOTTERY.
            // Otherwise the stored status is kept.
            compositeDisposable += PointRewardManager.readTab().subscribe { count ->
                val readCount = PointRewardManager.pointReward?.readCount?.plus(1)
                val lotteryStatus: LotteryStatus? =  if (readCount == PointRewardManager.pointReward?.lotteryReadCount &&
                        PointRewardManager.pointReward?.lotteryStatus == LotteryStatus.LOTTERY_IMPOSSIBLE) {
                    LotteryStatus.NO_LOTTERY
                } else {
                    PointRewardManager.pointReward?.lotteryStatus
                }

                PointRewardManager.checkPointRewardStatus(this@TabArticleListFragment.context,
                        PointRewardManager.pointReward?.let {
                            // Replaces readCount and lotteryStatus, sets alreadyRead and keeps the
                            // rest. With no pointReward, null is passed on.
                            it.copy(readCount = readCount, lotteryStatus = lotteryStatus, alreadyRead = true)
                        })
            }
        }
    }

    /**
     * Refreshes when the app was last active too long ago, unless the reload button is enabled.
     */
    override fun onStart() {
        super.onStart()

        if (Environment.Flag.SHOW_RELOAD_BUTTON.check(context)) {
            // 리로드 버튼이 on 일 때는 onStart()에서 refresh를 수행하지 않음.
            return
        }

        // Date.time is in milliseconds, so a diff above 300000 (five minutes) triggers a pull
        // refresh. Clearing lastActivated stops later starts from refreshing again until it is set
        // once more.
        val now = Date()
        (activity?.application as NewspassApplication?)?.apply {
            lastActivated?.let {
                val diff = now.time - it.time
                if (diff > 300000) {
                    viewModel.onPullRefresh()
                    lastActivated = null
                }
            }
        }
    }

    /**
     * Stops and releases the video of every row that has a video manager, logging DROP. Nothing
     * happens when no ArticleAdapter is bound.
     */
    override fun onStop() {
        super.onStop()

        val adapter = binding?.list?.adapter as? ArticleAdapter
        val size = adapter?.itemCount ?: return

        val count = adapter.itemCount

        for (i in 0 until count) {
            (adapter.getItem(i) as? TabArticleRowViewModel)?.videoManager?.apply {
                stopAndReleaseVideo(VideoStoppedLog.VideoStopType.DROP, adapter.getItem(i) as TabArticleRowViewModel)
            }
        }
    }

    /**
     * Pauses (false) or resumes (true) ads, but only when a type-15 row is partly visible.
     */
    fun operationAd(isVisible: Boolean) {
        val recycler = binding?.list
        val adapter = binding?.list?.adapter

        if (recycler == null || adapter == null) {
            return
        }

        val layoutManager = recycler.layoutManager as LinearLayoutManager
        (adapter as ArticleAdapter).apply {
            if (!hasVisibleAdItem(layoutManager, this)) {
                return
            }
            if (!isVisible) {
                pauseAd()
            } else {
                resumeAd()
            }
        }
    }

    /**
     * Stops video in every row with a video manager, logging TAB_SWIPE. Unlike onStop, this calls
     * stopVideo, not stopAndReleaseVideo.
     */
    fun pauseVideo() {

        val adapter = binding?.list?.adapter as? ArticleAdapter
        val size = adapter?.itemCount ?: return

        val count = adapter.itemCount

        for (i in 0 until count) {
            (adapter.getItem(i) as? TabArticleRowViewModel)?.videoManager?.apply {
                stopVideo(VideoStoppedLog.VideoStopType.TAB_SWIPE, adapter.getItem(i) as TabArticleRowViewModel)
            }
        }
    }

    /**
     * feedId is assigned before onRefresh is called. Calling with no argument clears any earlier
     * feedId.
     */
    fun refreshContents(feedId: Int? = null)  {
        viewModel.feedId = feedId
        viewModel.onRefresh()
    }

    /**
     * Every subscription goes into the given CompositeDisposable, so each one ends when that
     * container is disposed.
     */
    override fun bindViewModelToView(subscriptions: CompositeDisposable, b: TabArticleListViewModel, binding: FragmentTabArticleListBinding?) {
        // Only the false emission matters: it hides the swipe spinner. A true emission changes
        // nothing here.
        subscriptions.add(b.isLoading
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!it) {
                        binding?.swipeLayout?.isRefreshing = false
                    }
                })

        subscriptions.add(b.ngEvent
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    ArticleNGUtil.showNGDialog(context, it, b.viewLocation()) {
                        b.removeArticle(it.id)
                    }
                })

        // On a true emission, the fragment waits for the app's init condition before calling
        // onContentLoaded on the main thread. Backpressure drop discards emissions that arrive
        // while the main thread is behind.
        subscriptions.add(b.contentArrived
                .observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .subscribe {
                    if (it) {
                        activity?.apply {
                            initConditionDisposable?.dispose()
                            initConditionDisposable = (application as NewspassApplication).appModel.mInitCondition
                                    .onBackpressureDrop()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        // The notices-loaded flag is cleared on each
                                        // init-condition emission, before MainActivity is
                                        // notified.
                                        if(b.isLoadedNoticesList) {
                                            b.isLoadedNoticesList = false
                                        }
                                        onContentLoaded()
                                    }.also { subscriptions.add(it) }
                        }
                    }
                })

        // While isP2Ring is true, swiping between pages of the parent pager is turned off. False
        // turns it back on.
        subscriptions.add(b.isP2Ring.observeOn(AndroidSchedulers.mainThread()).subscribe {
            try {
                // If the root is not a RelativeLayout, or its parent is not a
                // NonSwipeableViewPager, pager is null and paging is left unchanged.
                val pager = (binding?.root as? RelativeLayout)?.parent as? NonSwipeableViewPager
                if (it) {
                    pager?.setPagingEnabled(false)
                } else {
                    pager?.setPagingEnabled(true)
                }
            } catch (e: TypeCastException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        })
    }

    /**
     * Inflates the layout without attaching it and gives it the view model and fragment. It also
     * wires the pull-to-refresh listener and the progress and error stubs.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, viewModel: TabArticleListViewModel): FragmentTabArticleListBinding {
        val binding = FragmentTabArticleListBinding.inflate(inflater, container, false)
        binding.viewmodel = viewModel
        binding.fragment = this
        binding.swipeLayout.setOnRefreshListener { viewModel.onPullRefresh() }

        // Stub views exist only after inflation, so their bindings get the view model here rather
        // than when the layout is created.
        binding.progressStub.setOnInflateListener { _, _ ->
            val b = binding.progressStub.binding as LayoutProgressBinding
            b.viewmodel = viewModel
        }
        binding.errorStub.setOnInflateListener { _, _ ->
            val b = binding.errorStub.binding as LayoutErrorBinding
            b.viewmodel = viewModel
        }

        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy < 0 means the last scroll moved up. scrolledUp lives in the companion object,
                // so it is shared by every instance of this fragment.
                scrolledUp = dy < 0
                // canScrollVertically uses the sign of dy as the direction. At the top or bottom
                // edge, the remaining fling is stopped.
                if (recyclerView.canScrollVertically(dy).not()) {
                    recyclerView.stopScroll()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The popup bubble is shown once scrolling settles, only after an upward scroll
                // and only while a type-19 row is fully visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolledUp && isVisibleFirstView) {
                    (activity as? MainActivity)?.setPopupBubbleVisibility(true)
                }
            }
        })

        return binding
    }

    /**
     * Reads back the arguments written by newInstance. Each missing boolean counts as false, and
     * the Tab is null when no arguments exist.
     */
    override fun createViewModel(): TabArticleListViewModel {
        // API 33 and later need the class-typed getParcelable overload; older versions use the
        // untyped one.
        val tab = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(TAB_KEY, Tab::class.java)
        } else {
            arguments?.getParcelable<Tab>(TAB_KEY)
        }
        val shouldShowPointRewardTopicCell = arguments?.getBoolean(POINT_REWARD) ?: false
        val shouldShowAreaTabTopicCell = arguments?.getBoolean(AREA_TAB) ?: false
        val shouldShowVideoTabTopicCell = arguments?.getBoolean(VIDEO_TAB) ?: false
        return TabArticleListViewModel(context, tab).apply {
            this.shouldShowPointRewardTopicCell = shouldShowPointRewardTopicCell
            this.shouldShowAreaTabTopicCell = shouldShowAreaTabTopicCell
            shouldShowVideoTabHeader = shouldShowVideoTabTopicCell
            // indicatorVisibility is copied from the shared PointRewardManager view model only
            // when one exists.
            PointRewardManager.vm?.let {
                indicatorVisibility = it.showIndicator
            }
        }
    }

    override fun getRecyclerView(binding: FragmentTabArticleListBinding): RecyclerView {
        return binding.list
    }

    /**
     * Recomputed on each read from the rows visible at that moment.
     */
    val isVisibleFirstView: Boolean
        get() {
            return hasFullyVisibleTopAd()
        }

    /**
     * Uses the same pull-refresh path as the swipe gesture.
     */
    fun onIntervalRefresh() {
        viewModel.onPullRefresh()
    }

    companion object {
        private var scrolledUp = false
        const val VIDEO_TAB = "video_tab"
        const val AREA_TAB = "area_tab"
        const val POINT_REWARD = "point_reward_lottery"
        const val TAB_KEY = "tab"

        /**
         * The four arguments go under the keys that createViewModel reads. isVideoTab ends up in
         * shouldShowVideoTabHeader.
         */
        @JvmStatic
        fun newInstance(tab: Tab, showAreaTabHeader: Boolean, isVideoTab: Boolean, showPointReward: Boolean): TabArticleListFragment {
            val fragment = TabArticleListFragment()
            val arg = Bundle()
            arg.putParcelable(TAB_KEY, tab)
            arg.putBoolean(POINT_REWARD, showPointReward)
            arg.putBoolean(AREA_TAB, showAreaTabHeader)
            arg.putBoolean(VIDEO_TAB, isVideoTab)
            fragment.arguments = arg
            return fragment
        }
    }
}
