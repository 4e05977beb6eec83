/*
 * Creates a RecyclerView holder for one city row in the city settings list, keeping the generated
 * binding so the adapter can write to the row's views and variables.
 */
package com.lanretix.android.newspass.fragment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ListrowCitySettingBinding

class ListrowCityViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: ListrowCitySettingBinding

    companion object {
        fun newHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ListrowCityViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself; parent is
            // still passed so the root gets matching layout params.
            val binding =
                DataBindingUtil.inflate<ListrowCitySettingBinding>(
                    inflater,
                    R.layout.listrow_city_setting,
                    parent,
                    false
                )
            return ListrowCityViewHolder(binding.root).apply {
                this.binding = binding
            }
        }
    }
}
