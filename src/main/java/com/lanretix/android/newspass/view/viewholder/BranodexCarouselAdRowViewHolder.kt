/*
 * Builds the holder for one card of a Branodex carousel ad. Each bind looks up the card's content
 * by the row item's placement, passes the caption text and its maximum length to the binding, and
 * loads the card image with Picasso. A click handler set on the binding forwards the whole row
 * item to the CarouselAdRowEventListener given when the holder was created.
 */
package com.lanretix.android.newspass.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.branodex.ads.sdk.android.BranodexAdsResponse
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.BranodexCarouselAdRowBinding
import com.lanretix.android.newspass.model.CarouselAdContentRowItem
import com.squareup.picasso.Picasso

object BranodexCarouselAdRowViewHolder {

    fun newHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        listener: ListrowBranodexCarouselAdViewHolder.CarouselAdRowEventListener
    ): BindingViewHolder<CarouselAdContentRowItem, *> {

        val binding = BranodexCarouselAdRowBinding.inflate(inflater, parent, false)

        return object :
            BindingViewHolder<CarouselAdContentRowItem, BranodexCarouselAdRowBinding>(binding) {

            // The clicked view is ignored; the listener receives only the row item.
            private fun onCarouselItemClick(
                listener: ListrowBranodexCarouselAdViewHolder.CarouselAdRowEventListener,
                rowItem: CarouselAdContentRowItem,
                v: View
            ) {
                listener.onCarouselItemClick(rowItem)
            }

            override fun bindViewModel(
                binding: BranodexCarouselAdRowBinding,
                viewModel: CarouselAdContentRowItem,
                position: Int
            ) {

                // Placement is used as an index into the carousel list, so an index past the end
                // throws. The cast throws too if that entry is not CarouselContent.
                val content = viewModel.carouselAd.ad.carousels[viewModel.placement]
                        as BranodexAdsResponse.CarouselContent

                binding.captionText = content.text
                binding.maxLengthCaption = viewModel.maxLengthCaption
                // A new lambda is set on each bind so that it refers to the row item being shown
                // now.
                binding.setOnClickListener { view -> onCarouselItemClick(listener, viewModel, view) }
                Picasso.get()
                    .load(content.imageUrl)
                    .placeholder(R.color.image_placeholder)
                    .into(binding.image)
            }

        }
    }

}
