/*
 * Shows a single overlay banner ad and chooses how to attach it by the ad's subtype.
 * setupOverlayAd is the entry point: it restores visibility, then hands off to one add method per
 * supported subtype, or hides the layout when none matches. Each add method first empties this
 * layout through clearChildViews, wires the ad's click to the caller's callback, reports an
 * impression and then adds the ad's view, so one ad is shown at a time.
 */
package com.lanretix.android.newspass.view.overlayAd

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.google.android.gms.ads.AdView
import com.branodex.ads.sdk.android.Ad
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ViewOverlayBannerBinding
import com.lanretix.android.newspass.model.OverlayAdData

class OverlayAdView : FrameLayout {
    /**
     * Detaches the incoming view from whatever parent holds it, which also removes that parent's
     * other children. It then destroys any Google AdView among this layout's children and removes
     * them all. If the incoming view already sits in this layout, the first step empties the
     * layout, so the method returns at the childCount check.
     */
    private fun clearChildViews(childView: View?) {
        (childView?.parent as? ViewGroup)?.removeAllViews()
        if (childCount <= 0) {
            return
        }
        for (index in 0..childCount - 1) {
            val child = getChildAt(index) ?: return
            if (child is AdView) {
                child.destroy()
            }
        }
        removeAllViews()
    }

    private fun addAdgenerationBanner(
        banner: Ad.AdgenerationBannerAd,
        onImpressionAd: (Ad) -> Unit,
        onClickAd: (Ad) -> Unit
    ) {
        clearChildViews(banner.adg)
        banner.onClick = { onClickAd(banner) }
        onImpressionAd(banner)
        // Only this ad type is sized to its content and centred in the overlay; the other add
        // methods set no layout params.
        val layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
            it.gravity = Gravity.CENTER
        }
        banner.adg.layoutParams = layoutParams
        addView(banner.adg)
    }

    private fun addFiveBanner(banner: Ad.FiveBannerAd, onImpressionAd: (Ad) -> Unit, onClickAd: (Ad) -> Unit) {
        clearChildViews(banner.five)
        banner.onClick = { onClickAd(banner) }
        onImpressionAd(banner)
        addView(banner.five)
    }

    private fun addGoogleBanner(
        banner: Ad.GoogleBannerAd,
        onImpressionAd: (Ad) -> Unit,
        onClickAd: (Ad) -> Unit
    ) {
        clearChildViews(banner.google)
        banner.onClick = { onClickAd(banner) }
        onImpressionAd(banner)
        addView(banner.google)
    }

    private fun addBranodexBanner(
        banner: Ad.BranodexBannerAd,
        onImpressionAd: (Ad) -> Unit,
        onClickAd: (Ad) -> Unit,
        onClickFeedback: () -> Unit
    ) {
        // Inflated without attaching (last argument false), so binding.root has no parent yet and
        // clearChildViews only empties this layout.
        val binding = DataBindingUtil.inflate<ViewOverlayBannerBinding>(
            LayoutInflater.from(context),
            R.layout.view_overlay_banner,
            this,
            false
        )
        clearChildViews(binding.root)
        binding.data = OverlayAdData(
            ObservableField<String>(banner.ad.title),
            ObservableField<String>(banner.ad.prTypeText),
            ObservableField<String>(banner.ad.prSponsorText),
            ObservableField<String>(banner.ad.bigImage)
        )
        // A tap reports the click first, then opens the ad's url in whichever activity handles
        // ACTION_VIEW for it.
        binding.root.setOnClickListener {
            onClickAd(banner)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(banner.ad.url))
            context.startActivity(intent)
        }
        binding.feedback.setOnClickListener {
            onClickFeedback()
        }
        onImpressionAd(banner)
        addView(binding.root)
    }

    fun setupOverlayAd(ad: Ad,
                       onImpressionAd: (Ad) -> Unit,
                       onClickAd: (Ad) -> Unit,
                       onClickFeedback: () -> Unit) {
        // Only the GONE left by an unsupported ad is undone; a hide by the user (INVISIBLE) stays.
        if (this.visibility == View.GONE) this.visibility = View.VISIBLE
        if (ad is Ad.BranodexBannerAd) {
            addBranodexBanner(ad, onImpressionAd, onClickAd, onClickFeedback)
        } else if (ad is Ad.GoogleBannerAd) {
            addGoogleBanner(ad, onImpressionAd, onClickAd)
        } else if (ad is Ad.AdgenerationBannerAd) {
            addAdgenerationBanner(ad, onImpressionAd, onClickAd)
        } else if (ad is Ad.FiveBannerAd) {
            addFiveBanner(ad, onImpressionAd, onClickAd)
        } else {
            // Any other ad type leaves the previous children in place but hides the whole overlay;
            // the next supported ad makes it visible again.
            this.visibility = View.GONE
        }
    }

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
     * built in code or inflated from XML.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )
}
