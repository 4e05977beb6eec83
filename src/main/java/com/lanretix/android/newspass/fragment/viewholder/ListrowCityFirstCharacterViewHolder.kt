/*
 * Creates a RecyclerView holder for the first-character row of the city settings list. It inflates
 * the row through DataBindingUtil and hands the binding to the adapter through a public property.
 */
package com.lanretix.android.newspass.fragment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ListrowCitySettingFirstCharacterBinding

class ListrowCityFirstCharacterViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view)
{
    lateinit var binding: ListrowCitySettingFirstCharacterBinding

    companion object {
        fun newHolder(
                inflater: LayoutInflater,
                parent: ViewGroup
        ) : ListrowCityFirstCharacterViewHolder{
            val binding = DataBindingUtil.inflate<ListrowCitySettingFirstCharacterBinding>(
                    inflater, R.layout.listrow_city_setting_first_character, parent, false)
            // apply sets binding before the holder is returned, and the private constructor makes
            // this the sole creation path.
            return ListrowCityFirstCharacterViewHolder(binding.root).apply {
                this.binding = binding
            }
        }
    }
}
