/*
 * Inflates the single coupon brand row for a RecyclerView. It passes parent so the layout params
 * fit, but leaves attaching the view to the RecyclerView. The holder itself keeps no state.
 */
package com.lanretix.android.newspass.fragment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R

class CouponBrandViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun couponBrandViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): RecyclerView.ViewHolder {
            val view = inflater.inflate(R.layout.listrow_coupon_brand, parent, false)
            return CouponBrandViewHolder(view)
        }
    }
}
