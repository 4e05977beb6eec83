/*
 * Builds the list row holder for a large native ad from the ADG network and fills the shared row
 * view model from that ad. bindViewModel collapses the row when the mediated ad is missing or has
 * no icon image. Otherwise it copies the call-to-action, title, sponsor and a label for the time
 * slot into the view model. For video-capable ads it creates one media view per distinct ad and
 * registers click reporting. It destroys that media view when the activity's destroy subject emits
 * true.
 */
package com.lanretix.android.newspass.view.viewholder

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.branodex.ads.sdk.android.Ad
import com.lanretix.android.newspass.databinding.ListrowTabarticleAdgBinding
import com.lanretix.android.newspass.util.AdImageSize
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.UserActionOptions
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel
import com.socdm.d.adgeneration.nativead.ADGMediaView
import com.socdm.d.adgeneration.nativead.ADGNativeAdOnClickListener
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable

object AdgLargeViewHolder {
    fun createAdgAdViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        onDestroyEvent: PublishSubject<Boolean>,
        activityDisposable: CompositeDisposable,
        context: Context
    ): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowTabarticleAdgBinding.inflate(inflater, parent, false)

        return object : BindingViewHolder<TabArticleRowViewModel, ListrowTabarticleAdgBinding>(binding) {
            override fun bindViewModel(binding: ListrowTabarticleAdgBinding, viewModel: TabArticleRowViewModel, position: Int) {
                // Null when the mediation slot is empty or holds any other ad type; both cases
                // take the first branch.
                val adg = (viewModel.superMediation?.ad as? Ad.AdgenerationLargeAd)?.adg

                if (adg == null) {
                    binding.root.visibility = View.GONE
                    // Holders are recycled, so the row's state is reset here; a height of 0 keeps
                    // the row from taking space in the list.
                    binding.root.layoutParams.height = 0
                } else if (adg.iconImage?.url.isNullOrEmpty()) {
                    // Only the height is set: visibility stays as the previous bind left it, and
                    // the view model is not filled.
                    binding.root.layoutParams.height = 0
                } else {
                    binding.root.visibility = View.VISIBLE
                    binding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    viewModel.canLoadMedia.set(adg.canLoadMedia())
                    viewModel.allowListrowImageLarge.set(true)

                    //set CTA Text
                    if (adg.ctatext != null)
                        viewModel.mCta.set(SpannableString(adg.ctatext!!.value))
                    else
                        viewModel.mCta.set(SpannableString("詳しくはこちら"))

                    binding.viewmodel = viewModel

                    //動画の初期化
                    // A media view attached for another ad is replaced; the same ad keeps its
                    // view, so a rebind does not restart its video.
                    if (adg.canLoadMedia() && binding.adgMediaView.tag !== adg) {
                        binding.adgMediaView.removeAllViews()
                        binding.adgMediaView.tag = adg
                        // Built with the context passed to the factory and stretched to fill the
                        // container in the following steps.
                        val mediaView = ADGMediaView(context)
                        mediaView.setAdgNativeAd(adg)
                        binding.adgMediaView.addView(mediaView, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                        mediaView.load()
                        // Clicks on the large ad container are reported with the row's location,
                        // its placement and the large image size label.
                        adg.setClickEvent(context, binding.largeAdg, object : ADGNativeAdOnClickListener() { //Click event handling.
                            override fun onClickAd() {
                                super.onClickAd()
                                val builder = UserActionOptions.Builder()
                                builder.addLocation(viewModel.viewLocation)
                                builder.addPosition(viewModel.placement)
                                UserActionUtil.onAdClick(adg, builder.build(), AdImageSize.large.toString())
                            }
                        })

                        //当該動画ロード済みviewふるメソッドにcallBack貼る
                        activityDisposable += onDestroyEvent.filter { it }.subscribe {
                            mediaView.destroy()
                        }

                    }


                    viewModel.mTitle.set(adg.title.text)

                    // && binds tighter than ||, so the feed name is empty when sponsored is
                    // missing, or when its value is null and its label is empty; otherwise it
                    // takes the value.
                    if (adg.sponsored == null || adg.sponsored.value == null && adg.sponsored.label.isEmpty()) {
                        viewModel.mFeedName.set("")
                    } else {
                        viewModel.mFeedName.set(adg.sponsored.value)
                    }

                    //既存のtimeTextに表示
                    viewModel.mPublishedAt.set("広告" + if (Environment.isDevelop()) "(adg large)($position)" else "")
                }
            }

            // True for every row of this type; click reporting goes through the ADG listener set
            // during binding.
            override fun willOverrideClickListener() = true
        }
    }
}
