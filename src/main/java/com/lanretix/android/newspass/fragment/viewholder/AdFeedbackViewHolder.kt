/*
 * Inflates the ad feedback reason row for a RecyclerView and wraps the view in a holder that
 * carries no state, binding or click logic of its own.
 */
package com.lanretix.android.newspass.fragment.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R

class AdFeedbackViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {

        fun createNewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
            val view = inflater.inflate(R.layout.ad_feedback_reason, parent, false)
            return AdFeedbackViewHolder(view)
        }
    }
}
