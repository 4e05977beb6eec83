/*
 * Lists weather pickup groups, each shown as a title above an inner RecyclerView whose rows come
 * from WeatherNewsPickupContentsAdapter. Each bind builds a fresh inner adapter from that group's
 * contents, so the inner list follows whatever group the outer row currently holds.
 */
package com.lanretix.android.newspass.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.viewholder.WeatherNewsPickupViewHolder
import com.lanretix.android.newspass.model.WeatherPickup

class WeatherNewsPickupAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<WeatherPickup> = listOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView: View = holder.itemView
        val pickupItem = items[position]
        itemView.findViewById<AppCompatTextView>(R.id.title)!!.text = pickupItem.title.orEmpty()

        // Null or empty contents detach the inner adapter, so a recycled row does not keep showing
        // the previous group's entries.
        if (!pickupItem.contents.isNullOrEmpty()) {
            itemView.findViewById<RecyclerView>(R.id.pickupContents)!!.adapter =
                WeatherNewsPickupContentsAdapter(context).apply { setItemList(pickupItem.contents!!) }
        } else {
            itemView.findViewById<RecyclerView>(R.id.pickupContents)!!.adapter = null
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        return WeatherNewsPickupViewHolder.getViewHolder(
            layoutInflater, parent
        )
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the list wholesale and redraws every outer row, which also rebuilds every inner
     * adapter.
     */
    fun setItemList(items: List<WeatherPickup>) {
        this.items = items
        notifyDataSetChanged()
    }
}
