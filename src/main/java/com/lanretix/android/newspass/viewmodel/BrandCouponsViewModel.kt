/*
 * Loads one brand's coupons in pages of 20 and exposes the accumulated list, loading state, brand
 * and error flag as BehaviorSubjects for the UI. setup starts the first request, and
 * loadMoreCoupons reuses the nextPageToken saved from the previous response. Each successful
 * response appends its coupons to the current list rather than replacing it. Impression and view
 * logs are sent separately through the logging utilities. unsubscribe disposes every request
 * started so far.
 */
package com.lanretix.android.newspass.viewmodel

import androidx.lifecycle.ViewModel
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.fragment.adapter.CouponAdapter.CouponItem
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.log.name.ViewLocation
import com.lanretix.android.newspass.model.Brand
import com.lanretix.android.newspass.util.UserActionOptions
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.util.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class BrandCouponsViewModel : ViewModel() {
    companion object {
    }

    private val disposables = CompositeDisposable()

    var nextPageToken: String? = null
    private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val itemListSubject: BehaviorSubject<List<CouponItem>> = BehaviorSubject.createDefault(emptyList<CouponItem>())
    /**
     * Has no initial value; it is filled by setup or by the first response that carries a brand.
     */
    private val brandSubject: BehaviorSubject<Brand> = BehaviorSubject.create<Brand>()
    /**
     * Has no initial value; it becomes true on a failed request and false on a successful one.
     */
    private val errorEventSubject: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>()

    val isLoading: BehaviorSubject<Boolean> get() { return loadingSubject }
    val itemList: BehaviorSubject<List<CouponItem>> get () { return itemListSubject }
    val brand: BehaviorSubject<Brand> get() { return brandSubject }
    val errorEvent: BehaviorSubject<Boolean> get() { return errorEventSubject }
    /**
     * Cleared on every successful page; nothing in this class sets it to true.
     */
    var recyclerViewScrolled: Boolean = false

    private fun loadCoupons(brandId: Int, next: String? = null) {
        loadingSubject.onNext(true)
        val disposable = NewspassRestAdapter.couponService
                .flatMap { t -> t.getCoupons(brandId, 20, next) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    recyclerViewScrolled = false
                    // Appends rather than replaces: 20 existing items plus a page of 20 gives 40.
                    val tempList = itemListSubject?.value ?: emptyList()
                    itemListSubject?.onNext(tempList + response.coupons.map {
                        CouponItem(it, null, null, false, true)
                    })
                    response.brand?.let {
                        // The first brand received wins, whether from setup or an earlier
                        // response.
                        if (!brandSubject.hasValue()) {
                            brandSubject.onNext(it)
                        }
                    }
                    // Stored as received, possibly null, and passed unchanged to the next
                    // loadMoreCoupons call.
                    nextPageToken = response.nextPageToken
                    loadingSubject.onNext(false)
                    errorEventSubject.onNext(false)
                }, { error ->
                    loadingSubject.onNext(false)
                    // Only the error flag changes here, so the list, brand and page token keep
                    // their values for a retry.
                    errorEventSubject.onNext(true)
                    Timber.e(error)
                })
        disposables += disposable
    }

    fun sendImpLog(item : CouponItem, position : Int) {
        // Missing coupon or brand fields are passed to the builder as null.
        val options = UserActionOptions.Builder()
                .addLocation("coupon_brand_list")
                .addPosition(position)
                .addTarget("coupon")
                .addBrandId(item.coupon?.brand?.id)
                .addCouponId(item.coupon?.id)
                .addCouponName(item.coupon?.name)
                .addBrandName(item.coupon?.brand?.name)
                .build()
        UserActionUtil.onCouponImpression(options)
    }

    fun sendViewLog(target: String?){
        val log = ViewLog(ViewLocation.CouponBrandList)
        log.addTarget(target)
        NewspassLogger.sharedInstance().send(log)
    }

    fun setup(brandId: Int, brand: Brand?) {
        loadCoupons(brandId)
        // The response is delivered on the main thread, so a brand passed here on the main thread
        // is set before it arrives, and the response's brand is then ignored.
        if (brand != null) brandSubject.onNext(brand)
    }

    fun loadMoreCoupons(brandId: Int) {
        loadCoupons(brandId, nextPageToken)
    }
    fun unsubscribe() {
        // After this, any disposable added to the composite is disposed at once, so later loads
        // never deliver results.
        disposables.dispose()
    }
}
