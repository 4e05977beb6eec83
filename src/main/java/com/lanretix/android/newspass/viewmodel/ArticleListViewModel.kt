/*
 * Drives a paged list of articles, notices, widgets and ads for a swipe-to-refresh list screen,
 * with subclasses supplying the page fetch through loadArticlesList and the location string
 * through viewLocation. A load starts in loadArticles() or loadMoreArticles() and runs through
 * loadArticles(token), where buildRows turns the response into TabArticleRowViewModel rows and the
 * first page gains header cells. It ends in fetchSuperMediation, which merges fetched ads into the
 * rows before publishing them through items. Loading, refresh and end-of-list state go out through
 * Rx subjects, while indicatorVisibility, error and isPageVisible are data-binding fields. Row
 * appearance drives prefetching and impression logs, row taps send a log and open the matching
 * screen or link, and every subscription is held in compositeSubscription until unsubscribe
 * disposes it.
 */
package com.lanretix.android.newspass.viewmodel

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.widget.Toast

import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.branodex.ads.sdk.android.Ad
import com.branodex.ads.sdk.android.HeaderAdStub
import com.branodex.ads.sdk.android.ListAdStub
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.ArticleDetailActivity
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.activity.StockPriceActivity
import com.lanretix.android.newspass.api.ArticleListPrefetcher
import com.lanretix.android.newspass.api.ArticlePrefetcher
import com.lanretix.android.newspass.db.repository.NGArticleRepository
import com.lanretix.android.newspass.db.repository.NoticeHistoryRepository
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ErrorLog
import com.lanretix.android.newspass.log.event.ImpressionLog
import com.lanretix.android.newspass.log.event.TabReadLog
import com.lanretix.android.newspass.log.event.WebViewCellClick
import com.lanretix.android.newspass.log.event.WebViewCellImpression
import com.lanretix.android.newspass.model.AdStubWrapper
import com.lanretix.android.newspass.model.Article
import com.lanretix.android.newspass.model.ArticleItem
import com.lanretix.android.newspass.model.ArticlesList
import com.lanretix.android.newspass.model.CarouselAdContentRowItem
import com.lanretix.android.newspass.model.Feature
import com.lanretix.android.newspass.model.FeatureItem
import com.lanretix.android.newspass.model.Feed
import com.lanretix.android.newspass.model.Notice
import com.lanretix.android.newspass.model.NoticeItem
import com.lanretix.android.newspass.model.StockPriceItem
import com.lanretix.android.newspass.model.VideoFeedItem
import com.lanretix.android.newspass.model.WebViewCell
import com.lanretix.android.newspass.model.WebViewCellItem
import com.lanretix.android.newspass.model.Widget
import com.lanretix.android.newspass.repository.AdRepository
import com.lanretix.android.newspass.fragment.BaseArticleListFragment
import com.lanretix.android.newspass.util.AdImageSize
import com.lanretix.android.newspass.util.AdUtil
import com.lanretix.android.newspass.util.AreaTabUtil
import com.lanretix.android.newspass.util.ArticleRenderer
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.ExoPlayerController
import com.lanretix.android.newspass.util.LightSchedulers
import com.lanretix.android.newspass.util.ListArticleAutoPlayVideoManager
import com.lanretix.android.newspass.util.NetworkUtil
import com.lanretix.android.newspass.util.PointRewardManager
import com.lanretix.android.newspass.util.PresentCampaignManager
import com.lanretix.android.newspass.util.TimingLogger
import com.lanretix.android.newspass.util.URLRouter
import com.lanretix.android.newspass.util.UserActionOptions
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.util.plusAssign
import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import kotlin.Pair

import timber.log.Timber

/**
 * Implements the swipe-to-refresh callback itself. A subclass must give the fetch for one page and
 * the location string that many branches below compare against, such as "tab:1", "tab:3",
 * "tab:1001", "tab:1050" and "search". When alwaysVisible is true, the page counts as visible from
 * construction without waiting for onPageVisibilityChange.
 */
