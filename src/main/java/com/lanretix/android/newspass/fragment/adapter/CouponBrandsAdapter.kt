/*
 * Shows brand icons in a RecyclerView, loading each image as a circle or clearing it when the URL
 * is empty. Each bind sets a click listener and emits the brand and its position on
 * brandViewEvent. A click logs the action and opens BrandCouponsActivity with the Brand as an
 * extra. The list is replaced only through setItemList, which redraws every row.
 */
package com.lanretix.android.newspass.fragment.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.BrandCouponsActivity
import com.lanretix.android.newspass.fragment.viewholder.CouponBrandViewHolder
import com.lanretix.android.newspass.model.Brand
import com.lanretix.android.newspass.util.UserActionOptions
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.view.CircleTransform
import com.squareup.picasso.Picasso
import io.reactivex.subjects.BehaviorSubject

class CouponBrandsAdapter(private val context: Context?, private val location: String?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<Brand> = emptyList()
    val brandViewEvent: BehaviorSubject<Pair<Brand, Int>> = BehaviorSubject.create<Pair<Brand, Int>>()

    private fun handleBrandClick(position: Int, view: View) {
        // Logging comes first, so the click is recorded even when context is null and no activity
        // is started.
        sendClickLog(items[position], position)
        val intent = Intent(context, BrandCouponsActivity::class.java)
        // The whole Brand is passed under the key "brand".
        intent.putExtra("brand", items[position])
        context?.startActivity(intent)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val itemView = holder.itemView
        itemView.setOnClickListener {
            // The position is captured at bind time, and the list only changes through
            // setItemList, whose full redraw refreshes it.
            handleBrandClick(position, it)
        }

        // Emitted on every bind, so a brand scrolled back into view is reported again with the
        // same position.
        brandViewEvent.onNext(Pair(items[position], position))

        // With an empty URL, any pending load into the recycled view is cancelled and the old
        // image is cleared, so no other brand's icon remains.
        if (items[position].imageUrl.isNotEmpty()) {
            Picasso.get()
                .load(Uri.parse(items[position].imageUrl))
                .transform(CircleTransform())
                .into(itemView.findViewById<ImageView>(R.id.brandImage))
        } else {
            val imageView = itemView.findViewById<ImageView>(R.id.brandImage)
            Picasso.get().cancelRequest(imageView)
            imageView.setImageDrawable(null)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return CouponBrandViewHolder.couponBrandViewHolder(layoutInflater, parent)
    }

    fun sendClickLog(
        brand: Brand,
        position: Int,
    ) {
        // Brand icon clicks go through the same onCouponClick call as coupons and are told apart
        // by the target "coupon_brand_icon".
        val options =
            UserActionOptions.Builder()
                .addLocation(location)
                .addPosition(position)
                .addTarget("coupon_brand_icon")
                .addBrandId(brand.id)
                .addBrandName(brand.name)
                .build()

        UserActionUtil.onCouponClick(options)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItemList(items: List<Brand>) {
        this.items = items
        notifyDataSetChanged()
    }
}
