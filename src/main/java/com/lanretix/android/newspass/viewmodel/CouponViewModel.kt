/*
 * Loads a tab's coupon and notice entries page by page over the network, turns them into adapter
 * rows and publishes them through Rx subjects that the screen observes. setup starts the first
 * page and stores the location that both logging methods read. loadMoreItems reuses the
 * nextPageToken saved from the last response. Setting isRefresh before a load makes the next
 * successful response clear the list before appending. unsubscribe cancels every request still
 * running.
 */
package com.lanretix.android.newspass.viewmodel

import androidx.lifecycle.ViewModel

import com.lanretix.android.newspass.api.ArticlesService
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.db.repository.NoticeHistoryRepository
import com.lanretix.android.newspass.fragment.adapter.CouponAdapter
import com.lanretix.android.newspass.model.ArticlesList
import com.lanretix.android.newspass.model.Brand
import com.lanretix.android.newspass.model.CouponItem
import com.lanretix.android.newspass.model.Notice
import com.lanretix.android.newspass.model.NoticeItem
import com.lanretix.android.newspass.model.Tab
import com.lanretix.android.newspass.util.UserActionOptions
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.util.plusAssign

import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import timber.log.Timber

class CouponViewModel : ViewModel() {

    // region Fields
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Assigned only in setup when the tab is non-null; the impression logging methods read it.
     */
    private lateinit var location: String

    /**
     * Reset to false on every successful response and not otherwise read here.
     */
    var recyclerViewScrolled = false
    /**
     * When true, the next successful response empties the list and clears noticeInserted before
     * adding rows, then resets itself.
     */
    var isRefresh = false
    /**
     * Holds the token from the last successful response; setup always requests with null instead.
     */
    var nextPageToken: String? = null

    /**
     * Turns true when a request starts and false on either success or error.
     */
    val isLoading = BehaviorSubject.createDefault(false)
    /**
     * Holds the whole row list, so each page is appended to the last emitted value rather than
     * replacing it.
     */
    val couponItemList = BehaviorSubject.createDefault(emptyList<CouponAdapter.CouponItem>())
    /**
     * Only ever emits false, and as a PublishSubject it does not replay that to later subscribers.
     */
    val isRefreshing: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Replays the last outcome: false after success, true after failure.
     */
    val errorEvent = BehaviorSubject.create<Boolean>()

    /**
     * Set once any notice entry arrives, even if no row is added for it, and only cleared by a
     * refresh; it shifts coupon positions in sendImpLog.
     */
    private var noticeInserted = false
    // endregion

    // region Functions

    private class TabArticlesFunction(
        private val tab: Tab,
        private val nextPageToken: String? = null
    ) : Function<ArticlesService, ObservableSource<ArticlesList>> {
        override fun apply(articlesService: ArticlesService): ObservableSource<ArticlesList> {
            // Asks for 20 items of the tab per page, continuing from the given token.
            return articlesService.getTab(tab.id, 20, nextPageToken)
        }
    }

