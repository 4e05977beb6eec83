/*
 * Builds the list row holder for a Five native ad. Binding takes the SDK's main ad view, moves it
 * into the row's image container, and fills in the title, description and advertiser name. It
 * loads the information icon, registers the row views with the SDK, and sets the ad's click
 * callback to report the row's location and position.
 */
package com.lanretix.android.newspass.view.viewholder

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.five_corp.ad.FiveAdNative
import com.branodex.ads.sdk.android.Ad
import com.lanretix.android.newspass.databinding.ListrowTabarticleFiveAdBinding
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.UserActionOptions
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel

object FiveViewHolder {

    fun createViewHolder(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<TabArticleRowViewModel, *> {

        val binding = ListrowTabarticleFiveAdBinding.inflate(inflater, parent, false)

        return object :
            BindingViewHolder<TabArticleRowViewModel, ListrowTabarticleFiveAdBinding>(binding) {

            override fun bindViewModel(
                binding: ListrowTabarticleFiveAdBinding,
                viewModel: TabArticleRowViewModel,
                position: Int
            ) {

                val adView = binding.image
                // The holder must only be bound to rows whose mediation ad is a FiveAd; a null or
                // different ad makes this cast fail.
                val ad = viewModel.superMediation?.ad as Ad.FiveAd
                val five: FiveAdNative = ad.five

                val ad_main_view = five.adMainView
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The main view is sized to fill the container on every bind.
                ad_main_view.layoutParams = layoutParams

                // A view can have only one parent, so it is detached from any earlier container
                // before being added. The container is first emptied of the ad shown by its
                // previous binding. If the view is already in this container, nothing is moved.
                if (ad_main_view.parent != adView) {
                    adView.removeAllViews()
                    (ad_main_view.parent as? ViewGroup)?.removeView(ad_main_view)
                    adView.addView(ad_main_view)
                }

                binding.title.text = five.adTitle
                binding.description.text = five.descriptionText
                binding.subText.text = five.advertiserName

                // The icon arrives through a callback, so the image is set whenever the SDK
                // delivers the bitmap.
                five.loadInformationIconImageAsync { bitmap ->
                    setMarkBitmap(binding, bitmap)
                }

                val views = listOf(binding.title, binding.description, binding.subText)
                // Passes the root, the information icon and the three text views to the SDK's
                // registerViews.
                five.registerViews(binding.root, binding.isMark, views)

                // Replaced on every bind, so the reported location and position are those of the
                // row last bound to this ad.
                ad.onClick = {
                    val options = UserActionOptions.Builder().apply {
                        addLocation(viewModel.viewLocation)
                        addPosition(position)
                    }.build()
                    UserActionUtil.onAdClick(ad, options)
                }

                if (Environment.isDevelop()) {
                    // Develop-only label that adds the adapter position to the ad text.
                    binding.adLabel.text = "広告(five ad)($position)"
                }

            }

            private fun setMarkBitmap(
                binding: ListrowTabarticleFiveAdBinding,
                bitmap: Bitmap
            ) {
                binding.isMark.setImageBitmap(bitmap)
            }

            // Always true for this holder, whose clicks are reported through ad.onClick set in
            // bindViewModel.
            override fun willOverrideClickListener(): Boolean {
                return true
            }


        }

    }
}
