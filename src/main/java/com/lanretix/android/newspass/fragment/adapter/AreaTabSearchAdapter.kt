/*
 * Fills a list view with AreaTabTownSearch items from the ArrayAdapter's own storage, showing each
 * item's viewName. It uses the view holder pattern: the data binding is stored as the row root's
 * tag, so a recycled row reuses its binding instead of being inflated again.
 */
package com.lanretix.android.newspass.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil

import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ListrowAreaTabSearchBinding
import com.lanretix.android.newspass.model.AreaTabTownSearch

class AreaTabSearchAdapter(context: Context, resource: Int) : ArrayAdapter<AreaTabTownSearch>(context, resource) {
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val targetObject = getItem(position)
        var listrowAreaTabSearchBinding: ListrowAreaTabSearchBinding
        val inflater = LayoutInflater.from(context)
        if (view == null) {
            listrowAreaTabSearchBinding = DataBindingUtil.inflate(
                inflater, R.layout.listrow_area_tab_search, parent, false
            )
            // The tag is what the else branch reads back. It also means any convertView passed in
            // must have come from this adapter, or the cast will fail.
            listrowAreaTabSearchBinding.getRoot().setTag(listrowAreaTabSearchBinding)
        } else {
            listrowAreaTabSearchBinding = view.getTag() as ListrowAreaTabSearchBinding
        }
        // A null item, such as after the adapter is cleared, shows an empty name instead of
        // crashing.
        listrowAreaTabSearchBinding.name.setText(
            targetObject?.viewName ?: ""
        )
        return listrowAreaTabSearchBinding.getRoot()
    }
}
