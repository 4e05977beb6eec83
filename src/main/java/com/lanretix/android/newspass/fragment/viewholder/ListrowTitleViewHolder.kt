/*
 * Inflates the area-tab setting title row through data binding and wraps it in a view holder,
 * exposing the generated binding so an adapter can fill in the row.
 */
package com.lanretix.android.newspass.fragment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ListrowAreaTabSettingTitleBinding

class ListrowTitleViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    lateinit var binding: ListrowAreaTabSettingTitleBinding

    companion object {
        fun newHolder(inflater: LayoutInflater, parent: ViewGroup): ListrowTitleViewHolder {
            val binding = DataBindingUtil.inflate<ListrowAreaTabSettingTitleBinding>(
                inflater,
                R.layout.listrow_area_tab_setting_title,
                parent,
                false
            )
            val holder = ListrowTitleViewHolder(binding.root)
            // The binding is lateinit, so the factory must set it before returning the holder;
            // reading it earlier throws.
            holder.binding = binding
            return holder
        }
    }

}
