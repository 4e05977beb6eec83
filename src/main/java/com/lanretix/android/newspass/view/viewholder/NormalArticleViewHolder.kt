/*
 * Builds the recycler view holder for a normal article row, choosing between a large-image layout
 * and a standard image layout when the holder is created. Both variants bind the same way: they
 * attach the row view model, load or clear the thumbnail through Picasso, and color the
 * publish-time text according to how recent a relative time is. The context taken from the parent
 * at creation is captured by the holder and reused on every bind. updateRelativeTimeColor is
 * shared by both variants and only reads the view model's published-at text.
 */
package com.lanretix.android.newspass.view.viewholder

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ListrowTabarticleImageBinding
import com.lanretix.android.newspass.databinding.ListrowTabarticleImageLargeBinding
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel
import com.squareup.picasso.Picasso

object NormalArticleViewHolder {
    // Colors the relative publish time by how recent it is (up to 10 / 30 minutes)
    private fun updateRelativeTimeColor(
        timeView: TextView,
        viewModel: TabArticleRowViewModel,
        context: Context
    ) {
        val date = viewModel.mPublishedAt.get()
        // Keeps only the digits and parses them, so a text like "25 minutes ago" yields 25. The
        // result is null when the text has no digits or the digits overflow Int, and that case
        // falls to the default color.
        val number = date?.replace(Regex("[^0-9]"), "")?.toIntOrNull()
        val colorId: Int = number?.let {
            when {
                // Order matters: 10 or less matches here first, so 11 to 30 reach the second
                // color. Hours or days also produce small numbers, so the minutes-unit string
                // check keeps them on the default color.
                it <= 10 && date.contains(context.getString(R.string.relative_time_minutes)) -> R.color.listrow_relative_time_color_first
                it <= 30 && date.contains(context.getString(R.string.relative_time_minutes)) -> R.color.listrow_relative_time_color_second
                else -> R.color.listrow_relative_time_color_default
            }
        } ?: run {
            R.color.listrow_relative_time_color_default
        }
        timeView.setTextColor(ContextCompat.getColor(context, colorId))
    }

    /**
     * Returns a holder typed with a star projection so callers can use either layout's binding
     * without knowing which one was inflated.
     */
    fun createNormalArticleViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<TabArticleRowViewModel, *> {
        val context = parent.context
        // The layout flag is read once per created holder, so changing the flag only affects
        // holders created afterwards.
        return if (Environment.Flag.ALLOW_LISTROW_IMAGE_LARGE.check(context)) {
            val binding = ListrowTabarticleImageLargeBinding.inflate(inflater, parent, false)
            object: BindingViewHolder<TabArticleRowViewModel, ListrowTabarticleImageLargeBinding>(binding) {
                public override fun bindViewModel(binding: ListrowTabarticleImageLargeBinding, viewModel: TabArticleRowViewModel, position: Int) {
                    binding.viewmodel = viewModel
                    // When the article is null, the thumbnail view is not touched on this bind.
                    viewModel.article?.let {
                        if (it.topThumbnailURL.isNotEmpty()) {
                            Picasso.get()
                                    .load(
                                        Uri.parse(
                                            it.topThumbnailURL
                                        )
                                    )
                                    .placeholder(R.color.image_placeholder)
                                    .into(
                                        binding.cellIcon
                                    )
                        } else {
                            // Cancelling first stops a pending load started for an earlier row
                            // from landing in this recycled view after it has been cleared.
                            Picasso.get().cancelRequest(binding.cellIcon)
                            binding.cellIcon.setImageDrawable(null)
                        }
                    }
                    // Every path sets a color because recycled rows would otherwise keep the
                    // previous row's highlight. Only a relative time with non-empty text is
                    // graded; absolute times always use the default color.
                    if (viewModel.mIsRelativeTime) {
                        if (viewModel.mPublishedAt.get()?.isNotEmpty() == true){
                            updateRelativeTimeColor(binding.time, viewModel, context)
                        } else {
                            binding.time.setTextColor(ContextCompat.getColor(context, R.color.listrow_relative_time_color_default))
                        }
                    } else {
                        binding.time.setTextColor(ContextCompat.getColor(context, R.color.listrow_relative_time_color_default))
                    }

                    // The content description is set only in develop builds; in other builds the
                    // layout's own value stays as it is.
                    if (Environment.isDevelop()) {
                        binding.layout_2.contentDescription = "list_article_cell"
                    }
                }
            }
        } else {
            // This is the standard-size layout, and its binding logic matches the large-image
            // branch above step for step.
            val binding = ListrowTabarticleImageBinding.inflate(inflater, parent, false)
            object:BindingViewHolder<TabArticleRowViewModel, ListrowTabarticleImageBinding>(binding) {
                public override fun bindViewModel(binding: ListrowTabarticleImageBinding, viewModel: TabArticleRowViewModel, position: Int) {
                    binding.viewmodel = viewModel
                    viewModel.article?.let {
                        if (it.topThumbnailURL.isNotEmpty()) {
                            Picasso.get()
                                    .load(
                                            Uri.parse(
                                                    it.topThumbnailURL
                                            )
                                    )
                                    .placeholder(R.color.image_placeholder)
                                    .into(
                                            binding.cellIcon
                                    )
                        } else {
                            Picasso.get().cancelRequest(binding.cellIcon)
                            binding.cellIcon.setImageDrawable(null)
                        }
                    }
                    if (viewModel.mIsRelativeTime) {
                        if (viewModel.mPublishedAt.get()?.isNotEmpty() == true){
                            updateRelativeTimeColor(binding.time, viewModel, context)
                        } else {
                            binding.time.setTextColor(ContextCompat.getColor(context, R.color.listrow_relative_time_color_default))
                        }
                    } else {
                        binding.time.setTextColor(ContextCompat.getColor(context, R.color.listrow_relative_time_color_default))
                    }

                    if (Environment.isDevelop()) {
                        binding.layout_2.contentDescription = "list_article_cell"
                    }
                }
            }
        }
    }
}
