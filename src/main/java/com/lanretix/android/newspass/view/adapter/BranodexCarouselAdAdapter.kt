/*
 * Supplies the rows of a carousel ad list. Every row is built by BranodexCarouselAdRowViewHolder,
 * and the listener passed in at construction goes to each holder. Rows are bound from a list that
 * setItems replaces wholesale.
 */
package com.lanretix.android.newspass.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanretix.android.newspass.model.CarouselAdContentRowItem
import com.lanretix.android.newspass.view.viewholder.BaseViewHolder
import com.lanretix.android.newspass.view.viewholder.BranodexCarouselAdRowViewHolder
import com.lanretix.android.newspass.view.viewholder.ListrowBranodexCarouselAdViewHolder

class BranodexCarouselAdAdapter(private val listener: ListrowBranodexCarouselAdViewHolder.CarouselAdRowEventListener) :
    RecyclerView.Adapter<BaseViewHolder<CarouselAdContentRowItem>>() {
    /**
     * Starts empty, so the count is zero until setItems is called.
     */
    private var items: List<CarouselAdContentRowItem> = emptyList()

    fun setItems(items: List<CarouselAdContentRowItem>) {
        // Only swaps the list reference and sends no change notification, so the caller must
        // refresh the view.
        this.items = items
    }

    /**
     * viewType is ignored, so every position gets the same kind of holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = BranodexCarouselAdRowViewHolder.newHolder(
        LayoutInflater.from(parent.context), parent,
        listener
    )

    override fun onBindViewHolder(
        holder: BaseViewHolder<CarouselAdContentRowItem>,
        position: Int
    ) {
        holder.bindItem(items[position], position)
    }

    /**
     * Returns null for an out-of-range position, while onBindViewHolder and getItemId throw
     * instead.
     */
    fun getItem(position: Int) = items.getOrNull(position)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the item itself, not from its position.
        return items[position].id
    }
}
