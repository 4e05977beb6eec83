/*
 * Shows a mixed list of coupons, notices, one horizontal brand row and a loading row, picking a
 * layout for each item from which fields of its CouponItem are set. Callers replace the whole list
 * through setItemList or clearList, and both redraw every row. Binding a row attaches its click
 * handler: coupons open a web view and notices route their URL. Unless the adapter is loading,
 * each bind also emits the item and its position on viewEvent. Brand rows forward their own events
 * into brandViewEvent and stop when unsubscribe() is called.
 */
package com.lanretix.android.newspass.fragment.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.WebviewActivity
import com.lanretix.android.newspass.db.repository.NoticeHistoryRepository
import com.lanretix.android.newspass.fragment.viewholder.CouponBrandListViewHolder
import com.lanretix.android.newspass.fragment.viewholder.CouponNoticeViewHolder
import com.lanretix.android.newspass.fragment.viewholder.CouponViewHolder
import com.lanretix.android.newspass.model.Brand
import com.lanretix.android.newspass.model.Coupon
import com.lanretix.android.newspass.model.Notice
import com.lanretix.android.newspass.util.URLRouter
import com.lanretix.android.newspass.util.UserActionOptions
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.view.RoundedTransformation
import com.lanretix.android.newspass.view.viewholder.ListrowProgressViewHolder
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel
import com.squareup.picasso.Picasso
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Locale

