/*
 * Builds the list row holder for a mediated ad and picks either a large or a standard layout. The
 * choice is made once, when the holder is created, from the ALLOW_LISTROW_IMAGE_LARGE flag. Both
 * variants bind the same way. They show the row, copy the Branodex ad's texts into the row view
 * model's observable fields, load the ad's small image with Picasso, and route feedback clicks to
 * the hosting context. A row whose ad is any other type is collapsed to zero height. The large
 * variant also tags its layout for testing in develop builds.
 */
package com.lanretix.android.newspass.view.viewholder

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.branodex.ads.sdk.android.Ad
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.ShowAdFeedbackEvent
import com.lanretix.android.newspass.databinding.ListrowTabarticleAdImageBinding
import com.lanretix.android.newspass.databinding.ListrowTabarticleAdImageLargeBinding
import com.lanretix.android.newspass.log.event.AdFeedbackClickLog
import com.lanretix.android.newspass.model.AdFeedbackData
import com.lanretix.android.newspass.util.AdImageSize
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel
import com.squareup.picasso.Picasso

object BranodexAdViewHolder {

    fun createAdViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingViewHolder<TabArticleRowViewModel, *> {

        val context = parent.context

        // The flag is read with the parent's context at creation, so a recycled holder keeps the
        // layout it was inflated with even if the flag later changes.
        return if (Environment.Flag.ALLOW_LISTROW_IMAGE_LARGE.check(context)) {

            val binding =
                ListrowTabarticleAdImageLargeBinding.inflate(inflater, parent, false)
            object :
                BindingViewHolder<TabArticleRowViewModel, ListrowTabarticleAdImageLargeBinding>(binding) {

                // Opens the feedback bottom sheet only when the context implements
                // ShowAdFeedbackEvent; with any other context the click does nothing. The data
                // always uses the OTHER link type and the medium image size, tagged with the row's
                // placement and view location.
                private fun onFeedbackClick(
                    context: Context,
                    ad: Ad.BranodexAd,
                    viewModel: TabArticleRowViewModel,
                    v: View
                ) {
                    (context as? ShowAdFeedbackEvent)?.showAdFeedbackBottomSheetDialog(
                        AdFeedbackData.create(
                            ad,
                            AdFeedbackClickLog.AdFeedbackLinkType.OTHER,
                            AdImageSize.medium,
                            viewModel.placement
                        ), viewModel.viewLocation
                    )
                }

                override fun bindViewModel(
                    binding: ListrowTabarticleAdImageLargeBinding,
                    viewModel: TabArticleRowViewModel,
                    position: Int
                ) {

                    // With no mediation result the method returns before touching the view, so the
                    // row keeps whatever visibility and height its previous binding left.
                    val superMediationAd = viewModel.superMediation ?: return

                    // A recycled holder may have been hidden below for a non-Branodex ad, so
                    // visibility is restored first.
                    binding.root.visibility = View.VISIBLE
                    // The height is restored as well as the visibility, because the collapse
                    // branch sets it to 0 and GONE alone would not undo that.
                    binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.viewmodel = viewModel

                    // Safe cast: other ad types leave branodexAd null, and the row collapses at the
                    // end.
                    val branodexAd = superMediationAd.ad as? Ad.BranodexAd

                    branodexAd?.let {

                        val title = branodexAd.ad.title
                        val prSponsorText = branodexAd.ad.prSponsorText
                        val prTypeText = branodexAd.ad.prTypeText

                        viewModel.run {
                            this.mIconVisibility.set(View.VISIBLE)
                            // getDimension returns pixels, so the ad font size is stored already
                            // scaled for the screen density.
                            this.mDescTextSize.set(context.resources.getDimension(R.dimen.ad_font_large))
                            this.mDescription.set(prTypeText)
                            // If mShowTitle is true, the feed name shows the sponsor text. If it
                            // is false or unset, it falls to else and shows the title again.
                            this.mFeedName.set(
                                when (this.mShowTitle.get()) {
                                    true -> prSponsorText
                                    else -> title
                                }
                            )

                            this.mTitle.set(title)
                            // Reuses the PR type text as the published-at line; in develop builds
                            // the placement text is appended, and otherwise "" leaves it
                            // unchanged.
                            this.mPublishedAt.set(
                                branodexAd.ad.prTypeText + when {
                                    Environment.isDevelop() -> this.getSuperMediationPlacementText()
                                    else -> ""
                                }
                            )


                            // The image view shows the placeholder colour until the image arrives;
                            // the value returned by apply is not used.
                            Picasso.get().apply {
                                this.load(Uri.parse(branodexAd.ad.smallImage))
                                    .placeholder(R.color.image_placeholder)
                                    .into(binding.cellIcon)
                            }


                            // The listener is set again on every bind, so it captures the ad and
                            // view model of the current row rather than of an earlier one.
                            binding.feedback.setOnClickListener { view ->
                                onFeedbackClick(context, branodexAd, this, view)
                            }

                            if (Environment.isDevelop()) {
                                // Set only in develop builds, as a fixed description that tests
                                // can look up.
                                binding.layout_2.contentDescription = "list_ad_cell"
                            }
                        }
                    }

                    // GONE plus zero height, so a non-Branodex ad takes no space in the list.
                    if (branodexAd == null) {
                        binding.root.visibility = View.GONE
                        binding.root.layoutParams.height = 0
                    }

                }

            }

        } else {

            // Standard-size variant, which matches the large one except for the develop-only
            // content description.
            val binding = ListrowTabarticleAdImageBinding.inflate(inflater, parent, false)

            object :
                BindingViewHolder<TabArticleRowViewModel, ListrowTabarticleAdImageBinding>(binding) {

                private fun onFeedbackClick(
                    context: Context,
                    ad: Ad.BranodexAd,
                    viewModel: TabArticleRowViewModel,
                    v: View
                ) {
                    (context as? ShowAdFeedbackEvent)?.showAdFeedbackBottomSheetDialog(
                        AdFeedbackData.create(
                            ad,
                            AdFeedbackClickLog.AdFeedbackLinkType.OTHER,
                            AdImageSize.medium,
                            viewModel.placement
                        ), viewModel.viewLocation
                    )
                }


                override fun bindViewModel(
                    binding: ListrowTabarticleAdImageBinding,
                    viewModel: TabArticleRowViewModel,
                    position: Int
                ) {

                    // Same early return as the large variant: a row without a mediation result is
                    // left as it was.
                    val superMediationAd = viewModel.superMediation ?: return
                    binding.root.visibility = View.VISIBLE
                    binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                    binding.viewmodel = viewModel

                    val branodexAd = superMediationAd.ad as? Ad.BranodexAd

                    branodexAd?.let {

                        val title = branodexAd.ad.title
                        val prSponsorText = branodexAd.ad.prSponsorText
                        val prTypeText = branodexAd.ad.prTypeText

                        viewModel.run {
                            this.mIconVisibility.set(View.VISIBLE)
                            this.mDescTextSize.set(context.resources.getDimension(R.dimen.ad_font_large))
                            this.mDescription.set(prTypeText)
                            this.mFeedName.set(
                                when (this.mShowTitle.get()) {
                                    true -> prSponsorText
                                    else -> title
                                }
                            )

                            this.mTitle.set(title)

                            // Published-at text is built as in the large variant, with the
                            // placement appended only in develop builds.
                            this.mPublishedAt.set(
                                branodexAd.ad.prTypeText + when {
                                    Environment.isDevelop() -> this.getSuperMediationPlacementText()
                                    else -> ""
                                }
                            )


                            Picasso.get().apply {
                                this.load(Uri.parse(branodexAd.ad.smallImage))
                                    .placeholder(R.color.image_placeholder)
                                    .into(binding.cellIcon)
                            }


                            // Rebound on each bind for the same reason as in the large variant.
                            binding.feedback.setOnClickListener { view ->
                                onFeedbackClick(context, branodexAd, this, view)
                            }
                        }
                    }

                    // Collapse rows whose ad is not a Branodex ad.
                    if (branodexAd == null) {
                        binding.root.visibility = View.GONE
                        binding.root.layoutParams.height = 0
                    }
                }

            }

        }

    }

}
