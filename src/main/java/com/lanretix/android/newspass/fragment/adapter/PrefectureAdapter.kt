/*
 * Shows each AreaTabPrefecture as one list row that displays only its name. Row views are reused:
 * the binding is created the first time a row is inflated, kept in the view's tag, and taken back
 * from the tag when the ListView hands over a recycled view.
 */
package com.lanretix.android.newspass.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ListrowPrefectureSettingBinding
import com.lanretix.android.newspass.model.AreaTabPrefecture

/**
 * Adapter for ListView of Prefectures
 */
class PrefectureAdapter(context: Context, resource: Int) : ArrayAdapter<AreaTabPrefecture>(context, resource) {

    override fun getView(position: Int, v: View?, parent: ViewGroup): View {
        val item = getItem(position)
        var result: View? = v

        /** inflate the row binding, or reuse the one stored in the view's tag   */
        val inflater = LayoutInflater.from(context)
        val binding: ListrowPrefectureSettingBinding // list row binding
        if (result == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.listrow_prefecture_setting, parent, false)
            result = binding.root
            result.tag = binding
        } else {
            binding = result.tag as ListrowPrefectureSettingBinding
        }

        // A null item sets the text to null, so a reused row does not keep the name it showed
        // before.
        binding.name.text = item?.name

        // For a new row binding.root is the view that was just inflated; for a recycled row it is
        // the view passed in, since that view's tag holds its own binding.
        return binding.root
    }
}
