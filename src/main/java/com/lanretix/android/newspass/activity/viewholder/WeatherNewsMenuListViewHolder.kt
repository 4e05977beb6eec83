/*
 * Row holder for the weather menu list that keeps no view references; its companion factory
 * inflates the row layout and wraps it.
 */
package com.lanretix.android.newspass.activity.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R

class WeatherNewsMenuListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {

        fun getViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
            // Passing false uses the parent only for layout params, because RecyclerView adds the
            // row to itself later.
            val itemView: View = inflater.inflate(R.layout.listrow_weather_menu, parent, false)
            return WeatherNewsMenuListViewHolder(itemView)
        }
    }
}
