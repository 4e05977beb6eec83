/*
 * Plain holder for the weather pickup row, created only through the companion factory, which
 * inflates the layout and wraps the result.
 */
package com.lanretix.android.newspass.activity.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R

class WeatherNewsPickupViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {

        fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
            // attachToRoot must be false here, because RecyclerView adds the returned row to the
            // parent itself.
            val itemView: View = inflater.inflate(R.layout.listrow_weather_pickup, parent, false)
            return WeatherNewsPickupViewHolder(itemView)
        }
    }
}
