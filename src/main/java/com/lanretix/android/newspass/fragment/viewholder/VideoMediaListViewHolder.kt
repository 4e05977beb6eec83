/*
 * Builds a row that shows a horizontal, scrollable list of video media feeds inside an outer list.
 * The factory inflates the row binding and keeps a Consumer<Feed>. On each bind, that consumer and
 * the view model's viewLocation go to a new VideoMediasAdapter. bindViewModel creates a fresh
 * layout manager and adapter every time, so nothing from a previous bind is reused. It then
 * scrolls the nested list to the first selected feed.
 */
package com.lanretix.android.newspass.fragment.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ListrowVideoMediaListBinding
import com.lanretix.android.newspass.fragment.adapter.VideoMediasAdapter
import com.lanretix.android.newspass.model.Feed
import com.lanretix.android.newspass.view.viewholder.BindingViewHolder
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel
import io.reactivex.functions.Consumer

class VideoMediaListViewHolder(viewDataBinding: ListrowVideoMediaListBinding,
                               private val action: Consumer<Feed>)
    : BindingViewHolder<TabArticleRowViewModel, ListrowVideoMediaListBinding>(viewDataBinding) {

    override fun bindViewModel(binding: ListrowVideoMediaListBinding?, viewModel: TabArticleRowViewModel?, position: Int) {
        // Returns early when the view model, its videoMediaList or the binding is null, so a
        // recycled row then keeps the nested list from its previous bind.
        val videoViewModel = viewModel ?: return

        val videoMediaList = videoViewModel.videoMediaList ?: return
        val videoMediaListRoot = binding?.root ?: return

        val context = videoMediaListRoot.context
        // The !! throws if the inflated row has no view with id mediaList.
        val mediaListRecyclerView = itemView.findViewById<RecyclerView>(R.id.mediaList)!!

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        val videoMediasAdapter = VideoMediasAdapter(context, videoViewModel.viewLocation, action)
        videoMediasAdapter.setItemList(videoMediaList)
        mediaListRecyclerView.layoutManager = linearLayoutManager
        mediaListRecyclerView.adapter = videoMediasAdapter

        // Only the first selected feed counts: with selected feeds at 2 and 5 the list jumps to 2,
        // and with none it stays at the start. The loop's position shadows the bind position
        // parameter.
        for ((position, feed) in videoMediasAdapter.items.withIndex()) {
            if (feed.isSelected) {
                mediaListRecyclerView.scrollToPosition(position)
                break
            }
        }
    }

    companion object {
        fun createVideoMediaListViewHolder(inflater: LayoutInflater, parent: ViewGroup,
                                           action: Consumer<Feed>): VideoMediaListViewHolder {

            val binding = ListrowVideoMediaListBinding.inflate(inflater, parent, false)
            return VideoMediaListViewHolder(binding, action)
        }
    }

}
