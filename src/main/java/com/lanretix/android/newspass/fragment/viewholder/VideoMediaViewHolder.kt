/*
 * Inflates the listrow_video_media layout into a view holder with no bound state; the factory
 * returns it typed as RecyclerView.ViewHolder, so callers must cast to reach this class.
 */
package com.lanretix.android.newspass.fragment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R

class VideoMediaViewHolder(view: View) : RecyclerView.ViewHolder(view){


    companion object {
        fun couponBrandViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
            val itemView = inflater.inflate(R.layout.listrow_video_media, parent, false)
            return VideoMediaViewHolder(itemView)
        }
    }


}
