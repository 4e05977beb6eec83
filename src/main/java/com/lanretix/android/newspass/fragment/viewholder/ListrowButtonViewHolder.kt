/*
 * Creates a RecyclerView holder for the area tab setting button row and exposes its data binding
 * so the adapter can set the row's bound values.
 */
package com.lanretix.android.newspass.fragment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ListrowAreaTabSettingButtonBinding

class ListrowButtonViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view)
{
    /**
     * Only newHolder can build this class, and it assigns binding right after construction, so
     * reading it never hits an uninitialised lateinit.
     */
    lateinit var binding: ListrowAreaTabSettingButtonBinding

    companion object {
        fun newHolder(
                inflater: LayoutInflater,
                parent: ViewGroup
        ) : ListrowButtonViewHolder{
            val binding = DataBindingUtil.inflate<ListrowAreaTabSettingButtonBinding>(
                    inflater, R.layout.listrow_area_tab_setting_button, parent, false)
            return ListrowButtonViewHolder(binding.root).apply {
                this.binding = binding
            }
        }
    }
}
