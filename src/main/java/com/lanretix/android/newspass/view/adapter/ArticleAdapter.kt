/*
 * Adapts a list of TabArticleRowViewModel rows into RecyclerView rows for one article tab.
 * getItemViewType picks a view type from whichever field of the row is set. onCreateViewHolder
 * maps that type to a factory that builds a BindingViewHolder, and its bindViewModel fills the
 * layout. Every video ad row shares one VideoAdViewModel. Window attach and detach, resumeAd,
 * pauseAd, refreshVideo and finishVideo drive it, while the hosting fragment's visibility gates
 * the attach and detach path. Scroll state of nested lists is saved on recycle and restored on the
 * next bind at the same position. RxJava subjects publish carousel and hide events, and onDestroy
 * releases Criteo ads, signals destroySubject and then disposes the shared CompositeDisposable.
 */
package com.lanretix.android.newspass.view.adapter

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.branodex.ads.sdk.android.Ad
import com.branodex.ads.sdk.android.ListAdStub
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.activity.ShowAdFeedbackEvent
import com.lanretix.android.newspass.databinding.ListrowAreaTabHeaderBinding
import com.lanretix.android.newspass.databinding.ListrowBannerNoticeBinding
import com.lanretix.android.newspass.databinding.ListrowDefaultNoticeBinding
import com.lanretix.android.newspass.databinding.ListrowFeatureBinding
import com.lanretix.android.newspass.databinding.ListrowPointRewardTopicBinding
import com.lanretix.android.newspass.databinding.ListrowPresentCampaignTopicBinding
import com.lanretix.android.newspass.databinding.ListrowProgressBinding
import com.lanretix.android.newspass.databinding.ListrowPromotionBinding
import com.lanretix.android.newspass.databinding.ListrowSearchHeaderBinding
import com.lanretix.android.newspass.databinding.ListrowSmallNoticeBinding
import com.lanretix.android.newspass.databinding.ListrowStockPriceBinding
import com.lanretix.android.newspass.databinding.ListrowTabarticleAutoPlayLargeVideoBinding
import com.lanretix.android.newspass.databinding.ListrowTabarticleBannerAdBinding
import com.lanretix.android.newspass.databinding.ListrowTabarticleLargeBinding
import com.lanretix.android.newspass.databinding.ListrowTabarticleMultiBinding
import com.lanretix.android.newspass.databinding.ListrowTabarticleVideoAdBinding
import com.lanretix.android.newspass.databinding.ListrowTabarticleVideoTabAdBinding
import com.lanretix.android.newspass.fragment.HomeFragment
import com.lanretix.android.newspass.fragment.TabArticleListFragment
import com.lanretix.android.newspass.fragment.viewholder.VideoMediaListViewHolder
import com.lanretix.android.newspass.log.event.AdFeedbackClickLog
import com.lanretix.android.newspass.model.AdFeedbackData
import com.lanretix.android.newspass.model.Article
import com.lanretix.android.newspass.model.CarouselAdContentRowItem
import com.lanretix.android.newspass.model.Feed
import com.lanretix.android.newspass.util.AdImageSize
import com.lanretix.android.newspass.util.AreaTabUtil
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.ExoPlayerController
import com.lanretix.android.newspass.util.ListArticleAutoPlayVideoManager
import com.lanretix.android.newspass.util.NetworkUtil
import com.lanretix.android.newspass.util.PointRewardManager
import com.lanretix.android.newspass.util.URLRouter
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.view.CircleTransform
import com.lanretix.android.newspass.view.HasNestedRecyclerView
import com.lanretix.android.newspass.view.viewholder.AdgLargeViewHolder
import com.lanretix.android.newspass.view.viewholder.AdgViewHolder
import com.lanretix.android.newspass.view.viewholder.BindingViewHolder
import com.lanretix.android.newspass.view.viewholder.CriteoViewHolder
import com.lanretix.android.newspass.view.viewholder.FiveLargeViewHolder
import com.lanretix.android.newspass.view.viewholder.FiveViewHolder
import com.lanretix.android.newspass.view.viewholder.GoogleLargeViewHolder
import com.lanretix.android.newspass.view.viewholder.GoogleViewHolder
import com.lanretix.android.newspass.view.viewholder.BranodexAdViewHolder
import com.lanretix.android.newspass.view.viewholder.ListrowWebViewCellViewHolder
import com.lanretix.android.newspass.view.viewholder.ListrowBranodexCarouselAdViewHolder
import com.lanretix.android.newspass.view.viewholder.NormalArticleViewHolder
import com.lanretix.android.newspass.view.viewholder.WidgetViewHolder
import com.lanretix.android.newspass.viewmodel.PresentCampaignViewModel
import com.lanretix.android.newspass.viewmodel.TabArticleListViewModel
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel
import com.lanretix.android.newspass.viewmodel.VideoAdViewModel
import com.lanretix.android.newspass.viewmodel.VideoSettingViewModel
import com.squareup.picasso.Picasso
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import timber.log.Timber

/**
 * The context is kept as appContext, the CompositeDisposable is handed to the Adg ad holders and
 * disposed in onDestroy, and mediaClickAction goes to every video media list holder. The adapter
 * is also the CarouselAdRowEventListener passed to carousel holders, so their clicks and
 * impressions come back through the three onCarousel callbacks.
 */