    private fun loadItems(tab: Tab, nextPageToken: String?) {
        isLoading.onNext(true)

        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // every subject emission below happens there.
        val subscription = NewspassRestAdapter.articlesService.flatMap(
            TabArticlesFunction(tab, nextPageToken)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Consumer<ArticlesList> {
                override fun accept(articlesList: ArticlesList) {

                    recyclerViewScrolled = false

                    if (isRefresh) {
                        couponItemList.onNext(emptyList())
                        isRefresh = false
                        noticeInserted = false
                    }

                    // A response with null items leaves the list untouched, but the token and
                    // status flags below are still updated.
                    articlesList.items?.let { items ->
                        couponItemList.value?.toMutableList()?.apply {
                            // The brand header row (isCoupon false) is added only to an empty
                            // list, that is, on the first page or right after a refresh.
                            if (isEmpty()) {
                                add(
                                    CouponAdapter.CouponItem(
                                        brands = articlesList.couponBrands, isCoupon = false
                                    )
                                )
                            }

                            items.forEach { item ->
                                when (item) {
                                    is CouponItem -> {
                                        add(
                                            CouponAdapter.CouponItem(
                                                coupon = item.content, isCoupon = true
                                            )
                                        )
                                    }
                                    is NoticeItem -> {
                                        noticeInserted = true
                                        // A row is added only when this returns a notice.
                                        NoticeHistoryRepository.getUnreadNotice(item.content)
                                            ?.let { notice ->
                                                if (count { it.notice != null } < 2) {
                                                    val hasFlatNotice =
                                                        mapNotNull { it.notice }.isNotEmpty()
                                                    // The new notice goes to index 0 when no notice row
                                                    // exists or the existing first one has a larger
                                                    // position, otherwise to index 1. For example, an
                                                    // existing notice with position 3 and a new one with
                                                    // position 1 gives index 0, while a new one with
                                                    // position 5 gives index 1. Either way the notices
                                                    // sit above the brand header row.
                                                    if (!hasFlatNotice || mapNotNull { it.notice }[0].position.toInt() > notice.position.toInt()) {
                                                        add(
                                                            0,
                                                            CouponAdapter.CouponItem(
                                                                notice = notice, isCoupon = true
                                                            )
                                                        )
                                                    } else {
                                                        add(
                                                            1,
                                                            CouponAdapter.CouponItem(
                                                                notice = notice, isCoupon = true
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                    }
                                }
                            }

                            // Emits the copy, so observers receive a new list instance.
                            couponItemList.onNext(this)
                        }
                    }

                    this@CouponViewModel.nextPageToken = articlesList.next_page_token
                    isRefreshing.onNext(false)
                    isLoading.onNext(false)
                    errorEvent.onNext(false)
                }
            }, object : Consumer<Throwable> {
                // On failure the row list and token stay as they were; only the status subjects
                // change.
                override fun accept(t: Throwable) {
                    isLoading.onNext(false)
                    isRefreshing.onNext(false)
                    errorEvent.onNext(true)
                    Timber.e(t, "failed to get coupons")
                }
            })

        // Kept so unsubscribe can cancel it.
        disposables += subscription
    }

    fun sendBrandImpLog(brand: Brand, position: Int) {
        UserActionUtil.onCouponImpression(
            UserActionOptions.Builder()
                .addLocation(location)
                .addPosition(position)
                .addTarget("coupon_brand_icon")
                .addBrandId(brand.id)
                .addBrandName(brand.name)
                .build()
        )
    }

    fun sendImpLog(item: CouponAdapter.CouponItem, position: Int) {
        if (item.notice != null) {
            UserActionUtil.onNoticeImpression(
                item.notice,
                UserActionOptions.Builder()
                    .addLocation(location)
                    .addPosition(position)
                    .build()
            )
            // Notices hidden by impression or by click are recorded in history, and click-hidden
            // ones also get their impression count raised.
            if ((item.notice.hiddenType == Notice.HiddenType.IMPRESSION) || (item.notice.hiddenType == Notice.HiddenType.CLICK)) {
                NoticeHistoryRepository.add(
                    item.notice.id, item.notice.hiddenType
                )
            }
            if (item.notice.hiddenType == Notice.HiddenType.CLICK) {
                NoticeHistoryRepository.incrementImpression(item.notice.id)
            }
        } else {
            UserActionUtil.onCouponImpression(
                UserActionOptions.Builder()
                    .addLocation(location)
                    .addPosition(if (!noticeInserted) position + 1 else position)
                    .addTarget(if (item.isCoupon) "coupon" else "coupon_brand_cell")
                    .addBrandId(item.coupon?.brand?.id)
                    .addCouponId(item.coupon?.id)
                    .addBrandName(item.coupon?.brand?.name)
                    .addCouponName(item.coupon?.name)
                    .build()
            )
        }
    }

    fun setup(tab: Tab?) {
        tab?.let {
            // Starts the first page with a null token before the location is stored.
            loadItems(tab, null)
            location = tab.location()
        }
    }

    fun loadMoreItems(tab: Tab?) {
        tab?.let {
            // Continues from the token of the last successful page.
            loadItems(tab, nextPageToken)
        }
    }

    fun unsubscribe() {
        // A disposed CompositeDisposable disposes anything added later at once, so loads started
        // after this call are cancelled immediately.
        disposables.dispose()
    }

    // endregion

    companion object {
    }
}
