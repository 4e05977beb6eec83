/*
 * Shows one brand's coupons in a two-column grid, under a header bound to the brand, with an error
 * panel and a reload button, and loads more pages as the user scrolls. onCreate builds the views
 * and subscribes to the brand and error streams first. It then resolves the brand id and calls
 * viewModel.setup, and only then subscribes to the item list and the adapter's view events. All
 * subscriptions share one CompositeDisposable, which onDestroy disposes after
 * viewModel.unsubscribe.
 */
package com.lanretix.android.newspass.activity

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.fragment.adapter.CouponAdapter
import com.lanretix.android.newspass.model.Brand
import com.lanretix.android.newspass.util.TaskUtil
import com.lanretix.android.newspass.util.URLRouter
import com.lanretix.android.newspass.util.UserActionOptions
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.view.CircleTransform
import com.lanretix.android.newspass.view.GridLayoutTopMarginItemDecoration
import com.lanretix.android.newspass.viewmodel.BrandCouponsViewModel
import com.mugen.Mugen
import com.mugen.MugenCallbacks
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BrandCouponsActivity : AppCompatActivity() {

    /**
     * Built on first use; its argument is the same string logCouponClick sends as the location.
     */
    private val couponAdapter: CouponAdapter by lazy {
        CouponAdapter("coupon_brand_list")
    }

    private val viewModel: BrandCouponsViewModel by lazy {
        BrandCouponsViewModel()
    }

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Lazy, so the intent is read only on first access; API 33 and later use the typed overload.
     * The value is null when no Brand extra was passed.
     */
    private val brandLazy = lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(BRAND_KEY, Brand::class.java)
        } else {
            intent.getParcelableExtra<Brand>(BRAND_KEY)
        }
    }

    private val brand get() = brandLazy.value

    /**
     * Stays 0 until onCreate resolves it, and stays 0 if neither extra is present.
     */
    private var brandId: Int = 0

    /**
     * Fires on every scroll state change, not only on movement, and only sets a flag in the view
     * model.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            onRecyclerScrolled()
        }
    }

    private fun observeItemList() {
        // combineLatest emits only after both streams have emitted once, then on every change of
        // either. For example, 10 items with isLoading true give 11 rows, the last one a progress
        // row.
        val observable = Observable.combineLatest(
            viewModel.itemList,
            viewModel.isLoading,
            { items, isLoading -> items to isLoading }
        )
        disposables.plusAssign(
            observable
                .subscribe { (items, isLoading) ->
                    // Append a progress row while loading
                    couponAdapter.setItemList(
                        items + if (isLoading) {
                            listOf(CouponAdapter.CouponItem(null, isLoading = true, isCoupon = false))
                        } else {
                            emptyList()
                        },
                        isLoading
                    )
                }
        )
    }

    private fun observeViewEvents() {
        disposables.plusAssign(
            couponAdapter.viewEvent
                .subscribe {
                    // The impression log is sent through TaskUtil using the pair the adapter
                    // emits.
                    TaskUtil.execute {
                        viewModel.sendImpLog(it.first, it.second)
                    }
                }
        )
    }

    /**
     * Runs on each brand emission, so the listener is replaced with one that captures the latest
     * brand; the !! throws if the layout lacks searchStore.
     */
    internal fun bindBrandActions(view: View, brand: Brand) {
        val onClick = View.OnClickListener {
            logCouponClick(brand)
            URLRouter(Uri.parse(brand.mapUrl), this).move()
        }
        view.findViewById<TextView>(R.id.searchStore)!!.setOnClickListener(onClick)
    }

    private fun setupReloadButton(view: View) {
        view.findViewById<Button>(R.id.reload)!!.setOnClickListener {
            // Reads brandId and brand when clicked, so it uses the values onCreate set even though
            // it is wired before them.
            viewModel.setup(brandId, brand)
        }
    }

    private fun onRecyclerScrolled() {
        viewModel.recyclerViewScrolled = true
    }

    private fun logCouponClick(brand: Brand) {
        UserActionUtil.onCouponClick(
            UserActionOptions.Builder()
                .addLocation("coupon_brand_list")
                .addTarget("near_store")
                .addBrandId(brand.id)
                .addBrandName(brand.name)
                .build()
        )
    }

    private fun setupInfiniteScroll(list: RecyclerView) {
        val callbacks: MugenCallbacks = object : MugenCallbacks {
            // Paging stops once the view model has no next page token.
            override fun hasLoadedAllItems() = viewModel.nextPageToken == null
            // A null loading value counts as not loading.
            override fun isLoading() = viewModel.isLoading.value == true
            override fun onLoadMore() {
                viewModel.loadMoreCoupons(brandId)
            }
        }

        Mugen.with(list, callbacks).apply {
            start()
            setLoadMoreEnabled(true)
            // Asks Mugen to load more when the list is within 4 items of its end.
            setLoadMoreOffset(4)
            // Scroll state changes reach onRecyclerScrolled through Mugen's listener hook.
            setOnScrollListener(scrollListener)
        }
    }

    private fun initViews() {
        val view = layoutInflater.inflate(R.layout.activity_brand_coupons, null).also {
            setContentView(it)
        }

        view.findViewById<RecyclerView>(R.id.list)!!.also {
            setupRecyclerView(it)
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        observeBrand(view)
        observeErrorEvent(view)
        setupReloadButton(view)
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = couponAdapter
        recyclerView.layoutManager = GridLayoutManager(this, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Coupons take one of the two spans and every other row type takes both. For
                // example, two coupons sit side by side while the progress row fills the whole
                // width. Because this when is an expression over the enum, a new ViewType must get
                // a case here.
                override fun getSpanSize(position: Int) =
                    when (CouponAdapter.ViewType.fromOrdinal(couponAdapter.getItemViewType(position))) {
                        CouponAdapter.ViewType.COUPON -> 1
                        CouponAdapter.ViewType.PROGRESS, CouponAdapter.ViewType.BRANDS,
                        CouponAdapter.ViewType.DEFAULT_NOTICE, CouponAdapter.ViewType.BANNER_NOTICE,
                        CouponAdapter.ViewType.SMALL_NOTICE -> 2
                    }
            }
        }

        recyclerView.addItemDecoration(
            GridLayoutTopMarginItemDecoration(resources.getDimension(R.dimen.coupon_top_margin).toInt())
        )

        setupInfiniteScroll(recyclerView)
    }

    private fun observeBrand(view: View) {
        // Updates to the views are delivered on the main thread.
        val observable =
            viewModel.brand.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        disposables.plusAssign(
            observable.subscribe { brand ->
                view.findViewById<TextView>(R.id.brandName)!!.text = brand.name
                bindBrandActions(view, brand)
                // With an empty URL no load is started, and brandImage keeps whatever the layout
                // gives it.
                if (brand.imageUrl.isNotEmpty()) {
                    Picasso.get().load(brand.imageUrl).transform(CircleTransform())
                        .into(view.findViewById<ImageView>(R.id.brandImage))
                }
            }
        )
    }

    private fun observeErrorEvent(view: View) {
        disposables.plusAssign(
            viewModel.errorEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { hasError ->
                    view.findViewById<RelativeLayout>(R.id.error)!!.isVisible = hasError
                }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()

        // The id of the Brand extra wins; otherwise the int extra is used, defaulting to 0.
        brandId = brand?.id ?: intent.getIntExtra(BRAND_ID_KEY, 0)

        // Runs after initViews, so the brand and error observers are already subscribed when setup
        // starts.
        viewModel.setup(brandId, brand)
        observeItemList()
        observeViewEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribe()
        // Once disposed, the composite disposes anything added to it later instead of keeping it.
        disposables.dispose()
    }

    override fun onStart() {
        super.onStart()
        // Sent on every start, so coming back to this screen logs again; the name is null when
        // only the id extra was given.
        viewModel.sendViewLog(brand?.name)
    }

    companion object {
        const val BRAND_KEY = "brand"
        const val BRAND_ID_KEY = "brandId"
    }
}
