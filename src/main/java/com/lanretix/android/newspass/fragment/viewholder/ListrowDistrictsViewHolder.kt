/*
 * Creates a RecyclerView holder for a district settings row and keeps its generated data binding
 * for the adapter to fill in.
 */
package com.lanretix.android.newspass.fragment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ListrowDistrictSettingBinding

class ListrowDistrictsViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view)
{
    /**
     * Every instance has this set by newHolder before it is returned, since the private
     * constructor allows no other creation path.
     */
    lateinit var binding: ListrowDistrictSettingBinding

    companion object {
        fun newHolder(
                inflater: LayoutInflater,
                parent: ViewGroup
        ) : ListrowDistrictsViewHolder{
            val binding = DataBindingUtil.inflate<ListrowDistrictSettingBinding>(
                    inflater, R.layout.listrow_district_setting, parent, false)
            return ListrowDistrictsViewHolder(binding.root).apply {
                this.binding = binding
            }
        }
    }
}
