/*
 * Base screen for scrolling article lists: subclasses supply the view model, the data binding and
 * the RecyclerView, and this class ties the fragment lifecycle to loading, infinite scroll and
 * auto-playing list videos. The view model is made in onCreate and the binding in onCreateView, so
 * every later callback depends on that order. Video state is shared with other fragments through
 * ListArticleAutoPlayVideoManager: playingVideoMap maps "viewLocation-position" keys to a player
 * controller and its cell binding, and lastPlayPositionMap records which key last played.
 * Scroll-stop handling picks one video to play, and tab switches, onStop and scrolling pause the
 * others.
 */
package com.lanretix.android.newspass.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branodex.ads.sdk.android.Ad
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.databinding.FragmentTabArticleListBinding
import com.lanretix.android.newspass.databinding.ListrowTabarticleAutoPlayLargeVideoBinding
import com.lanretix.android.newspass.log.event.VideoStoppedLog
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.ExoPlayerController
import com.lanretix.android.newspass.util.ListArticleAutoPlayVideoManager
import com.lanretix.android.newspass.util.NetworkUtil
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.viewmodel.ArticleListViewModel
import com.lanretix.android.newspass.viewmodel.TabArticleListViewModel
import com.lanretix.android.newspass.viewmodel.VideoSettingViewModel
import com.mugen.Mugen
import com.mugen.MugenCallbacks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

abstract class BaseArticleListFragment<VM : ArticleListViewModel, B : ViewDataBinding> : Fragment() {

    /**
     * Set once in onCreate, so reading it before then throws the lateinit exception.
     */
    lateinit var viewModel: VM
        private set
    /**
     * Null until onCreateView, so helpers that need it do nothing through binding?.let.
     */
    var binding: B? = null
        private set
    /**
     * Lives from onCreate to onDestroy and holds subscriptions that outlive any one view.
     */
    lateinit var compositeDisposable: CompositeDisposable
        private set
    /**
     * A BehaviorSubject replays the latest visibility to new subscribers, so a view created after
     * onResume still receives the current state.
     */
    val mUserVisibleChange: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Treated as "allowed" until onStart reads the saved preference.
     */
    private var autoPlaySetting = VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_ALLOWED.toString()
    /**
     * The no-argument Handler posts to the looper of the thread that constructs the fragment.
     */
    private val handler = Handler()
    /**
     * Cleared rather than disposed in onDestroyView, so it can be filled again when the view is
     * recreated.
     */
    private val viewDisposable = CompositeDisposable()
    /**
     * Kept so that the previous listener can be removed before a new one is added.
     */
    private var autoPlayScrollListener: RecyclerView.OnScrollListener? = null

