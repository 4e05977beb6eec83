/*
 * Builds the list row for a Five large native ad. Binding returns early if the row already shows
 * the same main ad view. Otherwise it moves the SDK's main view into the image frame and fills the
 * title, description and advertiser text. It then loads the information icon asynchronously,
 * registers the views with the SDK and sets click tracking. Because of the early return, text,
 * registration and the click callback are only refreshed when the ad view changes.
 */
package com.lanretix.android.newspass.view.viewholder

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.branodex.ads.sdk.android.Ad
import com.lanretix.android.newspass.databinding.ListrowTabarticleFiveLargeAdBinding
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.UserActionOptions
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel

object FiveLargeViewHolder {

    fun createViewHolder(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowTabarticleFiveLargeAdBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowTabarticleFiveLargeAdBinding>(binding) {

            override fun willOverrideClickListener(): Boolean {
                return true
            }

            override fun bindViewModel(
                binding: ListrowTabarticleFiveLargeAdBinding,
                viewModel: TabArticleRowViewModel,
                position: Int
            ) {
                // Safe cast, so an unexpected ad type only skips the reuse check; the unchecked
                // cast below still requires a FiveLargeAd.
                val currentMainView = (viewModel.superMediation?.ad as? Ad.FiveLargeAd)?.five?.adMainView
                if (binding.image.childCount != 0) {
                    // 多次绑定会导致添加多个广告 View，同一广告已添加时直接返回，否则先移除旧的 View
                    if (binding.image.getChildAt(0) === currentMainView) {
                        return
                    }
                    binding.image.removeAllViews()
                }
                val superMediation = viewModel.superMediation
                val fiveLargeAd = superMediation?.ad as Ad.FiveLargeAd
                val five = fiveLargeAd.five
                val medialView = five.adMainView
                // The SDK view fills the image frame whatever size it had before.
                medialView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                )
                // The main view may still sit in another recycled row, and adding a view that
                // already has a parent throws, so it is detached first.
                if (medialView.parent != null) {
                    (medialView.parent as ViewGroup).removeView(medialView)
                }
                binding.image.addView(medialView)

                binding.title.text = five.adTitle
                binding.description.text = five.descriptionText
                binding.subText.text = five.advertiserName
                // The callback sets whatever bitmap it receives, null included, on the information
                // mark view.
                five.loadInformationIconImageAsync { bitmap ->
                    setMarkImage(binding, bitmap)
                }
                five.registerViews(
                    binding.root,
                    binding.isMark,
                    listOf(
                        binding.title,
                        binding.description,
                        binding.subText,
                    )
                )
                fiveLargeAd.onClick = {
                    UserActionUtil.onAdClick(fiveLargeAd, UserActionOptions.Builder().apply {
                        addLocation(viewModel.viewLocation)
                        addPosition(position)
                    }.build())
                }
                // Only develop builds relabel the row with network and position, for example (five
                // large ad)(4); other builds keep the layout's own label.
                if (Environment.isDevelop()) {
                    binding.adLabel.text = "広告(five large ad)($position)"
                }
            }

            private fun setMarkImage(binding: ListrowTabarticleFiveLargeAdBinding, bitmap: Bitmap?) {
                binding.isMark.setImageBitmap(bitmap)
            }
        }
    }
}