class CouponAdapter(val viewLocation: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<CouponItem> = emptyList()
    var isLoading = false
    /**
     * A BehaviorSubject replays the last bound item to new subscribers, and a row is emitted again
     * every time it is rebound while scrolling.
     */
    val viewEvent: BehaviorSubject<Pair<CouponItem, Int>> = BehaviorSubject.create<Pair<CouponItem, Int>>()
    val brandViewEvent: BehaviorSubject<Pair<Brand, Int>> = BehaviorSubject.create<Pair<Brand, Int>>()
    /**
     * Each bound brand row subscribes to this, so one emission reaches all of them at once.
     */
    private val unsubscribeSignal: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    /**
     * Keyed by holder instance, so a recycled holder's subscriptions from an earlier bind can be
     * found and cleared before new ones are added.
     */
    private val brandSubscriptions = HashMap<CouponBrandListViewHolder, CompositeDisposable>()

    /**
     * A banner beats an image. A notice with both banner_url and image_url non-empty gives
     * BANNER_NOTICE, and one with both null or empty gives SMALL_NOTICE. getItemViewType only
     * calls this after a non-null check.
     */
    private fun getNoticeViewType(notice: Notice?): Int = when {
        notice == null -> throw IllegalStateException("notice is null")
        notice.banner_url?.isNotEmpty() == true -> ViewType.BANNER_NOTICE.ordinal
        notice.image_url?.isNotEmpty() == true -> ViewType.DEFAULT_NOTICE.ordinal
        else -> ViewType.SMALL_NOTICE.ordinal
    }

    private fun handleCouponClick(
        coupon: Coupon,
        position: Int,
        context: Context,
    ) {
        // The click is logged before the web view is launched, so it is recorded even if launching
        // fails to show anything.
        sendCouponClickLog(coupon, position)
        WebviewActivity.launch(context, coupon.contentUrl, mode = 3)
    }

    private fun handleNoticeClick(
        notice: Notice?,
        context: Context,
        position: Int,
    ) {
        // Without a notice or a URL the click does nothing: no routing, no read mark and no log.
        val url = notice?.url ?: return
        val route = URLRouter(
            Uri.parse(url),
            context,
        )
        route.move()

        // Only notices hidden on click are marked read, and this happens after routing has
        // started.
        if (notice.hiddenType == Notice.HiddenType.CLICK) {
            NoticeHistoryRepository.setIsRead(notice.id)
        }

        val options =
            UserActionOptions.Builder()
                .addLocation(viewLocation)
                .addPosition(position)
                .build()
        UserActionUtil.onNoticeClick(notice, options)
    }

    private fun setCouponClickListener(
        itemView: View,
        coupon: Coupon,
        position: Int,
        context: Context,
    ) {
        // The position is captured at bind time. Because every list change calls
        // notifyDataSetChanged, rows are rebound and the captured position is refreshed.
        itemView.setOnClickListener {
            handleCouponClick(coupon, position, context)
        }
    }

    private fun setNoticeClickListener(
        itemView: View,
        notice: Notice?,
        context: Context,
        position: Int,
    ) {
        itemView.setOnClickListener {
            handleNoticeClick(notice, context, position)
        }
    }

    private fun sendCouponClickLog(
        coupon: Coupon,
        position: Int,
    ) {
        // Brand and coupon ids and names go into the log along with the list position and the
        // target "coupon".
        val options =
            UserActionOptions.Builder().addLocation(viewLocation).addPosition(position).addTarget("coupon").addBrandId(
                coupon.brand.id,
            ).addCouponId(
                coupon.id,
            ).addBrandName(
                coupon.brand.name,
            ).addCouponName(
                coupon.name,
            ).build()
        UserActionUtil.onCouponClick(options)
    }

    private fun bindCouponImage(
        context: Context,
        itemView: View,
        coupon: Coupon,
    ) {
        val constraintSet = ConstraintSet()
        // The ratio comes from the image's pixel size. A 600x300 image gives "600:300", which
        // makes the image view half as tall as it is wide. Locale.US keeps the digits ASCII.
        val ratio = String.format(Locale.US, "%d:%d", coupon.image.width, coupon.image.height)
        // The layout's current constraints are cloned, changed and applied back to the same
        // layout, so the other constraints are kept.
        constraintSet.clone(itemView.findViewById<ConstraintLayout>(R.id.constraintLayout))
        constraintSet.setDimensionRatio(itemView.findViewById<ImageView>(R.id.couponImage)!!.id, ratio)
        constraintSet.applyTo(itemView.findViewById<ConstraintLayout>(R.id.constraintLayout))

        // When the URL is empty, any pending load is cancelled and the image is cleared.
        if (coupon.image.url.isNotEmpty()) {
            Picasso.get()
                .load(Uri.parse(coupon.image.url))
                .transform(
                    RoundedTransformation(
                        context.resources.getDimension(R.dimen.coupon_radius).toInt(),
                        0,
                    ),
                ).into(itemView.findViewById<ImageView>(R.id.couponImage))
        } else {
            Picasso.get().cancelRequest(itemView.findViewById<ImageView>(R.id.couponImage))
            itemView.findViewById<ImageView>(R.id.couponImage).setImageDrawable(null)
        }
    }

    fun clearList() {
        items = emptyList()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int =
        when {
            // The checks run in order: brands, then loading, then notice, then coupon flag. An
            // item with none of these set throws. The ordinal returned here is decoded by
            // fromOrdinal in onCreateViewHolder, so both depend on the enum order.
            getItemAt(position).brands != null -> ViewType.BRANDS.ordinal
            getItemAt(position).isLoading -> ViewType.PROGRESS.ordinal
            getItemAt(position).notice != null -> getNoticeViewType(getItemAt(position).notice)
            getItemAt(position).isCoupon -> ViewType.COUPON.ordinal
            else -> throw IllegalStateException()
        }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val context = viewHolder.itemView.context
        val viewType = getItemViewType(position)

        if (viewType == ViewType.COUPON.ordinal) {
            // A coupon row whose coupon is null is left unbound and gets no click listener.
            items[position].coupon?.let { coupon ->
                bindCouponImage(context, viewHolder.itemView, coupon)
                setCouponClickListener(viewHolder.itemView, coupon, position, context)
            }
        } else if (viewType == ViewType.BRANDS.ordinal) {
            val h = viewHolder as? CouponBrandListViewHolder
            h?.bindItem(context, items[position].brands, viewLocation)

            // Each brand row holds one subscriber, replaced on rebind. One unsubscribe() call then
            // reaches every brand row bound so far.
            val subscriptions = h?.let { brandSubscriptions.getOrPut(it) { CompositeDisposable() } }
            // Clearing disposes this holder's subscriptions from its previous bind, so a recycled
            // row does not forward events twice.
            subscriptions?.clear()
            unsubscribeSignal.subscribe { h?.unsubscribe() }.let { subscriptions?.add(it) }
            h?.viewEvent?.subscribe { brandViewEvent.onNext(it) }?.let { subscriptions?.add(it) }
        } else if (viewType == ViewType.DEFAULT_NOTICE.ordinal || viewType == ViewType.BANNER_NOTICE.ordinal || viewType == ViewType.SMALL_NOTICE.ordinal) {
            val noticeViewHolder = viewHolder as? CouponNoticeViewHolder
            val notice = items[position].notice
            // A fresh view model is built on every bind from the notice and this adapter's
            // location.
            val vm = TabArticleRowViewModel(notice, viewLocation)
            noticeViewHolder?.bindItem(vm)
            setNoticeClickListener(viewHolder.itemView, notice, context, position)
        }

        // While isLoading is true, no row emits viewEvent, including the rows that hold content.
        if (!isLoading) {
            viewEvent.onNext(Pair(getItemAt(position), position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)

        // The view type is the ordinal from getItemViewType, turned back into the enum for an
        // exhaustive when.
        return when (ViewType.fromOrdinal(viewType)) {
            ViewType.COUPON -> CouponViewHolder.couponHolder(layoutInflater, parent)
            ViewType.BRANDS ->
                CouponBrandListViewHolder.couponBrandListViewHolder(
                    layoutInflater,
                    parent,
                ).apply { setMargin(context) }
            ViewType.DEFAULT_NOTICE -> CouponNoticeViewHolder.defaultNoticeHolder(layoutInflater, parent)
            ViewType.BANNER_NOTICE -> CouponNoticeViewHolder.bannerNoticeHolder(layoutInflater, parent)
            ViewType.SMALL_NOTICE -> CouponNoticeViewHolder.smallNoticeHolder(layoutInflater, parent)
            ViewType.PROGRESS -> ListrowProgressViewHolder.newHolder(layoutInflater, parent)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItemList(
        items: List<CouponItem>,
        isLoading: Boolean,
    ) {
        // Items and the loading flag are replaced together before the redraw, so the next binds
        // see both.
        this.items = items
        this.isLoading = isLoading
        notifyDataSetChanged()
    }

    private fun getItemAt(position: Int): CouponItem = items[position]

    fun unsubscribe() {
        // The subject stays open, so brand rows bound after this call subscribe again and can be
        // reached by a later call.
        unsubscribeSignal.onNext(true)
    }

    /**
     * getItemViewType expects each item to fill one role. If several fields are set, its order of
     * checks decides which one wins.
     */
    data class CouponItem(
        val coupon: Coupon? = null,
        val notice: Notice? = null,
        val brands: List<Brand>? = null,
        val isLoading: Boolean = false,
        val isCoupon: Boolean = false,
    )

    enum class ViewType {
        COUPON,
        BRANDS,
        DEFAULT_NOTICE,
        BANNER_NOTICE,
        SMALL_NOTICE,
        PROGRESS,
        ;

        companion object {
            /**
             * An ordinal outside 0 to 5 throws ArrayIndexOutOfBoundsException.
             */
            internal fun fromOrdinal(ordinal: Int): ViewType = values()[ordinal]
        }
    }
}