    protected abstract fun getRecyclerView(binding: B): RecyclerView
    protected abstract fun bindViewModelToView(subscriptions: CompositeDisposable, viewModel: VM, binding: B?)
    protected abstract fun createViewModel(): VM
    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, viewModel: VM): B

    /**
     * Destroys the Criteo object of each list item whose mediation ad is a CriteoAd; a null item
     * list does nothing.
     */
    private fun releaseCriteoAds() {
        viewModel.items.get()?.let { list ->
            for (item in list) {
                item.superMediation?.ad?.let { ad ->
                    (ad as? Ad.CriteoAd)?.criteo?.destroy()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        compositeDisposable = CompositeDisposable()
        viewModel = createViewModel()

        // Outside MainActivity there is no fragment publisher, so tab-change pause and resume are
        // skipped.
        if (context !is MainActivity) {
            return
        }

        (context as MainActivity).currentFragmentPublisher
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { fragment ->
                if (fragment is HomeFragment) {
                    // Returning to HomeFragment resumes the recorded video after 500 ms; moving to
                    // any other fragment pauses it at once with DROP.
                    handler.postDelayed({
                        // Two lookups: lastPlayPositionMap by viewLocation gives a key into
                        // playingVideoMap, and a null at either step skips playback.
                        ListArticleAutoPlayVideoManager.playingVideoMap[ListArticleAutoPlayVideoManager.lastPlayPositionMap[viewModel.viewLocation()]]?.let { (mainPlayer, cellView) ->
                            resumePlayback(mainPlayer, cellView)
                        }
                    }, 500)
                } else {
                    ListArticleAutoPlayVideoManager.playingVideoMap[ListArticleAutoPlayVideoManager.lastPlayPositionMap[viewModel.viewLocation()]]?.let { (mainPlayer, cellView) ->
                        pausePlayback(mainPlayer, cellView, VideoStoppedLog.VideoStopType.DROP)
                    }
                }
            }.also {
                compositeDisposable += it
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel.ensureCompositeSubscriptionIsNotUnsubscribed()

        binding = createBinding(inflater, container, viewModel)
        // Subclass subscriptions go into viewDisposable, so they end with the view.
        bindViewModelToView(viewDisposable, viewModel, binding)
        // Forces the binding to apply now, so the RecyclerView is ready for setupLoadMore.
        binding?.executePendingBindings()
        setupLoadMore()

        viewDisposable.add(mUserVisibleChange.subscribe {
            viewModel.onPageVisibilityChange(it)
        })
        // setupScroll is shared by all instances, so a true value makes each fragment with a live
        // view re-attach load-more once; resetting it to false stops the replayed value from
        // re-running it.
        viewDisposable.add(setupScroll.subscribe {
            if (it) {
                setupLoadMore()
                setupScroll.onNext(false)
            }
        })

        // Runs each time the view is created, not only on first creation.
        viewModel.loadArticles()

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the view model's work, then this fragment's subscriptions, then frees the Criteo
        // ads.
        viewModel.unsubscribe()
        compositeDisposable.dispose()
        releaseCriteoAds()
    }

    override fun onPause() {
        super.onPause()

        mUserVisibleChange.onNext(false)
        // With false this only swaps the scroll listener and does not pause any video.
        updateAutoPlayVisibility(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.redisplayArticles()

        mUserVisibleChange.onNext(true)
        updateAutoPlayVisibility(true)
    }

    override fun onStart() {
        super.onStart()

        context?.let {
            // Read on each start, so a setting changed elsewhere applies when the user returns.
            autoPlaySetting = Environment.PREF.LIST_ARTICLE_VIDEO_AUTO_PLAY
                .getString(it, VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_ALLOWED.toString())
        }
    }

    override fun onStop() {
        super.onStop()

        viewModel.notifyOnStop()

        // Uses the same two-step lookup as onCreate and logs the stop as DROP.
        ListArticleAutoPlayVideoManager.playingVideoMap[ListArticleAutoPlayVideoManager.lastPlayPositionMap[viewModel.viewLocation()]]?.let { (exoPlayerController, binding) ->
            pausePlayback(exoPlayerController, binding, VideoStoppedLog.VideoStopType.DROP)
        }
    }

    private fun updateAutoPlayVisibility(isVisibleToUser: Boolean) {
        binding?.let { binding ->
            val recyclerView = getRecyclerView(binding)
            // Any view model that is not a TabArticleListViewModel uses tab 0.
            val tabId = (viewModel as? TabArticleListViewModel)?.tabId ?: 0
            if (isVisibleToUser) {
                ListArticleAutoPlayVideoManager.visibleTabId = (viewModel as? TabArticleListViewModel)?.tabId ?: 0
                // After 200 ms, runs the scroll-stop logic once so a video already in view starts;
                // only FragmentTabArticleListBinding has a matching branch here.
                handler.postDelayed({
                    when (binding) {
                        is FragmentTabArticleListBinding -> {
                            handleScrollStop(binding.list, tabId)
                        }
                    }
                }, 200)
            }

            // Each call replaces the previous scroll listener, and tabId is the value captured at the time
            // of that call.
            autoPlayScrollListener?.let { recyclerView.removeOnScrollListener(it) }
            // Reacts only when scrolling settles to IDLE, so a fling picks a video once, at its
            // end.
            autoPlayScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            handleScrollStop(recyclerView, tabId)
                        }
                    }
                }
            }.also { recyclerView.addOnScrollListener(it) }
        }
    }

    /**
     * For example, AUTO_PLAY_WIFI on mobile data gives false, and any stored value other than the
     * two checked also gives false.
     */
    private fun isAutoPlayAllowed(): Boolean {
        val isWifi = NetworkUtil.isWifi(context)
        return when {
            autoPlaySetting == VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_ALLOWED.toString() -> true
            autoPlaySetting == VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_WIFI.toString() && isWifi -> true
            else -> false
        }
    }

    // Plays the first fully visible auto-play video and pauses all the others.
    private fun handleScrollStop(recyclerView: RecyclerView, tabId: Int) {
        // The cast to LinearLayoutManager throws for any other layout manager; with no fully
        // visible row both ends are -1, giving the key "location--1".
        val firstItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        val lastItem = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()

        // Starts from the first visible row, then switches to the first visible row that has a
        // registered video, e.g. rows 3 to 6 with a video at 5 give "location-5".
        var key = "${viewModel.viewLocation()}-$firstItem"

        for (position in firstItem..(lastItem)) {
            if (ListArticleAutoPlayVideoManager.playingVideoMap[viewModel.viewLocation() + "-" + position] != null) {
                key = viewModel.viewLocation() + "-" + position
                break
            }
        }

        // The last-played record is stored per tab, e.g. "tab:2".
        val lastPlayKey = "tab:" + tabId
        ListArticleAutoPlayVideoManager.lastPlayPositionMap.let { map ->
            if (ListArticleAutoPlayVideoManager.playingVideoMap[key] != null) {
                // Iterates the whole shared map, so players registered by other view locations are
                // paused too.
                for ((entryKey, value) in ListArticleAutoPlayVideoManager.playingVideoMap) {
                    val (_, binding) = value

                    binding.viewmodel?.videoManager?.unsubscribe()

                    if (entryKey != key) {
                        pausePlayback(value.first, binding, VideoStoppedLog.VideoStopType.LIST_SCROLL)
                        if (map[lastPlayKey] == entryKey) {
                            map[lastPlayKey] = null
                        }
                    } else {
                        resumePlayback(value.first, binding)
                        map[lastPlayKey] = key
                    }
                }
            } else {
                for ((_, value) in ListArticleAutoPlayVideoManager.playingVideoMap) {
                    val (_, binding) = value
                    pausePlayback(value.first, binding, VideoStoppedLog.VideoStopType.LIST_SCROLL)
                    // Set inside the loop, so an empty playingVideoMap leaves the record
                    // unchanged.
                    map[lastPlayKey] = null
                }
            }
        }
    }

    private fun setupLoadMore() {
        binding?.let { binding ->
            Mugen.with(getRecyclerView(binding), object : MugenCallbacks {
                override fun onLoadMore() {
                    viewModel.loadMoreArticles()
                }

                override fun isLoading(): Boolean {
                    // Comparing with true treats a null LiveData value as not loading.
                    return viewModel.isLoading.value == true
                }

                override fun hasLoadedAllItems(): Boolean {
                    // A null hasMore counts as more still to load.
                    return viewModel.hasMore.value == false
                }
            }).apply {
                start()
                setLoadMoreEnabled(true)
                setLoadMoreOffset(4)
                // Passes the view model's scroll listener to Mugen, so the view model still
                // receives scroll events.
                setOnScrollListener(viewModel.onScrollListener)
            }
        }
    }

    fun removeArticle(articleID: Long) {
        viewModel.removeArticle(articleID)
    }

    private fun resumePlayback(exoPlayerController: ExoPlayerController, binding: ListrowTabarticleAutoPlayLargeVideoBinding) {
        // Restarts only when auto-play is allowed, a player exists and it is not already set to
        // play, so repeated calls log one start.
        if (isAutoPlayAllowed() && exoPlayerController.exoPlayer != null && exoPlayerController.exoPlayer?.playWhenReady == false) {
            exoPlayerController.restart()
            // The start time is stored under "viewLocation-placement" of the cell's view model.
            ListArticleAutoPlayVideoManager.startTimeMap["${binding.viewmodel?.viewLocation}-${binding.viewmodel?.placement}"] = System.currentTimeMillis()
            binding.cellIcon.alpha = 1.0f
            binding.playImage.visibility = View.GONE

            ListArticleAutoPlayVideoManager.sendStartLog(
                binding.viewmodel,
                autoPlaySetting,
                ((exoPlayerController.exoPlayer?.currentPosition ?: 0L) / 1000).toInt()
            )
        }
    }

    private fun pausePlayback(
        exoPlayerController: ExoPlayerController,
        binding: ListrowTabarticleAutoPlayLargeVideoBinding,
        videoStopType: VideoStoppedLog.VideoStopType
    ) {
        exoPlayerController.exoPlayer?.let {
            // Logs a stop only if the player was set to play, so pausing twice sends one stop log.
            if (it.playWhenReady) {
                ListArticleAutoPlayVideoManager.sendStopLog(
                    exoPlayerController,
                    videoStopType,
                    binding.viewmodel,
                    autoPlaySetting
                )
            }
            exoPlayerController.pause()
            // Dims the cell icon and shows the play image; a null player leaves the cell
            // unchanged.
            binding.cellIcon.alpha = 0.6f
            binding.playImage.visibility = View.VISIBLE
        }
    }

    fun hiedAd(adId: String) {
        viewModel.items.get()?.let { items ->
            items.forEachIndexed { _, item ->
                val ad = if (item.superMediation?.ad != null) { item.superMediation?.ad } else { item.carouselAdRowItem?.ad }
                // Non-Branodex ads yield null, which never equals the non-null adId, so only
                // matching bid ids hide their rows.
                if (when (ad) {
                        is Ad.BranodexAd -> ad.ad.bidId
                        is Ad.BranodexHeaderAd -> ad.ad.bidId
                        is Ad.BranodexBannerAd -> ad.ad.bidId
                        is Ad.BranodexCarouselAd -> ad.ad.bidId
                        else -> null
                    } == adId
                ) {
                    item.isHide.set(true)
                }
            }
        }
    }

    companion object {
        /**
         * Shared by all instances and starts as false, so no re-setup happens until something
         * emits true.
         */
        var setupScroll: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    }
}
