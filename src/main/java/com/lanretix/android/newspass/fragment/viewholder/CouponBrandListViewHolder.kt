/*
 * Shows a horizontal strip of brands inside one row and relays brand events from the inner adapter
 * out through viewEvent. The parent adapter creates the holder with the factory and may call
 * setMargin. It then calls bindItem on each bind, which builds a fresh CouponBrandsAdapter and
 * resubscribes to its events. unsubscribe ends the forwarding for good.
 */
package com.lanretix.android.newspass.fragment.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.fragment.adapter.CouponBrandsAdapter
import com.lanretix.android.newspass.model.Brand
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.view.HorizontalMarginItemDecoration
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class CouponBrandListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val disposables = CompositeDisposable()

    /**
     * BehaviorSubject replays the most recent Pair to each new subscriber, and it outlives
     * rebinds, so listeners attached once keep receiving events from the adapters of later binds.
     */
    val viewEvent: BehaviorSubject<Pair<Brand, Int>> = BehaviorSubject.create()

    fun bindItem(context: Context?, brandList: List<Brand>?, location: String?) {
        // A null list returns early, leaving the previous adapter and subscription in place.
        if (brandList == null) return

        // The !! turns a layout without R.id.brandList into an immediate NullPointerException.
        val rv = itemView.findViewById<RecyclerView>(R.id.brandList)!!

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        val couponBrandsAdapter = CouponBrandsAdapter(context, location)
        couponBrandsAdapter.setItemList(brandList)
        rv.layoutManager = linearLayoutManager
        rv.adapter = couponBrandsAdapter

        // Each bind replaces the previous subscription; the current one stays live until unsubscribe.
        disposables.clear()
        observeViewEvents(couponBrandsAdapter)
    }

    // Forwards brand events from the adapter to this holder's viewEvent
    private fun observeViewEvents(couponBrandsAdapter: CouponBrandsAdapter) {
        disposables += couponBrandsAdapter.brandViewEvent
            .subscribe(viewEvent::onNext)
    }

    fun setMargin(context: Context?) {
        if (context == null) return

        itemView.findViewById<RecyclerView>(R.id.brandList)!!.addItemDecoration(
            HorizontalMarginItemDecoration(
                context.resources.getDimension(R.dimen.coupon_brands_margin).toInt()
            )
        )
    }

    /**
     * Disposing rather than clearing marks the container finished, so this is meant as the
     * holder's last call.
     */
    fun unsubscribe() {
        disposables.dispose()
    }

    companion object {
        fun couponBrandListViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): CouponBrandListViewHolder {
            val view = inflater.inflate(R.layout.listrow_coupon_brand_list, parent, false)
            return CouponBrandListViewHolder(view)
        }
    }
}
