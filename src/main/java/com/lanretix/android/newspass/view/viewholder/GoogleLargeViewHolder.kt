/*
 * createViewHolder inflates the large ad row and returns a BindingViewHolder. Its bind step reads
 * the row model's ad as Ad.GoogleLargeAd, then passes it, its google value, the model and
 * AdImageSize.large to GoogleViewHolder.bindGoogleAd.
 */
package com.lanretix.android.newspass.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.branodex.ads.sdk.android.Ad
import com.lanretix.android.newspass.databinding.ListrowTabarticleGoogleLargeAdBinding
import com.lanretix.android.newspass.util.AdImageSize
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel

/**
 * Builds the list row for a large AdMob native ad; it binds like the small row.
 */
object GoogleLargeViewHolder {

    fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BindingViewHolder<TabArticleRowViewModel, *> {
        // false: the RecyclerView attaches the row itself.
        val binding = ListrowTabarticleGoogleLargeAdBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowTabarticleGoogleLargeAdBinding>(binding) {

            override fun willOverrideClickListener(): Boolean {
                return true
            }

            override fun bindViewModel(
                binding: ListrowTabarticleGoogleLargeAdBinding,
                viewModel: TabArticleRowViewModel,
                position: Int
            ) {
                // Null when superMediation or its ad is missing or is another ad type; that null
                // is passed on as is.
                val googleAd = viewModel.superMediation?.ad as? Ad.GoogleLargeAd
                GoogleViewHolder.bindGoogleAd(binding.root, googleAd, googleAd?.google, viewModel, AdImageSize.large)
            }
        }
    }
}
