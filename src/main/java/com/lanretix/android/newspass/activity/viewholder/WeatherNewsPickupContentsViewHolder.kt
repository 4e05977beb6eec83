/*
 * Holder for a weather pickup contents row that stores nothing beyond the root view; the companion
 * factory builds it from inflated XML.
 */
package com.lanretix.android.newspass.activity.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R

class WeatherNewsPickupContentsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {

        fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
            // The parent is given so the layout params resolve, but attachToRoot stays false since
            // RecyclerView attaches the row.
            val itemView: View = inflater.inflate(R.layout.listrow_weather_pickup_contents, parent, false)
            return WeatherNewsPickupContentsViewHolder(itemView)
        }
    }
}
