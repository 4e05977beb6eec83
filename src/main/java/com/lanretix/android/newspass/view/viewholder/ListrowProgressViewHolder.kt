/*
 * Inflates the listrow_progress layout into a bare ViewHolder with no binding logic. The private
 * constructor means holders can only be created through newHolder.
 */
package com.lanretix.android.newspass.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R

class ListrowProgressViewHolder private constructor(
  view: View,
) : RecyclerView.ViewHolder(view) {
  companion object {
    fun newHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
      val view = inflater.inflate(R.layout.listrow_progress, parent, false)
      return ListrowProgressViewHolder(view)
    }
  }
}
