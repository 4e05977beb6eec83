/*
 * A variant of the feed article fragment that builds a MediaArticlesPreviewListViewModel instead
 * and can hide ad rows. hideAd is the AdFeedbackEvent hook: it walks the view model's rows, takes
 * the ad from superMediation or else from the carousel item, and marks the row hidden when that
 * ad's bidId matches. Its factories write the same argument keys as the parent, so createViewModel
 * reads them the same way.
 */
package com.lanretix.android.newspass.fragment

import android.os.Build
import android.os.Bundle
import com.branodex.ads.sdk.android.Ad
import com.lanretix.android.newspass.model.Feed
import com.lanretix.android.newspass.viewmodel.MediaArticlesListViewModel
import com.lanretix.android.newspass.viewmodel.MediaArticlesPreviewListViewModel

class MediaArticlesPreviewFragment : MediaArticlesFragment(), AdFeedbackEvent {
    override fun hideAd(adId: String) {
        viewModel.items.get()?.forEach { row ->
            val ad = when {
                // superMediation is checked first, so a row carrying both uses only that ad.
                row.superMediation?.ad != null -> row.superMediation?.ad
                row.carouselAdRowItem != null -> row.carouselAdRowItem?.ad
                else -> null
            }
            // Only the four Branodex ad kinds carry a bidId to compare; any other ad, or a row
            // without an ad, never matches.
            when (ad) {
                is Ad.BranodexAd -> ad.ad.bidId == adId
                is Ad.BranodexHeaderAd -> ad.ad.bidId == adId
                is Ad.BranodexBannerAd -> ad.ad.bidId == adId
                is Ad.BranodexCarouselAd -> ad.ad.bidId == adId
                else -> false
            }.let {
                if (it) {
                    // Every matching row is hidden, not just the first, and this method never sets
                    // a row visible again.
                    row.isHide.set(true)
                }
            }
        }
    }

    override fun createViewModel(): MediaArticlesListViewModel {
        // Unlike the parent, an absent bundle yields 0 here instead of null; a bundle without the
        // key also yields 0.
        val feedID = if (arguments != null) {
            arguments?.getInt(ARG_FEED_ID, 0)
        } else {
            0
        }
        val feed = if (arguments != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(ARG_FEED, Feed::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable(ARG_FEED)
            }
        } else {
            null
        }
        val vm =
            if (feed != null) {
                MediaArticlesPreviewListViewModel(context, feed.id).apply {
                    mFeed.onNext(feed)
                }
            } else {
                MediaArticlesPreviewListViewModel(context, feedID)
            }
        return vm
    }

    companion object {
        @JvmStatic
        fun newInstance(feedID: Int?): MediaArticlesPreviewFragment {
            val fragment = MediaArticlesPreviewFragment()
            val args = Bundle()
            // The !! throws on a null id, so a null fails at creation rather than later in
            // createViewModel.
            args.putInt(MediaArticlesFragment.ARG_FEED_ID, feedID!!)
            fragment.arguments = args

            return fragment
        }

        @JvmStatic
        fun newInstance(feed: Feed): MediaArticlesPreviewFragment {
            val fragment = MediaArticlesPreviewFragment()
            val args = Bundle()
            args.putParcelable(MediaArticlesFragment.ARG_FEED, feed)
            fragment.arguments = args

            return fragment
        }
    }
}