abstract class ArticleListViewModel(context: Context?, alwaysVisible: Boolean) :
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Start time of the current visible session. It is set when the page becomes visible and
     * cleared by sendTabReadLog, so one session yields at most one tab read log.
     */
    private var sessionStartMillis: Long? = null
    /**
     * Highest position seen by preProcessingOnView, sent with the tab read log. Only
     * preProcessingOnView assigns it, so it carries over from one session to the next.
     */
    private var maxViewedPosition: Int = 0
    protected var context: Context? = context
    /**
     * Holds every load, ad fetch and internal stream. After unsubscribe disposes it, RxJava
     * disposes anything added to it at once, so ensureCompositeSubscriptionIsNotUnsubscribed must
     * swap in a fresh container before loading again.
     */
    var compositeSubscription = CompositeDisposable()

    var shouldShowAreaTabTopicCell = false
    var shouldShowVideoTabHeader = false
    var shouldShowPointRewardTopicCell = false
    /**
     * Per article id, this map and the next hold the pull-refresh count and page token in force
     * when the row was built; the click and impression logs read them back. An id that comes again
     * overwrites its entry, and entries are not removed here.
     */
    private val pullCounts: HashMap<Long, Int> = HashMap()
    private val pageTokens: HashMap<Long, String> = HashMap()
    /**
     * Posts the delayed indicator check. As a no-argument Handler, it is bound to the Looper of
     * the thread that constructs this object.
     */
    private val handler = Handler()

    /**
     * True while a page request is in flight. It starts false and drives the loading indicator
     * through the subscription in init.
     */
    var isLoading: BehaviorSubject<Boolean>
    /**
     * Set true at the start of a refresh load and false once rows are placed into items or the
     * load fails.
     */
    var isP2Ring: BehaviorSubject<Boolean>
    /**
     * Goes false when a load starts and true once new rows have been placed into items.
     */
    var isListItemSet: BehaviorSubject<Boolean>
    /**
     * Goes true once a first page has been published.
     */
    var contentArrived: BehaviorSubject<Boolean>
    var indicatorVisibility: ObservableField<Boolean> = ObservableField(false)
    /**
     * Starts true, goes false when a response carries no next page token, and is set back to true
     * by loadArticles().
     */
    var hasMore: BehaviorSubject<Boolean>
    var ngEvent: BehaviorSubject<Article> = BehaviorSubject.create()
    var selectEvent: BehaviorSubject<Int> = BehaviorSubject.create()
    /**
     * Carries (article, visible) pairs from preProcessingOnView and onHideItem to the article
     * prefetcher set up in init.
     */
    private val rowVisibilityProcessor: BehaviorProcessor<Pair<Article, Boolean>>
    /**
     * Emits (true, isRefresh) each time a first page arrives, so observers can tell a pull refresh
     * from a plain first load.
     */
    var isRefreshPublisher: PublishSubject<Pair<Boolean, Boolean>>
    /**
     * Error or empty-state view model; null means the list itself is shown.
     */
    var error: ObservableField<ErrorViewModel?> = ObservableField()
    var isPageVisible: ObservableField<Boolean> = ObservableField(false)
    /**
     * Rows bound to the list. Every change replaces the whole list with a new one rather than
     * mutating it in place.
     */
    var items: ObservableField<List<TabArticleRowViewModel>>

    /**
     * Set by loadArticles() and again after a failed load. The next successful first page emits
     * setupScroll once and then clears this flag.
     */
    internal var firstLoad: Boolean = false
    private var pendingOffset: Int = 0
    /**
     * Token for the next page. It is null before any response, "" right after an online refresh,
     * and the server token afterwards; loadMoreArticles continues only when it is non-empty.
     */
    protected var nextPageToken: String? = null
    /**
     * Marks the current load as a refresh. A refresh resets adPage, clears the list when online
     * and turns on isP2Ring; the flag is cleared when the load ends, whether it succeeds or fails.
     */
    var isRefresh: Boolean = false
    /**
     * Number of pull refreshes done on this instance, attached to the article and ad logs.
     */
    private var pullRefreshCount: Int = 0
    private var pendingHideRunnable: Runnable? = null
    /**
     * Ad page number sent with the ad request. It goes back to 1 on a refresh and increases only
     * when ads were actually inserted.
     */
    private var adPage = 1
    /**
     * Set true by any scroll state change and reset to false when a first page arrives.
     */
    var recyclerViewScrolled: Boolean = false
    /**
     * Listener to attach to the RecyclerView; it forwards each state change to onRecyclerScroll.
     */
    var onScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                onRecyclerScroll(recyclerView, newState)
            }
        }
    /**
     * Count of unread notices added by buildRows since the last refresh; adjustOffset uses it to
     * shift the ad insert index.
     */
    private var unreadNoticeCount: Int = 0

    init {
        isLoading = BehaviorSubject.createDefault(false)
        isP2Ring = BehaviorSubject.createDefault(false)
        isListItemSet = BehaviorSubject.createDefault(false)
        contentArrived = BehaviorSubject.createDefault(false)
        hasMore = BehaviorSubject.createDefault(true)
        rowVisibilityProcessor = BehaviorProcessor.create()
        isRefreshPublisher = PublishSubject.create()
        items = ObservableField(emptyList())
        if (alwaysVisible) {
            isPageVisible.set(true)
        }

        // Shows the indicator only for a load into an empty list that is still running 400 ms
        // later, so quick loads never flash it. Any false value, or an error in the stream, hides
        // the indicator at once.
        compositeSubscription.add(this.isLoading
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isLoading: Boolean ->
                    val items = items.get()
                    if(items!=null){
                        if(items.isEmpty()){
                            if (isLoading) {
                                // Show the indicator only if the list is still empty and loading after the delay
                                handler.postDelayed({
                                    // Both values are read again because the list may have filled,
                                    // or the load may have finished, during the delay.
                                    if (this.items.get()?.isEmpty() == true && this.isLoading.value == true) {
                                        indicatorVisibility.set(true)
                                    }
                                }, 400)
                            }
                        }
                    }

                    if (!isLoading) hideIndicator()
                }) { throwable: Throwable? -> hideIndicator() })

        // When the consumer falls behind, only the newest pair is kept, and the font-size and URL
        // work runs off the main thread.
        compositeSubscription.add(this.rowVisibilityProcessor
                .onBackpressureLatest()
                .observeOn(LightSchedulers.computation())
                .subscribe { articleRow ->
                    val fontSize = if (Environment.PREF.FONT_SIZE.getString(
                                    this.context,
                                    "REGULAR"
                            ) == "REGULAR" && !Environment.Flag.CHANGED_FONT_SIZE_AFTER_AB.check(
                                    this.context,
                                    false
                            )
                    ) {
                        ArticleDetailViewModel.FontSize.LARGE
                    } else {
                        ArticleDetailViewModel.FontSize.getEnum(Environment.PREF.FONT_SIZE.getString(this.context, "REGULAR"))
                    }
                    // The URL is built the same way for prefetch and for cancel, so a hidden row
                    // cancels the same request that its appearance started.
                    val url =
                            ArticleDetailViewModel.articleUrl(articleRow.first, fontSize, this.context)
                    // A visible row starts the prefetch; a hidden one cancels it.
                    if (articleRow.second) {
                        ArticlePrefetcher.getInstance().prefetch(url)
                    } else {
                        ArticlePrefetcher.getInstance().cancel(url)
                    }
                })
    }

    /**
     * Routes to the cell's content URL with this list as the source location. Any exception from
     * parsing or routing is logged and dropped, so a bad URL does not end the click handling with
     * a crash.
     */
    private fun openWebViewCell(info: WebViewCell) {
        try {
            val uri = Uri.parse(info.contentUrl)
            val router = URLRouter(uri, context)
            router.setSourceLocation(viewLocation())
            router.move()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Subclass fetch for one page; a null token asks for the first page.
     */
    abstract fun loadArticlesList(nextPageToken: String?): Observable<ArticlesList>

    /**
     * Rebinds the current rows without fetching. The indicator is hidden only when no load is
     * running.
     */
    fun redisplayArticles() {
        if (this.isLoading.value == false)
            this.hideIndicator()
        this.items.notifyChange()
    }

    /**
     * Removes any pending runnable from the handler before hiding the indicator.
     */
    private fun hideIndicator() {
        pendingHideRunnable?.let { handler.removeCallbacks(it) }
        pendingHideRunnable = null

        indicatorVisibility.set(false)
    }

    /**
     * Disposes every subscription, including the two set up in init. Call
     * ensureCompositeSubscriptionIsNotUnsubscribed before loading again.
     */
    fun unsubscribe() {
        compositeSubscription.dispose()
    }

    /**
     * Handles a row tap. An article row logs the click, opens the article and returns at once.
     * Otherwise each non-null part of the row is checked in turn, so a row with several parts can
     * trigger several actions. Mediated ad rows return after their click, and hidden ad rows are
     * ignored.
     */
    open fun onItemClick(row: TabArticleRowViewModel, temPosition: Int, cityId: Int) {
        // Closes the current tab reading session before the user leaves the list.
        notifyOnStop()

        // Position with widget and stock rows above it discounted, so the logs count only content
        // rows.
        val position = this.getPosition(temPosition)

        // Debug and develop builds show the computed placement as a toast.
        if (Environment.isDebug() || Environment.isDevelop()) Toast.makeText(
                context,
                "placement=$position",
                Toast.LENGTH_SHORT
        ).show()

        ExoPlayerController.currentLocation = "article"

        if (row.article != null) {
            // Starts rendering the article before the detail screen opens.
            ArticleRenderer.getInstance(context).preRender(row.article)
            val builder = UserActionOptions.Builder()
            builder.addLocation(viewLocation())
            builder.addPullCount(pullCounts[row.article!!.id])
            builder.addPageToken(pageTokens[row.article!!.id])
            builder.addPosition(position)
            builder.addCityId(cityId)
            builder.addArticleLogicType(row.article!!.articleLogicType)
            // Takes the text after "campaign_name=" only when the URL splits into exactly two
            // parts. "a?campaign_name=xyz" gives "xyz". A URL without the marker, or one ending
            // with it (the empty tail is dropped), gives "".
            builder.addDeeplink(row.article?.content_url?.split("campaign_name=".toRegex())?.dropLastWhile { it.isEmpty() }?.takeIf { it.size == 2 }?.get(1) ?: "")
            context?.let { context ->
                UserActionUtil.onArticleClick(context, row.article, builder.build())
                UserActionUtil.onOmikujiRead(context)
            }
            openArticle(row.article)
            return
        } else if (row.stockPriceList != null) {
            val builder = UserActionOptions.Builder()
            builder.addLocation(viewLocation())
            builder.addTargetIdentifier("stock_widget")
            UserActionUtil.onWidgetClick(builder.build())
            val intent = Intent(context, StockPriceActivity::class.java)
            context?.startActivity(intent)
        }

        if (row.feature != null) {
            val builder = UserActionOptions.Builder()
            builder.addLocation(viewLocation())
            builder.addTargetIdentifier("original_contents_link")
            builder.addFeatureId(row.feature!!.id.toString())
            UserActionUtil.onFeatureClick(builder.build())
            openFeature(row.feature!!)
        }

        // A promotion row navigates first, then logs the click with the discounted position.
        if (row.promotion != null) {
            val router = URLRouter(Uri.parse(row.promotion!!.contentUrl), context)
            router.setSourceLocation(viewLocation())
            router.move()

            val builder = UserActionOptions.Builder()
            builder.addLocation(viewLocation())
            builder.addPosition(position)
            UserActionUtil.onTabPromotionClick(row.promotion!!, builder.build())
        }

        // A notice row is handled only when it has a URL, and it routes without a source location.
        if (row.notice != null && row.notice?.url != null) {
            val router = URLRouter(Uri.parse(row.notice?.url!!), context)
            router.move()

            // Notices whose hidden type is CLICK are marked read in the notice history.
            if (row.notice != null && row.notice!!.hiddenType === Notice.HiddenType.CLICK) {
                NoticeHistoryRepository.setIsRead(row.notice!!.id)
            }

            val builder = UserActionOptions.Builder()
            builder.addLocation(viewLocation())
            builder.addPosition(position)
            row.notice?.let { UserActionUtil.onNoticeClick(it, builder.build()) }
        }

        // Mediated ad rows are handled only when an ad is loaded. The click log records
        // pullRefreshCount and the image size from getAdImageSize.
        if (row.superMediation != null && row.superMediation!!.ad != null) {
            if (row.isHide.get()) return

            val builder = UserActionOptions.Builder()
            builder.addLocation(viewLocation())
            builder.addPosition(position)
            builder.addPullCount(pullRefreshCount)
            UserActionUtil.onAdClick(row.superMediation!!.ad!!, builder.build(), getAdImageSize(row, true))
            // A server-set placement, when present, replaces the list position for the ad.
            val adPosition = if (row.superMediationPlacement != null) {
                row.superMediationPlacement!!.toInt()
            } else {
                position
            }
            // The ad is small only when the flag is off, the ad position is 2 and the row
            // placement is 20 or below. For example, ad position 3 gives large = true.
            val large =
                    Environment.Flag.ALLOW_LISTROW_IMAGE_LARGE.check(context) || adPosition != 2 || row.placement > 20
            onAdClick(row.superMediation!!.ad!!, adPosition, row.impId, large)
            return
        }
        // Carousel rows log the click, then open with the server placement if there is one, and
        // never as a large ad.
        if (row.carouselAdRowItem != null && row.carouselAdRowItem?.ad != null) {
            if (row.isHide.get()) return
            UserActionUtil.onCarouselAdClick(viewLocation().toString(), position, row.carouselAdRowItem!!.ad!!)
            onAdClick(row.carouselAdRowItem!!.ad!!, row.superMediationPlacement?.toInt() ?: position, row.impId, false)
        }
        // Logs the click before routing, with an empty location when viewLocation is null.
        if (row.webViewCell != null) {
            val click = WebViewCellClick(viewLocation()
                    ?: "", position, row.webViewCell!!.id, row.webViewCell!!.contentUrl)
            NewspassLogger.sharedInstance().send(click)
            openWebViewCell(row.webViewCell!!)
        }
    }

    /**
     * Only records that a scroll happened; the state value itself is not used.
     */
    private fun onRecyclerScroll(recyclerView: RecyclerView, newState: Int) {
        recyclerViewScrolled = true
    }

    /**
     * Replaces a disposed container so that later loads are not disposed as soon as they are
     * added.
     */
    fun ensureCompositeSubscriptionIsNotUnsubscribed() {
        if (this.compositeSubscription.isDisposed) {
            this.compositeSubscription = CompositeDisposable()
        }
    }

    /**
     * Entry point for a first or refreshed load. It resets the paging state and requests the first
     * page only when the list is empty; if the list still has rows, they are kept and isLoading is
     * simply set to false.
     */
    fun loadArticles() {
        this.firstLoad = true

        if (isRefresh) {
            adPage = 1
        }

        this.hasMore.onNext(true)
        indicatorVisibility.set(false)
        pendingOffset = 0
        // When online, a refresh empties the list so the first page replaces it. When offline with
        // rows present, the old rows stay and no request starts.
        if (NetworkUtil.isOnline(context) && isRefresh) {
            this.nextPageToken = ""
            this.items.set(emptyList())
        }
        if (this.items.get() == null || this.items.get()!!.isEmpty()) {
            loadArticles(null)
        } else {
            this.isLoading.onNext(false)
        }
    }

    /**
     * Asks for the next page only when a non-empty token is held; otherwise it just ends the
     * loading state.
     */
    open fun loadMoreArticles() {
        if (nextPageToken != null && nextPageToken!!.isNotEmpty()) {
            loadArticles(nextPageToken)
            Timber.d("load articles at second")
        } else {
            isLoading.onNext(false)
        }
    }

    /**
     * Fetches one page. A null token means the first page, which replaces the list; any other
     * token means a later page, which is appended.
     */
    protected open fun loadArticles(nextPageToken: String?) {

        // A first page on tab:1050 clears the autoplay video map, so entries for rows about to be
        // replaced do not carry over.
        if (viewLocation() == "tab:1050" && (nextPageToken == null || nextPageToken.isEmpty())) ListArticleAutoPlayVideoManager.clearMap()

        // A refresh turns the ring on. For a TabArticleListViewModel it also sets the player
        // location to that tab.
        if (this.isRefresh) {
            if (this is TabArticleListViewModel) {
                ExoPlayerController.currentLocation = "tab:" + this.tabId
            }
            this.isP2Ring.onNext(true)
        }

        // The error is cleared so that an old error view does not stay over the loading list.
        this.isLoading.onNext(true)
        this.isListItemSet.onNext(false)
        this.error.set(null)

        // Start time for the fetch duration that is logged on success.
        val fetchStartedAt = System.currentTimeMillis()
        TimingLogger.log(TimingLogger.TIMING.LIST_FETCH_STARTED)
        val s = this.loadArticlesList(nextPageToken)
                .subscribe({ articlesList ->
                    Timber.i("ArticleListViewModel:loadArticleList:[%dms]", System.currentTimeMillis() - fetchStartedAt)
                    TimingLogger.log(TimingLogger.TIMING.LIST_FETCHED)

                    // An absent or empty token marks the end of the list.
                    if (articlesList.next_page_token == null || articlesList.next_page_token?.length == 0) {
                        hasMore.onNext(false)
                    }
                    // Point reward status is checked only on the first page of tab:1.
                    if ("tab:1" == viewLocation()) {
                        if (nextPageToken == null) {
                            PointRewardManager.checkPointRewardStatus(context, articlesList.campaigns?.pointReward)
                        }
                    }

                    // Rows are built before nextPageToken is updated, so buildRows tags each
                    // article with the token that was used to reach this page.
                    val rows = this.buildRows(articlesList)

                    if (nextPageToken == null) {
                        this.isRefreshPublisher.onNext(Pair(first = true, second = isRefresh))
                        run {
                            this.recyclerViewScrolled = false
                        }

                        // Header cells are each inserted at index 0, so the last one inserted ends
                        // up on top. On tab:1 with both the area header and the reward cell, the
                        // list starts with the reward cell, then the widget, then the area header.
                        if (shouldShowAreaTabTopicCell) {
                            rows.add(
                                    0,
                                    TabArticleRowViewModel.getAreaTabHeaderCell()
                            )
                        }
                        val isAvailableForTopic = PointRewardManager.isAvailableForTopic
                        if (isAvailableForTopic && this.shouldShowPointRewardTopicCell) {
                            PointRewardManager.setTabLocation(viewLocation())
                            rows.add(0, TabArticleRowViewModel.getCampaignCell(TabArticleRowViewModel.CampaignType.POINT_REWARD, viewLocation()))
                            // The widget goes below the reward cell when there is one, and at the
                            // top otherwise.
                            addWidgetRow(rows, articlesList.widget, true)
                        } else {
                            addWidgetRow(rows, articlesList.widget, false)
                        }

                        if (this.firstLoad) {
                            BaseArticleListFragment.setupScroll.onNext(true)
                            this.firstLoad = false
                        }
                        // The token is stored before setArticles because the ad fetch that
                        // setArticles starts reads nextPageToken.
                        this.nextPageToken = articlesList.next_page_token
                        this.setArticles(rows)
                        // An empty result shows the subclass's empty view instead of a blank list.
                        this.error.set(
                                if (rows.isEmpty()) {
                                    createEmptyViewModel()
                                } else {
                                    null
                                }
                        )
                        this.contentArrived.onNext(true)
                    } else {
                        this.nextPageToken = articlesList.next_page_token
                        this.addArticles(rows)
                    }

                    // Clears the refresh mark. isP2Ring is turned off later, when the rows are
                    // placed into items.
                    isRefresh = false
                    this.isLoading.onNext(false)
                }, { throwable ->
                    Timber.e(throwable, "load articles error")
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                    // The error log location is filled only for tab view models; other subclasses
                    // send an empty string.
                    val location = if(this is TabArticleListViewModel) "tab:"+this.tabId else ""
                    sendErrorLog(location, ErrorLog.ErrorCode.EMPTY_FIRST_LOAD.toString())
                    // A failed first load on an empty list shows a retry view. Its retry action
                    // does anything only when online, and then it refreshes and clears the error.
                    if (nextPageToken == null && this.items.get()?.isEmpty() == true) {
                        this.error.set(ErrorViewModel.error5xx { v ->
                            if (NetworkUtil.isOnline(context)) {
                                this.onRefresh()
                                this.error.set(null)
                            }
                        })
                    } else {
                        // In every other failure the rows stay visible. The list prefetch cache is
                        // cleared, and a toast appears only when offline.
                        ArticleListPrefetcher.instance.clearCache()
                        if (!NetworkUtil.isOnline(context)) {
                            Toast.makeText(context, context?.getString(R.string.network_error_message), Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Restores firstLoad so the next successful first page sets up scrolling
                    // again, then ends the loading and refresh state.
                    this.firstLoad = true
                    this.isLoading.onNext(false)
                    this.isP2Ring.onNext(false)
                    this.isRefresh = false
                }, {
                    // Completion also ends loading, which covers a source that completes without
                    // emitting.
                    this.isLoading.onNext(false)
                })
        this.compositeSubscription.add(s)

    }

    /**
     * Turns a response into rows: items first, in their filtered order, then plain articles. Each
     * article row records the current pullRefreshCount and page token for later logs, and its read
     * state is refreshed when the grey-out flag is on.
     */
    internal fun buildRows(itemList: ArticlesList): ArrayList<TabArticleRowViewModel> {
        val rows = ArrayList<TabArticleRowViewModel>()
        val items = itemList.items
        if (items != null) {
            // Filtering through NGArticleRepository happens before any row is built, so a filtered
            // item never gets a row.
            val filteredItems = NGArticleRepository.filterItems(items)
            for (item in filteredItems) {
                if (item is ArticleItem) {
                    val row = TabArticleRowViewModel(
                            item.content,
                            viewLocation(),
                            true
                    )
                    rows.add(row)
                    if (shouldGreyOutRead()) {
                        row.refreshHasRead()
                    }
                    item.content?.let { content ->
                        pullCounts[content.id] = pullRefreshCount
                        // The token defaults to "" and is replaced by the stored nextPageToken
                        // when one is held, so a null token is logged as an empty string.
                        pageTokens[content.id] = ""
                        nextPageToken?.let { pageTokens[content.id] = it }
                    }
                }
                if (item is NoticeItem) {
                    // Only notices that the history returns as unread get a row, and each one
                    // raises unreadNoticeCount.
                    NoticeHistoryRepository.getUnreadNotice(item.content)?.let { notice ->
                        unreadNoticeCount++
                        rows.add(
                                TabArticleRowViewModel(
                                        notice,
                                        this.viewLocation()
                                )
                        )
                    }
                }
                if (item is FeatureItem) {
                    rows.add(TabArticleRowViewModel(
                            item.content,
                            viewLocation()
                    ))
                }
                if (item is StockPriceItem) {
                    rows.add(TabArticleRowViewModel(
                            item.content,
                            viewLocation()
                    ))
                }
                if (item is WebViewCellItem) {
                    rows.add(TabArticleRowViewModel(
                            item.content,
                            viewLocation()
                    ))
                }
                // The video feed list gets a synthetic "ALL" entry with a null id at the front.
                // The first feed whose id matches this tab's feedId is marked selected, so a null
                // feedId selects "ALL". The row goes to the top of the list.
                if (item is VideoFeedItem) {
                    val allFeed = Feed()
                    allFeed.title = "ALL"
                    allFeed.id = null
                    val videoFeedList = item.content.toMutableList()
                    videoFeedList.add(0, allFeed)
                    if (this is TabArticleListViewModel) {
                        (videoFeedList.find { it.id == this.feedId })?.isSelected = true
                    }
                    rows.add(0, TabArticleRowViewModel(videoFeedList, viewLocation()))
                }
            }
        }

        val articles = itemList.articles
        if (articles != null) {
            val filteredArticles = NGArticleRepository.filterArticles(articles)
            for (article in filteredArticles) {
                val row = TabArticleRowViewModel(
                        article,
                        viewLocation(),
                        true
                )
                rows.add(row)
                if (shouldGreyOutRead()) {
                    row.refreshHasRead()
                }
                pullCounts[article.id] = pullRefreshCount
                pageTokens[article.id] = ""
                nextPageToken?.let { pageTokens[article.id] = it }
            }
        }
        return rows
    }

    /**
     * Only tab:1 gets a widget row. A null widget is replaced by an empty Widget, so the row is
     * still added.
     */
    internal fun addWidgetRow(rows: ArrayList<TabArticleRowViewModel>, widget: Widget?, hasRewardCell: Boolean) {
        if(viewLocation()!="tab:1")return
        val index = if (hasRewardCell) 1 else 0
        if (widget != null) {
            rows.add(index, TabArticleRowViewModel(widget, viewLocation(), context))
        } else {
            rows.add(index, TabArticleRowViewModel(Widget(ArrayList(), null, null, null, null), viewLocation(), context))
        }
    }

    /**
     * Maps an adapter position to a content position by subtracting the widget and stock rows
     * above it. For example, rows widget, article, article at position 2 give 1; the row at the
     * position itself is not counted. Returns 0 when items is null.
     */
    protected open fun getPosition(position: Int): Int {
        var temPosition = position

        if (this.items.get() == null) {
            return 0
        }

        var index = 0
        val list = this.items.get()
        for (row in list!!) {

            if (index++ == position) {
                break
            }

            if (row.widget != null || row.stockPrice != null) {
                temPosition--
            }
        }

        return temPosition
    }

    /**
     * Appends rows without ads, then signals that items were set and stops the refresh ring.
     */
    internal fun appendArticles(articles: List<TabArticleRowViewModel>) {
        val rows = ArrayList(if (items.get() == null) emptyList<TabArticleRowViewModel>() else items.get()!!)
        rows.addAll(rows.size, articles)
        items.set(rows)

        isListItemSet.onNext(true)
        isP2Ring.onNext(false)
    }

    /**
     * Returns an empty list, so no ads are inserted, when the subclass disables ads or there is no
     * context. Otherwise the request uses the location and the current adPage.
     */
    private fun fetchSuperMediationAds(): Observable<List<AdStubWrapper>> {
        if (!displayAd() || context == null) return Observable.just(ArrayList())
        return AdRepository.instance.fetchSuperMediation(
                context!!, viewLocation()
                ?: "", adPage
        )
    }

    /**
     * Appending goes through the ad fetch, so rows reach items only when that fetch emits or
     * fails.
     */
    open fun addArticles(articles: List<TabArticleRowViewModel>) {
        fetchSuperMediation(articles, System.currentTimeMillis())
    }

    /**
     * Clears the list first so the first page replaces the old rows instead of extending them; the
     * new rows arrive when the ad fetch finishes.
     */
    fun setArticles(articles: List<TabArticleRowViewModel>) {
        items.set(emptyList())
        addArticles(articles)
    }

    /**
     * Merges a batch of rows with fetched ads. With no ads the rows are appended as they are.
     * Otherwise the old rows plus the new batch go to AdUtil.insertSuperMediation, with the insert
     * index and the old row count, and adPage advances. A failed fetch is logged and the rows are
     * appended without ads.
     */
    private fun fetchSuperMediation(articles: List<TabArticleRowViewModel>, start: Long) {
        compositeSubscription +=
                fetchSuperMediationAds()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ adWrappers: List<AdStubWrapper> ->
                            val wrappers = ArrayList(adWrappers)
                            Timber.i("ArticleListViewModel:fetchSuperMediation:[%dms]", System.currentTimeMillis() - start)

                            if (wrappers.isEmpty()) {
                                appendArticles(articles)
                            } else {
                                // The existing rows are left out of the merge when items is null
                                // or the held token equals this literal.
                                val originList = ArrayList(if (items.get() == null || nextPageToken == "{\"offset\":20}") emptyList<TabArticleRowViewModel>() else items.get()!!)
                                // The insert index is computed with index 0; see getAdInsertIndex.
                                val appendIndex = getAdInsertIndex(0, wrappers)
                                items.set(
                                        AdUtil.insertSuperMediation(
                                                originList + articles, wrappers,
                                                appendIndex, context, viewLocation(),
                                                originList.size
                                        )
                                )

                                isListItemSet.onNext(true)
                                isP2Ring.onNext(false)
                                adPage++
                            }

                        }) { throwable: Throwable ->
                            Timber.e(throwable)
                            logErrorWithMessage(ErrorLog.ErrorCode.FAILED_INSERT_AD.toString(), throwable)
                            appendArticles(articles)
                        }
    }
    /**
     * Sends the session duration and the deepest position once per visible session. For example,
     * 65,400 ms elapsed gives 65 seconds, because the Int division drops the remainder.
     */
    private fun sendTabReadLog(){
        sessionStartMillis?.let {
            val time = ((System.currentTimeMillis() - it).toInt()) / 1000
            Timber.d("session log of tab: time: %d scroll: %d", time, maxViewedPosition)
            NewspassLogger.sharedInstance().send(TabReadLog(viewLocation(), time, maxViewedPosition))
            sessionStartMillis = null
        }
    }
    /**
     * Works out the index where ads start, then applies adjustOffset. Example with the revert flag
     * off, index 0, the reward cell available and a header ad: the offset is (0 - 1) + 0 = -1, the
     * header adds 0 - 1 to give -2, and on tab:1 adjustOffset takes one more off, for -3.
     */
    internal fun getAdInsertIndex(
        index: Int,
        adWrappers: List<AdStubWrapper>
    ): Int {
        // With the revert flag, the reward cell or a header ad takes off one in total, even when
        // both are present.
        return if (Environment.Flag.REVERT_AD_POSITION.check(context)) {
            adjustOffset(if (isPointRewardTopicAvailable() || hasHeaderAd(adWrappers)) {
                index - 1
            } else index, index)
        } else {
            val offset = if (isPointRewardTopicAvailable()) {
                (index - 1) + index
            } else index
            adjustOffset(if (hasHeaderAd(adWrappers)) offset + (index - 1) else offset, index)
        }
    }
    /**
     * Subtracts one for each of these that applies: an area or video header, the search location,
     * tab:1 and tab:3. Unread notices are subtracted only when index is above 0.
     */
    private fun adjustOffset(offsetTmp: Int, index: Int): Int {
        var offset = offsetTmp
        offset = when {
            shouldShowAreaTabTopicCell || shouldShowVideoTabHeader -> offset - 1
            else -> offset
        }
        offset = when {
            viewLocation() == "search" -> offset - 1
            else -> offset
        }
        offset = when {
            unreadNoticeCount == 0 -> offset
            index > 0 -> offset - unreadNoticeCount
            else -> offset
        }
        offset = when{
            viewLocation() == "tab:1"-> offset - 1
            else -> offset
        }
        offset = when{
            viewLocation() == "tab:3"-> offset - 1
            else -> offset
        }
        return offset
    }

    /**
     * Same condition that decides whether the reward cell is added to the first page.
     */
    private fun isPointRewardTopicAvailable(): Boolean {
        return PointRewardManager.isAvailableForTopic && this.shouldShowPointRewardTopicCell
    }

    /**
     * Only a location containing "tab", other than tab:1001, can have a header ad, and it is
     * detected from the type of the first wrapper's ad.
     */
    private fun hasHeaderAd(adWrappers: List<AdStubWrapper>): Boolean {
        return if (adWrappers.isEmpty() || viewLocation() == "tab:1001") {
            false
        } else viewLocation()?.contains("tab") == true && adWrappers[0].ad is HeaderAdStub
    }

    /**
     * The refresh proceeds when online, or when onPullRefresh has already set isRefresh. It clears
     * the ad cache for this location, resets the notice count, releases every row's video and
     * reloads. Otherwise, an empty list gets a retry error view whose action calls onRefresh
     * again.
     */
    override fun onRefresh() {
        val isOnline = NetworkUtil.isOnline(context)
        if (isOnline || isRefresh) {
            error.set(null)

            if (displayAd() && context != null) {
                AdRepository.instance.clearCache(viewLocation() ?: "")
            }
            unreadNoticeCount = 0
            this.isRefresh = true
            items.get()?.let { items ->
                items.forEach {
                    it.videoManager?.releaseVideo(it, true)
                }
            }
            loadArticles()
        } else {
            if (items.get()?.isEmpty() == true) {
                error.set(ErrorViewModel.error5xx { v -> onRefresh() })
            }
        }
    }

    /**
     * Cancels the article prefetch for a row leaving the screen and releases its video.
     */
    fun onHideItem(row: TabArticleRowViewModel) {
        row.article?.let {
            this.rowVisibilityProcessor.onNext(Pair(it, false))
        }

        row.videoManager?.releaseVideo(row, false)
    }

    /**
     * Opens a feature link through the router; failures are logged and dropped.
     */
    private fun openFeature(info: Feature) {
        try {
            val uri = Uri.parse(info.contentUrl)
            val router = URLRouter(uri, context)
            router.setSourceLocation(viewLocation())
            router.move()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Runs as a row appears: it stores the row's content position, logs the impression, then does
     * the prefetch and read-state work.
     */
    open fun onViewItem(row: TabArticleRowViewModel, position: Int) {
        row.placement = getPosition(position)
        TimingLogger.log(TimingLogger.TIMING.LIST_DISPLAYED)
        sendImpressionLog(row, position)
        this.preProcessingOnView(row, position)
    }

    /**
     * Sends one log, chosen by the first matching row part in this order: article, notice,
     * mediated ad, feature, promotion, widget, stock price, reward cell, present campaign.
     * Carousel ads and web view cells are checked only when none of these match.
     */
    private fun sendImpressionLog(row: TabArticleRowViewModel, position: Int) {
        val builder = UserActionOptions.Builder()
        builder.addLocation(viewLocation())
        builder.addPosition(getPosition(position))

        if (row.article != null) {
            builder.addCityId(AreaTabUtil.getCity(1001)?.id)
            builder.addPullCount(pullCounts[row.article!!.id])
            builder.addPageToken(pageTokens[row.article!!.id])
            builder.addArticleLogicType(row.article!!.articleLogicType)
            UserActionUtil.onArticleImpression(row.article, builder.build(), context)
        } else if (row.notice != null) {
            if (context != null) {
                UserActionUtil.onNoticeImpression(row.notice!!, builder.build())
            }
            // Notices hidden on impression or on click are added to the history; click-hidden ones
            // also get their impression count raised.
            if (row.notice!!.hiddenType === Notice.HiddenType.IMPRESSION || row.notice!!.hiddenType === Notice.HiddenType.CLICK) {
                NoticeHistoryRepository.add(row.notice!!.id, row.notice!!.hiddenType)
            }
            if (row.notice!!.hiddenType === Notice.HiddenType.CLICK) {
                NoticeHistoryRepository.incrementImpression(row.notice!!.id)
            }
        } else if (row.superMediation != null) {
            builder.addLocation(viewLocation())
            builder.addPullCount(pullRefreshCount)
            this.sendSuperMediationImpLog(row, row.superMediation!!.ad, builder, position)
        } else if (row.feature != null) {
            builder.addUrl(row.feature!!.contentUrl)
            builder.addLocation(viewLocation())
            builder.addPosition(getPosition(position))
            builder.addFeatureId(row.feature!!.id.toString())
            UserActionUtil.onFeatureImpression(builder.build())
        } else if (row.promotion != null) {
            UserActionUtil.onTabPromotionImpression(row.promotion!!, builder.build())
        } else if (row.widget != null) {
            // A widget sends a widget impression. When it has omikuji, a second impression goes
            // out, reusing the same builder with the target and URL set.
            builder.addLocation(viewLocation())
            builder.addTarget("widget")
            builder.addCityId(AreaTabUtil.getCity(1001)?.id)
            UserActionUtil.onWidgetImpression(builder.build())

            val omikuji = row.widget?.omikuji
            if (omikuji != null) {
                builder.addLocation(viewLocation())
                builder.addTarget("omikuji")
                builder.addUrl(omikuji.contentUrl)

                UserActionUtil.onWidgetImpression(builder.build())
            }
        } else if (row.stockPrice != null) {
            builder.addLocation(viewLocation())
            builder.addTarget("stock_widget")
            UserActionUtil.onWidgetImpression(builder.build())
        } else if (row.isPointRewardCell) {
            UserActionUtil.onPointRewardImpression(viewLocation())
        } else if (row.isPresentCampaignCell) {
            val impressionLog = ImpressionLog("present_campaign_impression", "present_campaign_widget")
            impressionLog.addTarget("button_present_campaign_detail")
            impressionLog.addTermId(PresentCampaignManager.presentCampaign.termId)
            NewspassLogger.sharedInstance().send(impressionLog)

        } else {
            // The carousel check and the web view cell check are independent, so a row with both
            // logs both. Web view impressions use the raw adapter position.
            if (row.carouselAdRowItem != null && row.carouselAdRowItem?.ad != null) {
                this.sendSuperMediationImpLog(row, row.carouselAdRowItem?.ad, builder, position)
            }
            if (row.webViewCell != null) {
                val impressionLog = WebViewCellImpression(viewLocation()
                        ?: "", position, row.webViewCell!!.id, row.webViewCell!!.contentUrl)
                NewspassLogger.sharedInstance().send(impressionLog)
            }
        }
    }

    /**
     * Default empty view; subclasses can override it.
     */
    protected open fun createEmptyViewModel(): ErrorViewModel {
        return ErrorViewModel.articlesNotFoundError()
    }

    fun notifyOnStop(){
        sendTabReadLog()
    }

    /**
     * Becoming visible starts a session and rebinds the rows; becoming hidden ends the session
     * with a read log.
     */
    fun onPageVisibilityChange(isVisibleToUser: Boolean) {

        if (isVisibleToUser) {
            sessionStartMillis = System.currentTimeMillis()
            items.notifyChange()
        } else {
            sendTabReadLog()
        }

        isPageVisible.set(isVisibleToUser)
    }

    /**
     * Opens an article by view type. Renderer goes to the detail screen, for a result when the
     * context is MainActivity; WebView opens the URL with ACTION_VIEW; Routing goes through
     * URLRouter. Any other type, or a null article, does nothing.
     */
    protected fun openArticle(article: Article?) {
        when (article?.viewType) {
            Article.ViewType.Renderer -> {
                val intent = Intent(context, ArticleDetailActivity::class.java)
                intent.putExtra("article", article)
                intent.putExtra("article_view_location", viewLocation())
                if (context is MainActivity) {
                    (context as MainActivity).startActivityForResult(intent, MainActivity.REQUEST_ARTICLE)
                } else {
                    context?.startActivity(intent)
                }
            }
            Article.ViewType.WebView -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(article!!.url))
                context?.startActivity(intent)
            }
            Article.ViewType.Routing -> {
                val router = URLRouter(Uri.parse(article!!.url), context)
                router.move()
            }
            else -> {}
        }
    }

    protected fun preProcessingOnView(row: TabArticleRowViewModel, position: Int) {
        // Prefetch the thumbnails of the article five rows ahead
        val prefetchIndex = position + 5
        // For example, at position 3 the row at index 8 is used only when the list holds at least
        // 9 rows. Null or empty thumbnail URLs are skipped.
        items.get()?.takeIf { it.size > prefetchIndex }?.get(prefetchIndex)?.article?.thumbnails?.forEach { thumbnail ->
            if (thumbnail != null && !thumbnail.url.isNullOrEmpty()) {
                Picasso.get().load(thumbnail.url).fetch()
            }
        }
        // Tracks the deepest position reached, sends the row to the article prefetcher and
        // refreshes its read state.
        if (position > maxViewedPosition) {
            maxViewedPosition = position
        }
        row.article?.let {
            this.rowVisibilityProcessor.onNext(Pair(it, true))
        }
        if (shouldGreyOutRead()) {
            row.refreshHasRead()
        }
    }

    /**
     * Removes every row for the article id and clears the autoplay map, but publishes the new list
     * only when something was removed.
     */
    open fun removeArticle(articleID: Long) {
        val rows = (items.get() ?: emptyList()).toMutableList()
        items.get()?.filter { it.article?.id == articleID }?.forEach { rows.remove(it) }
        ListArticleAutoPlayVideoManager.clearMap()
        if (items.get()?.size != rows.size) {
            items.set(rows)
            isListItemSet.onNext(true)
        }
    }

    /**
     * Removes whatever row is first, ad or not, and reports whether the list had a row to remove.
     */
    fun removeHeaderAd(): Boolean {
        val rows = (items.get() ?: emptyList()).toMutableList()
        if (rows.size > 0) {
            rows.removeAt(0)
            ListArticleAutoPlayVideoManager.clearMap()
            items.set(rows)
            return true
        }
        return false
    }

    /**
     * Location string used in logs, in routing and in the location checks throughout this class;
     * it may be null.
     */
    abstract fun viewLocation(): String?
    protected open fun displayAd(): Boolean {
        return true
    }

    /**
     * Chooses the size label by the first match: a carousel row gives medium; a Branodex landscape
     * ad outside tab:1050 with the large flag gives medium; the large flag alone gives large;
     * landscape gives small; anything else gives large. Landscape means a ListAdStub with
     * placement 2.
     */
    protected fun getAdImageSize(row: TabArticleRowViewModel, isBranodexAd: Boolean = false): String {
        val placement = (row.superMediation as? ListAdStub)?.placement ?: 0
        val isLandscape = placement == 2
        return when {
            row.carouselAdRowItem != null -> AdImageSize.medium.toString()
            row.viewLocation != "tab:1050" && isBranodexAd && Environment.Flag.ALLOW_LISTROW_IMAGE_LARGE.check(context) && isLandscape -> AdImageSize.medium.toString()
            Environment.Flag.ALLOW_LISTROW_IMAGE_LARGE.check(
                    context
            )-> AdImageSize.large.toString()
            isLandscape -> AdImageSize.small.toString()
            else -> AdImageSize.large.toString()
        }
    }

    private fun shouldGreyOutRead(): Boolean {
        return Environment.Flag.GREY_OUT_ALREADY_READ.check(context)
    }

    /**
     * Logs an ad impression and notifies the ad helper, tagged by buildNpTag. A null ad logs a
     * null impression. ADG ads without an icon URL are not logged at all, and Criteo always logs
     * the large size.
     */
    protected fun sendSuperMediationImpLog(row: TabArticleRowViewModel, ad: Ad?, builder: UserActionOptions.Builder, position: Int) {
        var position = position
        if (ad == null) {
            builder.addLocation(viewLocation())
            builder.addPosition(getPosition(position))
            builder.addPullCount(pullRefreshCount)
            UserActionUtil.onAdImpressionNull(builder.build())
            return
        }
        val superMediation = row.superMediation

        when (ad) {
            is Ad.GoogleAd -> {
                builder.addLocation(viewLocation())
                builder.addPosition(getPosition(position))
                builder.addPullCount(pullRefreshCount)
                UserActionUtil.onAdImpression(ad.google, builder.build(), getAdImageSize(row))
                AdUtil.notifyGoogleAdImp(superMediation?.id, ad, position, buildNpTag())
            }
            is Ad.AdgenerationAd -> {
                if (ad.adg.iconImage?.url.isNullOrEmpty()) return
                builder.addLocation(viewLocation())
                builder.addPosition(getPosition(position))
                builder.addPullCount(pullRefreshCount)
                UserActionUtil.onAdImpression(ad.adg, builder.build(), getAdImageSize(row))
                AdUtil.notifyADGImp(superMediation?.id, ad, position, buildNpTag())
            }
            is Ad.FiveAd -> {
                builder.addLocation(viewLocation())
                builder.addPosition(getPosition(position))
                builder.addPullCount(pullRefreshCount)
                UserActionUtil.onAdImpression(ad, builder.build(), getAdImageSize(row))
                AdUtil.notifyFiveImp(superMediation?.id, ad, position, buildNpTag())
            }
            is Ad.CriteoAd -> {
                builder.addLocation(viewLocation())
                builder.addPosition(getPosition(position))
                builder.addPullCount(pullRefreshCount)
                UserActionUtil.onAdImpression(ad, builder.build(), AdImageSize.large.toString())
                AdUtil.notifyCriteoImp(superMediation?.id, ad, position, buildNpTag())
            }
            is Ad.GoogleLargeAd -> {
                builder.addLocation(viewLocation())
                builder.addPosition(getPosition(position))
                builder.addPullCount(pullRefreshCount)
                UserActionUtil.onAdImpression(ad.google, builder.build(), getAdImageSize(row))
                AdUtil.notifyGoogleAdImp(superMediation?.id, ad, position, buildNpTag())
            }
            is Ad.AdgenerationLargeAd -> {
                if (ad.adg.iconImage?.url.isNullOrEmpty()) return
                builder.addLocation(viewLocation())
                builder.addPosition(getPosition(position))
                builder.addPullCount(pullRefreshCount)
                UserActionUtil.onAdImpression(ad.adg, builder.build(), getAdImageSize(row))
                AdUtil.notifyADGImp(superMediation?.id, ad, position, buildNpTag())
            }
            is Ad.FiveLargeAd -> {
                builder.addLocation(viewLocation())
                builder.addPosition(getPosition(position))
                builder.addPullCount(pullRefreshCount)
                UserActionUtil.onAdImpression(ad, builder.build(), getAdImageSize(row))
                AdUtil.notifyFiveImp(superMediation?.id, ad, position, buildNpTag())
            }
            is Ad.BranodexCarouselAd -> {
                UserActionUtil.onCarouselAdImpression(viewLocation().toString(), row.placement, ad)
                // Carousel ads, and the catch-all branch below, report the server placement when
                // present instead of the list position.
                position = if (row.superMediationPlacement != null) {
                    row.superMediationPlacement!!.toInt()
                } else {
                    position
                }
                AdUtil.notifyImp(ad, position, false, buildNpTag())
            }
            else -> {
                position = if (row.superMediationPlacement != null) {
                    row.superMediationPlacement!!.toInt()
                } else {
                    position
                }
                // Same rule as in onItemClick: small only when the flag is off, the position is 2
                // and the placement is 20 or below.
                val large =
                        Environment.Flag.ALLOW_LISTROW_IMAGE_LARGE.check(context) || position != 2 || row.placement > 20
                UserActionUtil.onAdImpression(ad, builder.build(), getAdImageSize(row,true))
                AdUtil.notifyImp(ad, position, large, buildNpTag())
            }
        }
    }

    /**
     * The tag is "np-" followed by the location, or null when there is no location.
     */
    private fun buildNpTag(): String? {
        return if (viewLocation() == null) null else "np-" + viewLocation()
    }

    open fun onItemLongClick(row: TabArticleRowViewModel) {}
    /**
     * Marks the refresh before onRefresh so the reload runs even offline, then counts the pull.
     */
    open fun onPullRefresh() {
        isRefresh = true
        onRefresh()
        pullRefreshCount++
    }

    /**
     * Logs with the carousel row's content position, then opens the ad using the server placement
     * if there is one, or else the item's own placement, with the ad's bid id as the impression
     * id.
     */
    fun onCarouselAdItemClick(item: CarouselAdContentRowItem) {
        UserActionUtil.onCarouselAdClick(viewLocation().toString(), getPosition(item.listPlacement), item.carouselAd, item.placement)
        this.onAdClick(item.carouselAd, item.superMediationPlacement?.toInt() ?: item.placement, item.carouselAd.ad.bidId, false)
    }

    /**
     * Each carousel item impression is logged only when AdUtil has not yet recorded it for that
     * placement.
     */
    fun onCarouselAdItemImpression(item: CarouselAdContentRowItem) {
        if (!AdUtil.isAlreadySentCarouselAdItemImpression(item.carouselAd, item.placement)) {
            UserActionUtil.onCarouselAdItemImpression(viewLocation().toString(), getPosition(item.listPlacement), item.carouselAd, item.placement)
        }
    }

    /**
     * Handles the three Branodex ad kinds; any other ad type does nothing here. A list ad whose
     * URL contains "native_ads" is routed inside the app with its placement. Other Branodex URLs
     * get the click id from the matching notify call, and the device id, filled into their
     * placeholders, and open with ACTION_VIEW.
     */
    protected fun onAdClick(ad: Ad, position: Int, impId: String?, isLargeAd: Boolean) {
        var intent: Intent?
        when (ad) {
            is Ad.BranodexAd -> if (ad.ad.url.contains("native_ads")) {
                AdUtil.notifyClick(ad, position, isLargeAd)
                val uri = Uri.parse(ad.ad.url)
                val router = URLRouter(uri, context)
                router.setPlacement(position)
                router.move()
            } else {
                val clickId = AdUtil.notifyClick(ad, position, isLargeAd)
                val url = ad.ad.url.replace("{CLICK_ID}", clickId).replace("{DEVICE_ID}", Environment.getDuid(context))
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    context?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // When no app can handle the URL, the exception is reported to Crashlytics
                    // instead of crashing; the header and carousel branches do the same.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            is Ad.BranodexHeaderAd -> {
                val clickId = AdUtil.notifyBannerClick(ad, position)
                val url = ad.ad.url.replace("{CLICK_ID}", clickId).replace("{DEVICE_ID}", Environment.getDuid(context))
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    context?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            is Ad.BranodexCarouselAd -> {
                val clickId = AdUtil.notifyCarouselClick(ad, position)
                val url = ad.ad.url.replace("{CLICK_ID}", clickId).replace("{DEVICE_ID}", Environment.getDuid(context))
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    context?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            else -> {}
        }
    }

    private fun sendErrorLog(location: String?, errorCode: String?) {
        val errorLog = ErrorLog(location, errorCode)
        NewspassLogger.sharedInstance().send(errorLog)
    }

    /**
     * Works like sendErrorLog but uses viewLocation, or an empty string when it is null, and
     * attaches the throwable's message.
     */
    private fun logErrorWithMessage(errorCode: String, throwable: Throwable) {
        val errorLog = ErrorLog(viewLocation().orEmpty(), errorCode)
        errorLog.errorMessage = throwable.message
        NewspassLogger.sharedInstance().send(errorLog)
    }

    companion object
}
