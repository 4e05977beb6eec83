/*
 * Builds the list row for an AdGeneration native ad in the tab article list. The factory inflates
 * the row binding and returns an anonymous view holder. Its bindViewModel takes the ad from the
 * row view model's mediation result and copies its text into the view model's observable fields
 * for data binding. It also loads the icon with Picasso and hooks the SDK click event to click
 * tracking. Rows with no such ad, or with an ad that has no icon URL, are collapsed to zero
 * height.
 */
package com.lanretix.android.newspass.view.viewholder

import android.net.Uri
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.branodex.ads.sdk.android.Ad
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ListrowTabarticleAdgBinding
import com.lanretix.android.newspass.util.AdImageSize
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.UserActionOptions
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel
import com.socdm.d.adgeneration.nativead.ADGNativeAdOnClickListener
import com.squareup.picasso.Picasso
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

object AdgViewHolder {

    fun createAdgAdViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onDestroyEvent: PublishSubject<Boolean>,
        activityDisposable: CompositeDisposable,
    ): BindingViewHolder<TabArticleRowViewModel, *> {

        val binding = ListrowTabarticleAdgBinding.inflate(inflater, parent, false)

        val context = parent.context
        val viewHolder = object : BindingViewHolder<TabArticleRowViewModel, ListrowTabarticleAdgBinding>(binding) {

            override fun willOverrideClickListener(): Boolean {
                return true
            }

            override fun bindViewModel(
                binding: ListrowTabarticleAdgBinding,
                viewModel: TabArticleRowViewModel,
                position: Int
            ) {

                val superMediation = viewModel.superMediation
                // Safe cast: a missing mediation result or another ad type yields null and falls
                // to the collapse branch at the end.
                val adgenerationAd = superMediation?.ad as? Ad.AdgenerationAd

                val adg = adgenerationAd?.adg
                if (adg != null) {

                    // An ad without an icon URL only loses its height, so the row stays in the
                    // list but takes no space; visibility is not touched here.
                    if (adg.iconImage?.url.isNullOrEmpty()) {
                        binding.root.layoutParams.height = 0
                    } else {
                        // Visibility and height are restored because holders are recycled and may
                        // have been collapsed by an earlier bind.
                        binding.root.visibility = View.VISIBLE
                        binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                        viewModel.canLoadMedia.set(adg.canLoadMedia())
                        // The ad's CTA text is used when present, otherwise a fixed fallback
                        // label.
                        if (adg.ctatext != null) {
                            viewModel.mCta.set(SpannableString(adg.ctatext.value))
                        } else {
                            viewModel.mCta.set(SpannableString("詳しくはこちら"))
                        }
                        binding.viewmodel = viewModel
                        viewModel.canLoadMedia.set(false)

                        if (adg.iconImage?.url.isNullOrEmpty().not()) {
                            Picasso.get().load(Uri.parse(adg.iconImage.url))
                                .placeholder(R.color.image_placeholder)
                                .into(binding.normalAdg.cellIcon)
                        }
                        viewModel.mIconVisibility.set(View.VISIBLE)
                        // Registering on binding.root makes the whole row the click target; the
                        // listener lets the SDK handle the click first, then reports it with the
                        // row's view location, its placement as position and the small image size
                        // tag.
                        adg.setClickEvent(
                            context, binding.root,
                            object : ADGNativeAdOnClickListener() {
                                override fun onClickAd() {
                                    super.onClickAd()

                                    UserActionUtil.onAdClick(
                                        adg,
                                        UserActionOptions.Builder().apply {
                                            addLocation(viewModel.viewLocation)
                                            addPosition(viewModel.placement)
                                        }.build(),
                                        AdImageSize.small.toString(),
                                    )
                                }
                            },
                        )

                        viewModel.mTitle.set(adg.title.text)

                        // The feed name comes from the sponsored value when one is present; with
                        // no value, an empty or missing sponsored label clears it to an empty
                        // string.
                        if ((adg.sponsored != null && adg.sponsored.value != null).not()) {
                            if (adg.sponsored?.label.isNullOrEmpty()) {
                                viewModel.mFeedName.set("")
                            } else {
                                viewModel.mFeedName.set(adg.sponsored.value)
                            }
                        } else {
                            viewModel.mFeedName.set(adg.sponsored.value)
                        }
                        // The fixed ad label goes in the published-at slot; develop builds add the
                        // network and adapter position, so position 3 gives the suffix (adg)(3).
                        viewModel.mPublishedAt.set("広告"  + if (Environment.isDevelop()) "(adg)($position)" else "")
                    }
                } else {
                    // No AdGeneration ad: hide the row and drop its height so recycled rows leave
                    // no gap.
                    binding.root.visibility = View.GONE
                    binding.root.layoutParams.height = 0
                }
            }
        }
        return viewHolder
    }
}
