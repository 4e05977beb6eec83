/*
 * Binds a notice row view model to one of three data-binding layouts: default, banner and small.
 * Each factory inflates a specific binding class, and bindItem picks its branch by checking that
 * class, so the factory chosen at creation decides how every later bind behaves. Images are loaded
 * with Picasso, and the default and small layouts also receive the view model for their bindings.
 */
package com.lanretix.android.newspass.fragment.viewholder

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ListrowBannerNoticeBinding
import com.lanretix.android.newspass.databinding.ListrowDefaultNoticeBinding
import com.lanretix.android.newspass.databinding.ListrowSmallNoticeBinding
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel
import com.squareup.picasso.Picasso

class CouponNoticeViewHolder constructor(val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root)
{
    fun bindItem(viewModel : TabArticleRowViewModel)
    {
        // The when has no else, so a holder built directly with any other binding class ignores
        // bindItem.
        when(binding){
            is ListrowDefaultNoticeBinding ->{
                binding.viewmodel = viewModel

                // The time view is made visible only when a publish time is present.
                if (viewModel.mPublishedAt.get() != null) {
                    binding.time.visibility = View.VISIBLE
                }
                viewModel.notice?.image_url?.let {
                    // A null or empty image_url skips the Picasso load, so no request is made for
                    // a blank URL; otherwise the colour placeholder fills the icon until the image
                    // arrives.
                    if(it.isNotEmpty()){
                        Picasso.get()
                            .load(Uri.parse(viewModel.notice?.image_url))
                            .placeholder(R.color.image_placeholder)
                            .into(binding.cellIcon)
                    }
                }
                binding.divider.visibility = View.VISIBLE
            }

            is ListrowBannerNoticeBinding ->{
                // The banner layout gets only its image; no view model is assigned to this
                // binding.
                Picasso.get()
                    .load(viewModel.notice?.banner_url)
                    .into(binding.bannerNoticeImage)
            }

            is ListrowSmallNoticeBinding ->{
                binding.viewmodel = viewModel
                if (viewModel.mPublishedAt.get() != null) {
                    binding.time.visibility = View.VISIBLE
                }
                binding.divider.visibility = View.VISIBLE

            }
        }
    }

    companion object{

        fun defaultNoticeHolder(
                inflater: LayoutInflater,
                parent: ViewGroup
        ) : CouponNoticeViewHolder {
            return CouponNoticeViewHolder(ListrowDefaultNoticeBinding.inflate(inflater, parent, false))
        }

        fun bannerNoticeHolder(
                inflater: LayoutInflater,
                parent: ViewGroup
        ) : CouponNoticeViewHolder {
            return CouponNoticeViewHolder(ListrowBannerNoticeBinding.inflate(inflater, parent, false))
        }

        fun smallNoticeHolder(
                inflater: LayoutInflater,
                parent: ViewGroup
        ) : CouponNoticeViewHolder{
            return CouponNoticeViewHolder(ListrowSmallNoticeBinding.inflate(inflater, parent, false))
        }

    }
}
