/*
 * Inflates the coupon row layout into a stateless RecyclerView holder; the private constructor
 * makes couponHolder the only way to create one, and it returns the holder as a plain ViewHolder.
 */
package com.lanretix.android.newspass.fragment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R

class CouponViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun couponHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
            val view = inflater.inflate(R.layout.listrow_coupon, parent, false)
            return CouponViewHolder(view)
        }
    }
}
