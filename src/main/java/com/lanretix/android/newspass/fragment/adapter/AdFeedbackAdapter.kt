/*
 * Shows each feedback reason as one row of a RecyclerView. Rows come from AdFeedbackViewHolder,
 * and the reason's label goes into the contentDispleasure text view. Tapping a row passes the
 * reason at that position to the onClickFeedback callback.
 */
package com.lanretix.android.newspass.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.branodex.ads.sdk.android.FeedbackReason
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.fragment.viewholder.AdFeedbackViewHolder

class AdFeedbackAdapter(private val reasonList: List<FeedbackReason>, private val onClickFeedback: (FeedbackReason) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AdFeedbackViewHolder.createNewHolder(LayoutInflater.from(parent.context), parent)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder) {
            // The listener captures the position from bind time. If the list were reordered
            // without rebinding, a tap could report a different reason.
            itemView.setOnClickListener {
                onClickFeedback(reasonList[position])
            }
            // The safe call means a layout without contentDispleasure just leaves the text unset
            // and does not throw.
            itemView.findViewById<TextView>(R.id.contentDispleasure)?.text = reasonList[position].label
        }
    }

    override fun getItemCount(): Int {
        return reasonList.size
    }
}
