package com.lanretix.android.newspass.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.branodex.ads.sdk.android.Ad
import com.google.android.gms.ads.nativead.NativeAd
import com.lanretix.android.newspass.databinding.ListrowTabarticleGoogleAdBinding
import com.lanretix.android.newspass.util.AdImageSize
import com.lanretix.android.newspass.util.UserActionOptions
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel

/**
 * Builds the list row for an AdMob native ad carried in a row's super-mediation slot.
 */
object GoogleViewHolder {

    fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowTabarticleGoogleAdBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowTabarticleGoogleAdBinding>(binding) {

            // Clicks come through the ad SDK, not the list's item listener.
            override fun willOverrideClickListener(): Boolean {
                return true
            }

            override fun bindViewModel(
                binding: ListrowTabarticleGoogleAdBinding,
                viewModel: TabArticleRowViewModel,
                position: Int
            ) {
                val googleAd = viewModel.superMediation?.ad as? Ad.GoogleAd
                bindGoogleAd(binding.root, googleAd, googleAd?.google, viewModel, AdImageSize.small)
            }
        }
    }

    /**
     * Shared by the small and large rows: a row without an ad is hidden with zero height, a row
     * with one is shown and logs its clicks.
     */
    internal fun bindGoogleAd(
        root: View,
        ad: Ad.SspAd?,
        google: NativeAd?,
        viewModel: TabArticleRowViewModel,
        size: AdImageSize,
    ) {
        if (ad == null || google == null) {
            root.visibility = View.GONE
            root.layoutParams.height = 0
            return
        }
        root.visibility = View.VISIBLE
        root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        root.contentDescription = google.headline
        ad.onClick = {
            UserActionUtil.onAdClick(google, UserActionOptions.Builder().apply {
                addLocation(viewModel.viewLocation)
                addPosition(viewModel.placement)
            }.build(), size.toString())
        }
    }
}
