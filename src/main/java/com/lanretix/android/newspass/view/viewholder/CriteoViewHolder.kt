/*
 * Builds the list row that hosts a Criteo banner view supplied by the mediation result. Binding
 * moves the SDK's ad view into this row's banner container, sizes the container from the shared
 * width and height scaled by screen density, and attaches click tracking.
 */
package com.lanretix.android.newspass.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.branodex.ads.sdk.android.Ad
import com.lanretix.android.newspass.databinding.ListrowTabarticleCriteoAdBinding
import com.lanretix.android.newspass.util.UserActionOptions
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel

object CriteoViewHolder {

    /**
     * Shared by every Criteo row and read on each bind, so they must be set before rows bind;
     * values are in dp, and left at 0 the banner gets zero size.
     */
    var width:Int = 0
    var height:Int = 0

    fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowTabarticleCriteoAdBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowTabarticleCriteoAdBinding>(binding) {
            override fun willOverrideClickListener(): Boolean {
                return true
            }

            override fun bindViewModel(
                binding: ListrowTabarticleCriteoAdBinding,
                viewModel: TabArticleRowViewModel,
                position: Int
            ) {
                val superMediation = viewModel.superMediation
                // Unchecked cast: this holder must only be used for rows whose ad is a CriteoAd,
                // otherwise binding throws.
                val criteoAd = superMediation?.ad as Ad.CriteoAd

                // A view can have only one parent, so the ad view is detached from any earlier
                // parent and replaces whatever this banner held before.
                if (criteoAd.criteo.parent != binding.banner) {
                    binding.banner.removeAllViews()
                    (criteoAd.criteo.parent as? ViewGroup)?.removeView(criteoAd.criteo)
                    binding.banner.addView(criteoAd.criteo)
                }

                // Example: a width of 300 at density 2.0 gives 600 px.
                val scale = parent.context.resources.getDisplayMetrics().density

                val params = binding.banner.layoutParams
                params.height = (height * scale).toInt()
                binding.banner.layoutParams.width = (width * scale).toInt()

                // Replaced on every bind, so the callback reports the location and adapter
                // position of the latest bind.
                criteoAd.onClick = {
                    UserActionUtil.onAdClick(criteoAd, UserActionOptions.Builder().apply {
                        addLocation(viewModel.viewLocation)
                        addPosition(position)
                    }.build())
                }
            }
        }
    }
}