class ArticleAdapter (
        mContext: Context,
        mTabId: Int?,
        compositeDisposable: CompositeDisposable,
        private val mediaClickAction: Consumer<Feed>
) : ArrayAdapter<TabArticleRowViewModel, BindingViewHolder<TabArticleRowViewModel, *>>(mContext), ListrowBranodexCarouselAdViewHolder.CarouselAdRowEventListener {
    /**
     * isTabArticleListVisible casts this context to MainActivity, so whenever a video ad row
     * attaches or detaches it must be a MainActivity.
     */
    private val appContext: Context = mContext
    /**
     * Nullable tab id. It is matched against each TabArticleListViewModel.tabId to find this
     * adapter's fragment, and when it is null the area tab header binds nothing.
     */
    private val tabId: Int? = mTabId
    private val disposables: CompositeDisposable = compositeDisposable
    /**
     * Single player view model shared by all video ad rows. It is created lazily on the first bind
     * of a VIEW_TYPE_VIDEO_AD row and stays null until then, which is why every lifecycle method
     * checks it. finishVideo and refreshVideo set it back to null so the next bind builds a fresh
     * one with isNew true.
     */
    private var videoAdViewModel: VideoAdViewModel? = null
    /**
     * Saved layout manager state of nested lists, keyed by adapter position. onViewRecycled fills
     * it, and onBindViewHolder consumes each entry once and removes it.
     */
    private var layoutStateByPosition: HashMap<Int, Parcelable> = HashMap()
    /**
     * A BehaviorSubject, so a subscriber that joins late still receives the most recently recycled
     * row. It emits only when a nested layout manager returned a saved state.
     */
    private val hideSubject: BehaviorSubject<TabArticleRowViewModel> = BehaviorSubject.create()
    /**
     * Passed to the Adg ad holders and fired once with true from onDestroy.
     */
    private var destroySubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * These two subjects receive the carousel holder callbacks and are exposed as
     * carouselAdItemClickEvent and carouselAdItemImpressionEvent.
     */
    private val carouselAdItemClickSubject: PublishSubject<CarouselAdContentRowItem> = PublishSubject.create()
    private val carouselAdItemImpressionSubject: PublishSubject<CarouselAdContentRowItem> = PublishSubject.create()

    init {
        // With stable ids, RecyclerView matches holders to rows by getItemId, so getItemId must
        // produce an id for every row the list can contain.
        setHasStableIds(true)
    }

    /**
     * Logs one video impression. The position is sent as text, and the session id is the one
     * generated in the same bind that set up the player. The last argument is the stored autoplay
     * setting, which defaults to AUTO_PLAY_ALLOWED when it was never saved.
     */
    private fun sendVideoImpression(viewModel: TabArticleRowViewModel, position: Int, sessionId: String) {
        UserActionUtil.onVideoImpression(
                viewModel.viewLocation,
                viewModel.article?.id,
                position.toString(),
                viewModel.article?.video?.id,
                sessionId,
                Environment.PREF.LIST_ARTICLE_VIDEO_AUTO_PLAY.getString(context, VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_ALLOWED.toString())
        )
    }

    /**
     * タブidを文字列からIntに変換
     * @param viewLocation タブidが含まれる文字列
     * @return タブid
     */
    private fun parseTabId(viewLocation: String): Int? {
        // Every "tab:" occurrence is removed before parsing. For example, "tab:12" gives 12, a
        // bare "12" also gives 12, and "tab:abc" is logged and gives null.
        return try {
            viewLocation.replace("tab:", "").toInt()
        } catch (e: NumberFormatException) {
            Timber.e(e, "failed to parseInt tabId$viewLocation")
            null
        }
    }

    /**
     * 自動再生できるかの判定
     */
    private fun isVideoAutoPlayAllowed(): Boolean {
        // An unset preference reads as AUTO_PLAY_ALLOWED and returns true. AUTO_PLAY_WIFI returns
        // true only while on Wi-Fi. Any other stored value falls through to false.
        val setting = Environment.PREF.LIST_ARTICLE_VIDEO_AUTO_PLAY.getString(context, VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_ALLOWED.toString())
        when (setting) {
            VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_ALLOWED.toString() -> return true
            VideoSettingViewModel.VideoAutoPlaySetting.AUTO_PLAY_WIFI.toString() -> if (NetworkUtil.isWifi(context)) return true
        }
        return false
    }

    /**
     * タブ一覧の表示状態を取得します
     */
    private fun isTabArticleListVisible(context: Context?): Boolean {
        // Looks up the HomeFragment by its tag, then scans its child fragments for the
        // TabArticleListFragment whose view model tab id equals this adapter's. If there is no
        // home fragment or no matching child, the result is false.
        val fragmentManager = (context as MainActivity).supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag("home_fragment")
        if (fragment != null && fragment is HomeFragment) {
            val childFragmentManager = fragment.childFragmentManager
            for (childFragment in childFragmentManager.fragments) {
                if (childFragment is TabArticleListFragment && (childFragment.viewModel as TabArticleListViewModel).tabId == tabId) { // リストが複数ある場合はtabIDでの判断が必要
                    val isVisible = childFragment.mUserVisibleChange.value
                    // A null value means the fragment has not reported visibility yet, and it is
                    // treated as hidden.
                    return if (isVisible != null) {
                        isVisible
                    } else {
                        false
                    }
                }
            }
        }
        return false
    }

    /**
     * 動画再生を終了
     */
    fun finishVideo() {
        // Refreshes the current video ad and drops the model, so the next video ad bind starts
        // over with a new player controller.
        if (videoAdViewModel != null) {
            videoAdViewModel!!.refreshVideoAd()
            videoAdViewModel = null
        }
    }

    // the offsets keep the ids of different row kinds apart
    override fun getItemId(position: Int): Long {
        // The row fields are tested in the same priority order getItemViewType uses, and the first
        // non-null field wins. For example, an article with id 7 gives 7*11+1 = 78, while a notice
        // with id 7 gives 77. The other kinds derive their ids from hashCode, so equal objects
        // share an id.
        val item = getItem(position)
        return when {
            item.notice != null -> {
                item.notice?.let { (it.id * 11).toLong() } ?: 0L
            }
            item.article != null -> {
                item.article?.let { it.id * 11 + 1L } ?: 0L
            }
            item.feature != null -> {
                item.feature?.let { (it.hashCode() * 11 + 3).toLong() } ?: 0L
            }
            item.widget != null -> {
                item.widget?.let { (it.hashCode() * 11 + 4).toLong() } ?: 0L
            }
            item.stockPrice != null || item.exchangeRate != null -> {
                (item.stockPrice ?: item.exchangeRate)?.let { (it.hashCode() * 11 + 5).toLong() } ?: 0L
            }
            item.superMediation != null -> {
                item.superMediation?.let { (it.hashCode() * 11 + 7).toLong() } ?: 0L
            }
            item.promotion != null -> {
                item.promotion?.let { (it.hashCode() * 11 + 8).toLong() } ?: 0L
            }
            item.carouselAdRowItem != null -> {
                item.carouselAdRowItem?.let { (it.hashCode() * 11 + 9).toLong() } ?: 0L
            }
            item.webViewCell != null -> {
                item.webViewCell?.let { (it.hashCode() * 11 + 10).toLong() } ?: 0L
            }
            // The header and the progress row use the fixed ids -1 and -2. The area tab header,
            // point reward, video media list and present campaign rows all share -3.
            item.headerViewModel != null -> {
                -1L
            }
            item.isProgressBar -> {
                -2L
            }

            item.isAreaTabHeader || item.isPointRewardCell || item.videoMediaList != null || item.isPresentCampaignCell -> {
                -3L
            }

            else -> {
                // A row with none of the recognised fields set cannot be shown. getItemViewType
                // rejects the same case.
                throw IllegalStateException()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // isAd is true when banner_url is null or empty, and isIcon is true when image_url is null
        // or empty. A notice with a banner outside "notice_list" becomes the banner row (12).
        // Otherwise a notice with an image becomes the default row (4), and the rest become the
        // small row (5). For example, a notice in "notice_list" that has both a banner and an
        // image gives 4.
        if (item.notice != null) {
            val isAd = item.notice?.banner_url.isNullOrEmpty()
            val isIcon = item.notice?.image_url.isNullOrEmpty()
            return if (!isAd && item.viewLocation != "notice_list") {
                12
            } else if (!isIcon) {
                4
            } else {
                5
            }
        }

        // Small layouts map to 0 and multi image maps to 2. When the first row of the list is an
        // ad, large layouts are shown small for positions 0 to 4. For example, position 3 gives 0
        // and position 5 gives 1.
        if (item.article != null) {
            return when (item.article!!.layoutType) {
                Article.LayoutType.SmallImage, Article.LayoutType.SmallVideo -> 0
                Article.LayoutType.LargeImage, Article.LayoutType.LargeVideo -> if (getItem(0).superMediation != null) {
                    if (position < 5) {
                        0
                    } else {
                        1
                    }
                } else {
                    1
                }
                Article.LayoutType.AutoPlayLargeVideo -> 22
                Article.LayoutType.MultiImage -> 2
            }
        }

        if (item.superMediation != null) {
            // A Branodex header ad with video info becomes the video ad row. One without video
            // becomes the banner ad row (16).
            val superMediationItem = item.superMediation!!.ad
            // BranodexHeaderAd is tested first. A header ad whose inner ad is null drops through
            // to the plain type checks below, and since it matches none of them it ends at 28.
            val content = (superMediationItem as? Ad.BranodexHeaderAd)
            if (content?.ad?.videoInfo != null) {
                return VIEW_TYPE_VIDEO_AD
            } else if (content?.ad != null) {
                return 16
            } else if (superMediationItem is Ad.GoogleAd) {
                return 25
            } else if (superMediationItem is Ad.GoogleLargeAd) {
                return 35
            } else if (superMediationItem is Ad.AdgenerationAd) {
                return 9
            } else if (superMediationItem is Ad.AdgenerationLargeAd) {
                return 33
            } else if (superMediationItem is Ad.FiveAd) {
                return 30
            } else if (superMediationItem is Ad.FiveLargeAd) {
                return 36
            } else if (superMediationItem is Ad.CriteoAd) {
                // The stub check casts superMediation itself, not its ad, and it only applies when
                // tabId is not 1050. For example, a stub with placement 2 in a row whose placement
                // is 15 gives 7, and the same stub at row placement 25 gives 28.
                return 31
            } else if (tabId != 1050) {
                (item.superMediation as? ListAdStub)?.let {
                    if (it.placement == 2 && item.placement <= 20) {
                        return 7
                    }
                }
            }
            // An ad that matches none of the above, including a stub outside those limits, falls
            // back to the video tab ad row. That row hides itself unless the ad is a BranodexAd.
            return 28
        }

        // If a row sets several of these fields, the earliest check decides its type. The set of
        // accepted fields must stay in step with getItemId, since both throw for a row that has
        // none of them.
        return when {
            item.headerViewModel != null -> 6
            item.feature != null -> {
                18
            }
            item.promotion != null -> {
                32
            }
            item.widget != null -> {
                VIEW_TYPE_WIDGET
            }
            item.stockPrice != null || item.exchangeRate != null -> {
                20
            }
            item.isProgressBar -> {
                100
            }
            item.isAreaTabHeader -> {
                11
            }
            item.isPointRewardCell -> {
                17
            }
            item.videoMediaList != null -> 24
            item.isPresentCampaignCell -> 29
            item.carouselAdRowItem != null -> 37
            item.webViewCell != null -> 38
            else -> throw IllegalStateException()
        }
    }

    /**
     * Routes a carousel CTA tap into mClickEvent as a PositionedItem, using the carousel's
     * placement as the position. Nothing is emitted when the carousel item or its placement is
     * null.
     */
    override fun onCarouselCtaClick(item: TabArticleRowViewModel) {
        item.carouselAdRowItem?.placement?.let { position -> mClickEvent.onNext(PositionedItem(item, position)) }
    }

    override fun onCarouselItemClick(item: CarouselAdContentRowItem) {
        carouselAdItemClickSubject.onNext(item)
    }

    override fun onCarouselItemImpression(item: CarouselAdContentRowItem) {
        carouselAdItemImpressionSubject.onNext(item)
    }

    /**
     * Destroys the Criteo ad of every current row that has one. destroySubject fires before
     * disposables is disposed, so subscriptions held in that composite still receive the signal. A
     * disposed CompositeDisposable disposes anything added to it later, so the adapter should not
     * be bound again after this.
     */
    fun onDestroy() {
        for (i in 0 until itemCount) {
            getItem(i).superMediation?.let { item ->
                (item.ad as? Ad.CriteoAd)?.criteo?.destroy()
            }
        }
        destroySubject.onNext(true)
        disposables.dispose()
    }

    fun onPullToRefresh() {}

    /**
     * 広告動画再生終了処理
     * @param pair タブの表示状態
     * @param tabId タップした広告動画のあるタブid
     */
    fun refreshVideo(pair: Pair<Boolean, Boolean>, tabId: Int?) {
        if (videoAdViewModel != null && pair.second) {
            if (videoAdViewModel != null && tabId == parseTabId(videoAdViewModel!!.viewLocation) && videoAdViewModel != null) {
                videoAdViewModel!!.refreshVideoAd(pair.second)
                videoAdViewModel = null
            }
        }
    }

    /**
     * フォアグランドに戻った時に広告動画再生許可、もし一度も再生されていなければnullの為何もしない
     */
    fun resumeAd() {
        if (videoAdViewModel != null) {
            videoAdViewModel!!.onAttach()
        }
    }

    /**
     * バックグランドに戻った時に広告動画再生終了、もし一度も再生されていなければnullの為何もしない
     */
    fun pauseAd() {
        if (videoAdViewModel != null) {
            videoAdViewModel!!.onDetach()
        }
    }

    /**
     * Each type produced by getItemViewType maps to one holder factory, and any other type throws.
     * The Adg holders receive destroySubject and disposables so they can react to onDestroy, and
     * the carousel holder receives this adapter as its listener. Type 0 uses the shared normal
     * article holder, which small articles and, within the first five rows, large articles both
     * use.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): BindingViewHolder<TabArticleRowViewModel, *> {
        return when (viewType) {
            100 -> {
                createProgressViewHolder(inflater, parent)
            }
            6 -> {
                createSearchHeaderViewHolder(inflater, parent)
            }
            11 -> {
                createAreaTabHeaderViewHolder(inflater, parent)
            }
            18 -> {
                createFeatureViewHolder(inflater, parent)
            }
            32 -> {
                createPromotionViewHolder(inflater, parent)
            }
            4 -> {
                createDefaultNoticeViewHolder(inflater, parent)
            }
            5 -> {
                createSmallNoticeViewHolder(inflater, parent)
            }
            12 -> {
                createBannerNoticeViewHolder(inflater, parent)
            }
            0, 3 -> {
                NormalArticleViewHolder.createNormalArticleViewHolder(inflater, parent)
            }
            2 -> {
                createMultiImageArticleViewHolder(inflater, parent)
            }
            1 -> {
                createLargeImageArticleViewHolder(inflater, parent)
            }
            22 -> {
                createAutoPlayLargeVideoViewHolder(inflater, parent)
            }
            16 -> {
                createBannerAdViewHolder(inflater, parent)
            }
            20 -> {
                createStockPriceViewHolder(inflater, parent)
            }
            9 -> {
                AdgViewHolder.createAdgAdViewHolder(inflater, parent, destroySubject, disposables)
            }
            33 -> {
                AdgLargeViewHolder.createAdgAdViewHolder(inflater, parent, destroySubject, disposables, context)
            }
            30 -> {
                FiveViewHolder.createViewHolder(context, inflater, parent)
            }
            36 -> {
                FiveLargeViewHolder.createViewHolder(context, inflater, parent)
            }
            31 -> {
                CriteoViewHolder.createViewHolder(inflater, parent)
            }
            25 -> {
                GoogleViewHolder.createViewHolder(inflater, parent)
            }
            35 -> {
                GoogleLargeViewHolder.createViewHolder(inflater, parent)
            }
            7 -> {
                BranodexAdViewHolder.createAdViewHolder(inflater, parent)
            }
            28 -> {
                createVideoTabAdViewHolder(inflater, parent)
            }
            VIEW_TYPE_VIDEO_AD -> {
                createVideoAdViewHolder(inflater, parent)
            }
            17 -> {
                createPointRewardViewHolder(inflater, parent)
            }
            VIEW_TYPE_WIDGET -> {
                WidgetViewHolder.create(inflater, parent)
            }
            29 -> {
                createPresentCampaignViewHolder(inflater, parent)
            }
            24 -> {
                VideoMediaListViewHolder.createVideoMediaListViewHolder(inflater, parent, mediaClickAction)
            }
            37 -> {
                ListrowBranodexCarouselAdViewHolder.newHolder(inflater, parent, this)
            }
            38 -> {
                ListrowWebViewCellViewHolder.newHolder(inflater, parent)
            }
            else -> {
                throw IllegalStateException()
            }
        }
    }

    /**
     * Only the video ad row resumes playback, and only while this adapter's tab list is visible,
     * so scrolling in a hidden tab does not restart the ad.
     */
    override fun onViewAttachedToWindow(holder: BindingViewHolder<TabArticleRowViewModel, *>) {
        super.onViewAttachedToWindow(holder)
        if (holder.itemViewType == VIEW_TYPE_VIDEO_AD && isTabArticleListVisible(appContext)) {
            if (videoAdViewModel != null) {
                videoAdViewModel!!.onAttach()
            }
        }
    }

    /**
     * The same visibility check as on attach applies, so a detach in a hidden tab leaves the
     * player state to pauseAd or refreshVideo.
     */
    override fun onViewDetachedFromWindow(holder: BindingViewHolder<TabArticleRowViewModel, *>) {
        super.onViewDetachedFromWindow(holder)
        if (holder.itemViewType == VIEW_TYPE_VIDEO_AD && isTabArticleListVisible(appContext)) {
            if (videoAdViewModel != null) {
                videoAdViewModel!!.onDetach()
            }
        }
    }

    /**
     * The subject itself is returned, not a read-only view of it.
     */
    val hideEvent: BehaviorSubject<TabArticleRowViewModel>
        get() = hideSubject

    val carouselAdItemClickEvent: PublishSubject<CarouselAdContentRowItem>
        get() = carouselAdItemClickSubject

    val carouselAdItemImpressionEvent: PublishSubject<CarouselAdContentRowItem>
        get() = carouselAdItemImpressionSubject

    /**
     * Only holders implementing HasNestedRecyclerView take part, and only when their layout
     * manager hands back a saved state. That state is stored under the holder's current adapter
     * position, and the row is then announced on hideEvent.
     */
    override fun onViewRecycled(holder: BindingViewHolder<TabArticleRowViewModel, *>) {
        (holder as? HasNestedRecyclerView)?.let { nested ->
            nested.layoutManager?.let { manager ->
                manager.onSaveInstanceState()?.let { state ->
                    layoutStateByPosition[holder.getAdapterPosition()] = state
                    holder.item?.let {
                        hideSubject.onNext(it)
                    }
                }
            }
        }
    }

    /**
     * After the base bind, a nested list restores the state saved for this position once and
     * removes it. Without a saved state it scrolls back to the start, so a recycled holder does
     * not keep another row's scroll offset.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<TabArticleRowViewModel, *>, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as? HasNestedRecyclerView)?.let { nested ->
            nested.layoutManager?.let { manager ->
                val oldState = layoutStateByPosition[holder.getAdapterPosition()]
                if (oldState != null) {
                    manager.onRestoreInstanceState(oldState)
                    layoutStateByPosition.remove(holder.getAdapterPosition())
                } else {
                    manager.scrollToPosition(0)
                }
            }
        }
    }

    /**
     * Large article row. The thumbnail loads only when its URL is non-empty, and an empty URL
     * leaves the image view as it was.
     */
    private fun createLargeImageArticleViewHolder(inflater: LayoutInflater, parent: ViewGroup?): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowTabarticleLargeBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowTabarticleLargeBinding>(binding) {
            public override fun bindViewModel(binding: ListrowTabarticleLargeBinding, viewModel: TabArticleRowViewModel, position: Int) {
                binding.setViewmodel(viewModel)
                val article = viewModel.article
                if (article != null && article.topThumbnailURL.isNotEmpty()) {
                    Picasso.get()
                            .load(Uri.parse(article.topThumbnailURL))
                            .placeholder(R.color.image_placeholder)
                            .into(binding.cellIcon)
                }
                // The content description is set only when Environment.isDevelop() is true.
                if (Environment.isDevelop()) {
                    binding.layout_2.setContentDescription("list_article_image_large")
                }
            }
        }
    }

    /**
     * Multi image article row. Thumbnails 0, 1 and 2 go to the left, center and right image views,
     * and any further thumbnails are ignored.
     */
    private fun createMultiImageArticleViewHolder(inflater: LayoutInflater, parent: ViewGroup?): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowTabarticleMultiBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowTabarticleMultiBinding>(binding) {
            public override fun bindViewModel(binding: ListrowTabarticleMultiBinding, viewModel: TabArticleRowViewModel, position: Int) {
                binding.setViewmodel(viewModel)
                if (viewModel.article?.thumbnails != null) {
                    viewModel.article?.thumbnails?.forEachIndexed { index, item ->
                        // a thumbnail without url is skipped
                        val url = item?.url ?: return@forEachIndexed
                        // An empty URL cancels any pending Picasso request on that slot and clears
                        // it, so a recycled holder does not show an earlier row's picture. For
                        // example, [a, "", b, c] loads a on the left, clears the center, loads b
                        // on the right and ignores c.
                        if (url.isNotEmpty()) {
                            when (index) {
                                0 -> Picasso.get()
                                        .load(Uri.parse(url))
                                        .placeholder(R.color.image_placeholder)
                                        .into(binding.cellIconLeft)
                                1 -> Picasso.get()
                                        .load(Uri.parse(url))
                                        .placeholder(R.color.image_placeholder)
                                        .into(binding.cellIconCenter)
                                2 -> Picasso.get()
                                        .load(Uri.parse(url))
                                        .placeholder(R.color.image_placeholder)
                                        .into(binding.cellIconRight)
                            }
                        } else {
                            when (index) { 0 -> binding.cellIconLeft; 1 -> binding.cellIconCenter; 2 -> binding.cellIconRight; else -> null }
                                ?.let { Picasso.get().cancelRequest(it); it.setImageDrawable(null) }
                        }
                    }
                }
                if (Environment.isDevelop()) {
                    binding.layout_2.setContentDescription("list_article_image_multi")
                }
            }
        }
    }

    /**
     * Auto-play large video row. Nothing is bound when the row has no article.
     */
    private fun createAutoPlayLargeVideoViewHolder(inflater: LayoutInflater, parent: ViewGroup?): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowTabarticleAutoPlayLargeVideoBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowTabarticleAutoPlayLargeVideoBinding>(binding) {
            override fun bindViewModel(binding: ListrowTabarticleAutoPlayLargeVideoBinding, viewModel: TabArticleRowViewModel, position: Int) {
                viewModel.article?.let { article ->
                    val sessionId = UUID.randomUUID().toString()
                    article.video?.playerThumbnailUrl?.let {
                        if (it.isNotEmpty()) {
                            Picasso
                                .get()
                                .load(it)
                                .into(binding.thumbnail)
                        }
                    }
                    binding.setViewmodel(viewModel)
                    // When autoplay is allowed, each bind builds a new
                    // ListArticleAutoPlayVideoManager and stores it on the row view model.
                    if (isVideoAutoPlayAllowed()) {
                        val videoManager = ListArticleAutoPlayVideoManager(context)
                        videoManager.initExoPlayerView(binding, viewModel, viewModel.viewLocation, sessionId, position)
                        viewModel.videoManager = videoManager
                    } else {
                        //自動再生が許可されていない場合は詳細へ遷移
                        binding.clickableVideo.setOnClickListener {
                            binding.root.callOnClick()
                        }
                    }

                    // takeIf turns an empty feed icon URL into null. Picasso then issues no
                    // request and shows the brand circle placeholder.
                    Picasso
                        .get()
                        .load(article.feed?.image_url?.takeIf { it.isNotEmpty() })
                        .placeholder(R.drawable.bg_brand_circle)
                        .error(R.drawable.bg_brand_circle)
                        .transform(CircleTransform())
                        .into(binding.feedIcon)
                    // The impression is sent on every bind, including rebinds of a row that was
                    // already shown.
                    sendVideoImpression(viewModel, position, sessionId)
                }
            }
        }
    }


    /**
     * Search header row. It binds the nested header view model rather than the row itself.
     */
    private fun createSearchHeaderViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowSearchHeaderBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowSearchHeaderBinding>(binding) {
            public override fun bindViewModel(binding: ListrowSearchHeaderBinding, viewModel: TabArticleRowViewModel, position: Int) {
                binding.setViewmodel(viewModel.headerViewModel)
            }

        }
    }

    /**
     * Area tab header row. It shows the prefecture for this tab's city, and tapping the change
     * link routes to the area tab settings screen. If tabId is null or no city is found, nothing
     * is bound.
     */
    private fun createAreaTabHeaderViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowAreaTabHeaderBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowAreaTabHeaderBinding>(binding) {
            override fun bindViewModel(binding: ListrowAreaTabHeaderBinding, viewModel: TabArticleRowViewModel, position: Int) {
                tabId?.let {tabId ->
                    AreaTabUtil.getCity(tabId)?.let {city ->
                        binding.areaName.text = city.prefectureName
                        binding.changeArea.setOnClickListener {
                            val router = URLRouter(Uri.parse("newspass://settings/areatab"), context)
                            router.move()
                        }
                    }
                }
            }
        }
    }

    /**
     * Default notice row. The time view is only ever switched to visible here, never hidden, and
     * the icon loads only when image_url is non-empty.
     */
    private fun createDefaultNoticeViewHolder(inflater: LayoutInflater, parent: ViewGroup?): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowDefaultNoticeBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowDefaultNoticeBinding>(binding) {
            public override fun bindViewModel(binding: ListrowDefaultNoticeBinding, viewModel: TabArticleRowViewModel, position: Int) {
                binding.setViewmodel(viewModel)
                if (viewModel.mPublishedAt.get() != null) {
                    binding.time.visibility = View.VISIBLE
                }
                val icon = viewModel.notice?.image_url
                if (!icon.isNullOrEmpty()) {
                    Picasso.get()
                            .load(Uri.parse(icon))
                            .placeholder(R.color.image_placeholder)
                            .into(binding.cellIcon)
                }
                if (Environment.isDevelop()) {
                    binding.defaultNotice.setContentDescription("list_notice_cell")
                }
            }
        }
    }

    /**
     * Small notice row. The time view is shown when a publish time is present.
     */
    private fun createSmallNoticeViewHolder(inflater: LayoutInflater, parent: ViewGroup?): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowSmallNoticeBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowSmallNoticeBinding>(binding) {
            public override fun bindViewModel(binding: ListrowSmallNoticeBinding, viewModel: TabArticleRowViewModel, position: Int) {
                binding.setViewmodel(viewModel)
                if (viewModel.mPublishedAt.get() != null) {
                    binding.time.visibility = View.VISIBLE
                }
                if (Environment.isDevelop()) {
                    binding.smallNotice.setContentDescription("list_notice_small_cell")
                }
            }

        }
    }

    /**
     * Banner notice row. It loads banner_url into the banner image when that URL is non-empty.
     */
    private fun createBannerNoticeViewHolder(inflater: LayoutInflater, parent: ViewGroup?): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowBannerNoticeBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowBannerNoticeBinding>(binding) {
            public override fun bindViewModel(binding: ListrowBannerNoticeBinding, viewModel: TabArticleRowViewModel, position: Int) {
                val bannerUrl = viewModel.notice?.banner_url
                if (!bannerUrl.isNullOrEmpty()) {
                    Picasso.get()
                            .load(bannerUrl)
                            .into(binding.bannerNoticeImage)
                }
                if (Environment.isDevelop()) {
                    binding.bannerNotice.setContentDescription("list_notice_banner_cell")
                }
            }
        }
    }

    /**
     * Banner ad row for a BranodexHeaderAd without video. The feed name is set from the sponsor
     * text through the ad_subject_name string. Tapping feedback opens the feedback sheet with link
     * type HEADER_PANEL when the context implements ShowAdFeedbackEvent. If the row has no ad,
     * nothing is bound.
     */
    private fun createBannerAdViewHolder(inflater: LayoutInflater, parent: ViewGroup?): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowTabarticleBannerAdBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowTabarticleBannerAdBinding>(binding) {
            public override fun bindViewModel(binding: ListrowTabarticleBannerAdBinding, viewModel: TabArticleRowViewModel, position: Int) {
                viewModel.superMediation?.ad?.let { item ->
                    (item as? Ad.BranodexHeaderAd)?.ad?.let {
                        viewModel.mFeedName.set(appContext.getString(R.string.ad_subject_name, it.prSponsorText))
                        Picasso.get()
                                .load(it.bigImage)
                                .into(binding.bannerImage)
                    }
                    binding.viewModel = viewModel
                    binding.feedback.setOnClickListener {
                        (context as? ShowAdFeedbackEvent)?.showAdFeedbackBottomSheetDialog(
                                AdFeedbackData.create(item, AdFeedbackClickLog.AdFeedbackLinkType.HEADER_PANEL, AdImageSize.large, viewModel.placement),
                                viewModel.viewLocation
                        )
                    }
                }
            }
        }
    }

    /**
     * Stock price row. Stock prices and exchange rates both use it, and it binds the row view
     * model as is.
     */
    private fun createStockPriceViewHolder(inflater: LayoutInflater, parent: ViewGroup?): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowStockPriceBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowStockPriceBinding>(binding) {
            override fun bindViewModel(binding: ListrowStockPriceBinding, viewModel: TabArticleRowViewModel, position: Int) {
                binding.setViewmodel(viewModel)
            }
        }
    }

    /**
     * Feature row. The feature image loads only when its URL is non-empty.
     */
    private fun createFeatureViewHolder(inflater: LayoutInflater, parent: ViewGroup?): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowFeatureBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowFeatureBinding>(binding) {
            public override fun bindViewModel(binding: ListrowFeatureBinding, viewModel: TabArticleRowViewModel, position: Int) {
                binding.setViewmodel(viewModel)
                val icon = viewModel.feature?.imageUrl
                if (!icon.isNullOrEmpty()) {
                    Picasso.get()
                            .load(Uri.parse(icon))
                            .placeholder(R.color.image_placeholder)
                            .into(binding.featureImage)
                }
                if (Environment.isDevelop()) {
                    binding.layout_2.setContentDescription("list_feature_cell")
                }
            }
        }
    }

    /**
     * Promotion row. It binds the row view model with no extra work.
     */
    private fun createPromotionViewHolder(inflater: LayoutInflater, parent: ViewGroup?): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowPromotionBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowPromotionBinding>(binding) {
            public override fun bindViewModel(binding: ListrowPromotionBinding, viewModel: TabArticleRowViewModel, position: Int) {
                binding.setViewModel(viewModel)
            }
        }
    }

    /**
     * Progress row. It has nothing to bind.
     */
    private fun createProgressViewHolder(inflater: LayoutInflater, parent: ViewGroup?): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowProgressBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowProgressBinding>(binding) {
            public override fun bindViewModel(binding: ListrowProgressBinding, viewModel: TabArticleRowViewModel, position: Int) {}

        }
    }

    /**
     * Video ad row. The shared videoAdViewModel is created only on the first bind after it was
     * cleared, with a new ExoPlayerController, and isNew tells initVideoAdView whether the player
     * is new. Feedback taps report HEADER_VIDEO.
     */
    private fun createVideoAdViewHolder(inflater: LayoutInflater, parent: ViewGroup?): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowTabarticleVideoAdBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowTabarticleVideoAdBinding>(binding) {
            public override fun bindViewModel(binding: ListrowTabarticleVideoAdBinding, viewModel: TabArticleRowViewModel, position: Int) {
                var isNew = false
                if (videoAdViewModel == null) {
                    isNew = true
                    if (videoAdViewModel != null) {
                        videoAdViewModel!!.refreshVideoAd()
                    }
                    val videoAdController = ExoPlayerController()
                    videoAdViewModel = VideoAdViewModel(appContext, videoAdController)
                }
                viewModel.superMediation?.ad?.let { item ->
                    (item as? Ad.BranodexHeaderAd)?.ad?.let {
                        viewModel.mFeedName.set(appContext.getString(R.string.ad_subject_name, it.prSponsorText))
                    }
                    binding.feedback.setOnClickListener {
                        (context as? ShowAdFeedbackEvent)?.showAdFeedbackBottomSheetDialog(
                                AdFeedbackData.create(item, AdFeedbackClickLog.AdFeedbackLinkType.HEADER_VIDEO, AdImageSize.large, viewModel.placement),
                                viewModel.viewLocation
                        )
                    }
                }
                videoAdViewModel?.initVideoAdView(binding, viewModel, isNew, position)
            }
        }
    }


    /**
     * Video tab ad row. Visibility and height are reset at the start of each bind because a
     * recycled holder may still be collapsed from an earlier non-BranodexAd row. A row without
     * superMediation is left unchanged.
     */
    private fun createVideoTabAdViewHolder(inflater: LayoutInflater, parent: ViewGroup?): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowTabarticleVideoTabAdBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowTabarticleVideoTabAdBinding>(binding) {
            override fun bindViewModel(binding: ListrowTabarticleVideoTabAdBinding, viewModel: TabArticleRowViewModel, position: Int) {
                viewModel.superMediation?.let { item ->
                    binding.root.visibility = View.VISIBLE
                    binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.viewmodel = viewModel
                    (item.ad as? Ad.BranodexAd)?.let { content ->
                        val title = content.ad.title
                        val brand = content.ad.prSponsorText
                        val pr = content.ad.prTypeText
                        viewModel.mIconVisibility.set(View.VISIBLE)
                        viewModel.mDescTextSize.set(context.resources.getDimension(R.dimen.ad_font_large))
                        viewModel.mDescription.set(pr)
                        // The feed name shows the sponsor brand when mShowTitle is true and the ad
                        // title otherwise. In develop builds the publish text is followed by the
                        // placement text.
                        viewModel.mFeedName.set(if (viewModel.mShowTitle.get() == true) brand else title)
                        viewModel.mTitle.set(title)
                        viewModel.mPublishedAt.set(content.ad.prTypeText + if (Environment.isDevelop()) viewModel.getSuperMediationPlacementText() else "")

                        Picasso.get()
                                .load(Uri.parse(content.ad.bigImage))
                                .placeholder(R.color.image_placeholder)
                                .into(binding.cellIcon)
                        binding.root.requireViewById<ImageView>(R.id.feedback).setOnClickListener {
                            (context as? ShowAdFeedbackEvent)?.showAdFeedbackBottomSheetDialog(
                                    AdFeedbackData.create(content, AdFeedbackClickLog.AdFeedbackLinkType.OTHER, AdImageSize.large, viewModel.placement),
                                    viewModel.viewLocation
                            )
                        }
                        if (Environment.isDevelop()) {
                            binding.layout_2.setContentDescription("list_large_ad_cell")
                        }
                    } ?:run {
                        // Ads other than BranodexAd collapse the row to zero height instead of
                        // leaving an empty cell.
                        binding.root.visibility = View.GONE
                        binding.root.layoutParams.height = 0
                    }
                }
            }
        }
    }

    /**
     * Point reward row. It binds the shared PointRewardManager instance and ignores the row's own
     * data.
     */
    private fun createPointRewardViewHolder(inflater: LayoutInflater, parent: ViewGroup?): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowPointRewardTopicBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowPointRewardTopicBinding>(binding) {
            override fun bindViewModel(binding: ListrowPointRewardTopicBinding, viewModel: TabArticleRowViewModel, position: Int) {
                binding.setViewModel(PointRewardManager.sharedInstance(context))
            }
        }
    }

    /**
     * Present campaign row. Each bind creates a new PresentCampaignViewModel with source location
     * "widget".
     */
    private fun createPresentCampaignViewHolder(inflater: LayoutInflater, parent: ViewGroup?): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowPresentCampaignTopicBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowPresentCampaignTopicBinding>(binding) {
            override fun bindViewModel(binding: ListrowPresentCampaignTopicBinding, viewModel: TabArticleRowViewModel, position: Int) {
                val presentCampaignViewModel = PresentCampaignViewModel(context, "present_campaign_widget")
                presentCampaignViewModel.sourceLocation = "widget"
                binding.setViewModel(presentCampaignViewModel)
            }
        }

    }

    /**
     * The only view types kept as named constants. All other types are literal numbers shared
     * between getItemViewType and onCreateViewHolder, which must stay in step.
     */
    companion object {
        const val VIEW_TYPE_VIDEO_AD = 15
        const val VIEW_TYPE_WIDGET = 19
    }
}
