/*
 * Builds the list row that shows a carousel ad: title, sponsor line, an optional call-to-action
 * button, a horizontal nested list of cards and a feedback button. newHolder returns an anonymous
 * binding holder. Its bindViewModel fills the binding and gives the nested RecyclerView a new
 * adapter on every bind, while the spacing, snapping and impression listener are attached only
 * once per holder. Card impressions and CTA taps go out through CarouselAdRowEventListener.
 * Feedback taps go to the parent's Context when it implements ShowAdFeedbackEvent.
 */
package com.lanretix.android.newspass.view.viewholder

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.branodex.ads.sdk.android.Ad
import com.lanretix.android.newspass.activity.ShowAdFeedbackEvent
import com.lanretix.android.newspass.databinding.ListrowBranodexCarouselAdBinding
import com.lanretix.android.newspass.log.event.AdFeedbackClickLog
import com.lanretix.android.newspass.model.AdFeedbackData
import com.lanretix.android.newspass.model.CarouselAdContentRowItem
import com.lanretix.android.newspass.util.AdImageSize
import com.lanretix.android.newspass.util.ViewUtils
import com.lanretix.android.newspass.view.HasNestedRecyclerView
import com.lanretix.android.newspass.view.adapter.BranodexCarouselAdAdapter
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel

object ListrowBranodexCarouselAdViewHolder {
  fun newHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    carouselAdRowEventListener: CarouselAdRowEventListener,
  ): BindingViewHolder<TabArticleRowViewModel, *> {
    val context = parent.context
    val binding = ListrowBranodexCarouselAdBinding.inflate(inflater, parent, false)
    return object : BindingViewHolder<TabArticleRowViewModel, ListrowBranodexCarouselAdBinding>(binding), HasNestedRecyclerView {
      // Returns whatever layout manager the carousel view currently holds, which may be null.
      override val layoutManager: RecyclerView.LayoutManager?
        get() = mBinding.carousel.layoutManager

      // Stays true for the holder's lifetime once setupCarousel has run, so recycling the holder
      // does not repeat the setup.
      private var carouselSetUp = false

      override fun bindViewModel(
        binding: ListrowBranodexCarouselAdBinding, viewModel: TabArticleRowViewModel, position: Int,
      ) {
        // Rows without a carousel item return before any view is touched, so they keep whatever
        // the previous bind left.
        val ad = viewModel.carouselAdRowItem?.ad ?: return
        binding.root.visibility = View.VISIBLE
        val adContent = ad.ad

        binding.adTitle = adContent.title
        binding.adSponsor = "${adContent.prTypeText}・${adContent.prSponsorText}"

        binding.ctaButton.setOnClickListener { onCtaClick(carouselAdRowEventListener, viewModel, it) }
        val ctaText = adContent.ctaText
        // A null or blank CTA text hides the button, but the click listener set above stays
        // attached.
        if (ctaText.isNullOrBlank()) {
          binding.ctaButton.visibility = View.GONE
        } else {
          binding.cta = ctaText
          binding.ctaButton.visibility = View.VISIBLE
        }

        // Keeps the first card's text unless a strictly longer one appears, so ties go to the
        // earlier card; for text lengths 5, 9, 9 the second card wins. first() throws on an empty
        // carousels list, so at least one card is required.
        val longestCarouselCardContent = adContent.carousels.fold(
          adContent.carousels.first().text,
        ) { acc, cur ->
          if (cur.text.length > acc.length) {
            cur.text
          } else {
            acc
          }
        }

        // Each card's id is its hashCode widened to Long. Every item carries the same longest text
        // and the outer row's position.
        val items = adContent.carousels.mapIndexed { index, carouselData ->
          CarouselAdContentRowItem(
            carouselData.hashCode().toLong(),
            ad,
            index,
            viewModel.superMediationPlacement,
            adContent.url,
            position,
            longestCarouselCardContent,
          )
        }

        // setupCarousel appends decorations and listeners, so running it on every bind would stack
        // them; for example, two MarginItemDecorations would double the gaps.
        if (!carouselSetUp) {
          setupCarousel()
          carouselSetUp = true
        }

        with(binding.carousel) {
          // A fresh adapter replaces the previous one on each bind, and it receives the same
          // listener for card events.
          val adapter = BranodexCarouselAdAdapter(carouselAdRowEventListener)
          setAdapter(adapter)
          adapter.setItems(items)
        }
        binding.feedback.setOnClickListener { onFeedbackClick(context, ad, viewModel, it) }

        binding.viewmodel = viewModel
      }

      private fun setupCarousel() {
        with(mBinding.carousel) {
          setHasFixedSize(true)
          addItemDecoration(MarginItemDecoration())
          CarouselSnapHelper().attachToRecyclerView(this)
          // Fires on every attach, so a card that scrolls out and back in reports another
          // impression.
          addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
              val holder = findContainingViewHolder(view)
              val position = holder?.adapterPosition
              if (position != null) {
                // The cast relies on bindViewModel having already set a BranodexCarouselAdAdapter.
                val adapter = adapter as BranodexCarouselAdAdapter
                adapter.getItem(position)?.let {
                  carouselAdRowEventListener.onCarouselItemImpression(it)
                }
              }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
              // do nothing
            }
          })
        }
      }

      private fun onCtaClick(
        carouselAdRowEventListener: CarouselAdRowEventListener,
        viewModel: TabArticleRowViewModel,
        view: View,
      ) {
        carouselAdRowEventListener.onCarouselCtaClick(viewModel)
      }

      // The context is the parent's, captured in newHolder. If it does not implement
      // ShowAdFeedbackEvent, the safe cast yields null and the tap does nothing.
      private fun onFeedbackClick(
        context: Context,
        carouselAd: Ad.BranodexCarouselAd,
        viewModel: TabArticleRowViewModel,
        view: View,
      ) {
        (context as? ShowAdFeedbackEvent?)
          ?.showAdFeedbackBottomSheetDialog(
            AdFeedbackData.create(
              carouselAd,
              AdFeedbackClickLog.AdFeedbackLinkType.CAROUSEL,
              AdImageSize.medium,
              viewModel.placement,
            ),
            viewModel.viewLocation,
          )
      }
    }
  }

  /**
   * Implemented by the screen hosting the row. It receives per-card impressions, the card events
   * the adapter reports, and CTA taps for the whole row.
   */
  interface CarouselAdRowEventListener {
    fun onCarouselItemImpression(item: CarouselAdContentRowItem)
    fun onCarouselItemClick(item: CarouselAdContentRowItem)
    fun onCarouselCtaClick(item: TabArticleRowViewModel)
  }

  /**
   * Divider (just used for spacing between items)
   */
  private class MarginItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
      super.getItemOffsets(outRect, view, parent, state)
      // With a single card, position 0 matches first, so that card gets 8dp left and 4dp right. A
      // position matching neither end takes the else branch.
      when (parent.getChildAdapterPosition(view)) {
        0 -> {
          outRect.left = ViewUtils.dp2px(view.context, 8f).toInt()
          outRect.right = ViewUtils.dp2px(view.context, 4f).toInt()
        }
        (state.itemCount - 1) -> {
          outRect.left = ViewUtils.dp2px(view.context, 4f).toInt()
          outRect.right = ViewUtils.dp2px(view.context, 8f).toInt()
        }
        else -> {
          outRect.left = ViewUtils.dp2px(view.context, 4f).toInt()
          outRect.right = ViewUtils.dp2px(view.context, 4f).toInt()
        }
      }
      outRect.top = ViewUtils.dp2px(view.context, 2f).toInt()
      outRect.bottom = ViewUtils.dp2px(view.context, 2f).toInt()
    }
  }

  /**
   * Adjusts [LinearSnapHelper] not to snap while the first or the last
   * item of the carousel is completely visible.
   * Other layout managers keep the default behavior.
   */
  private class CarouselSnapHelper : LinearSnapHelper() {
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
      // Layout managers that are not LinearLayoutManager use the default snap logic unchanged.
      val manager = layoutManager as? LinearLayoutManager ?: return super.findSnapView(layoutManager)
      // Returning null from findSnapView tells the helper there is nothing to snap to, so the
      // carousel stays where it stopped.
      return if (canSnap(manager)) {
        layoutManager
      } else {
        null
      }?.let {
        super.findSnapView(it)
      }
    }

    /**
     * Snapping is allowed only when neither the first nor the last card is fully visible. With 5
     * cards and card 4 fully visible, 4 == 5 - 1, so no snap happens. When no card is fully
     * visible, both calls return -1 and snapping stays allowed.
     */
    private fun canSnap(manager: LinearLayoutManager): Boolean =
      manager.findFirstCompletelyVisibleItemPosition() != 0
        && manager.findLastCompletelyVisibleItemPosition() != manager.itemCount - 1
  }
}
