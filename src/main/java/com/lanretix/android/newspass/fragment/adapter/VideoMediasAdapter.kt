/*
 * Shows a horizontal row of circular feed icons, marking the selected feed with a larger icon, its
 * own background and an arrow. Each bind loads the item's image through Picasso into both a plain
 * and a selected icon view, sizes them, and switches which background shows from item.isSelected.
 * A tap checks the network first, then passes the feed to the action consumer and logs a click;
 * binds also log an impression when the visible tab id is 1050.
 */
package com.lanretix.android.newspass.fragment.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.fragment.viewholder.VideoMediaViewHolder
import com.lanretix.android.newspass.model.Feed
import com.lanretix.android.newspass.util.ListArticleAutoPlayVideoManager
import com.lanretix.android.newspass.util.NetworkUtil
import com.lanretix.android.newspass.util.UserActionOptions
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.view.CircleTransform
import com.squareup.picasso.Picasso

import io.reactivex.functions.Consumer

class VideoMediasAdapter(private val context: Context?, private val location: String?,
                         private val action: Consumer<Feed>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Replaced through setItemList, which also redraws; positions index straight into it.
   */
  var items: List<Feed> = emptyList()

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val itemView = holder.itemView
    val item = items[position]
    // The listener captures this bind's item and position, so the click log reports the position
    // at bind time.
    itemView.setOnClickListener { view -> handleItemClick(this, item, position, view) }
    // With no context only the click listener is set: nothing is loaded, sized or logged.
    context?.let {
      var iconSize = it.resources.getDimension(R.dimen.video_width).toInt()
      var selectedSize = it.resources.getDimension(R.dimen.video_selected_width).toInt()

      // The "ALL" entry shows the ic_menu drawable at its own dimensions instead of a feed image.
      if (item.title == "ALL") {
        iconSize = it.resources.getDimension(R.dimen.video_all_width).toInt()
        selectedSize = it.resources.getDimension(R.dimen.video_all_selected_width).toInt()
        Picasso.get().load(R.drawable.ic_menu).transform(CircleTransform()).into(itemView.findViewById<ImageView>(R.id.mediaIcon))
        Picasso.get().load(R.drawable.ic_menu).transform(CircleTransform()).into(itemView.findViewById<ImageView>(R.id.selectedMediaIcon))
      } else {
        // Both views get the same image; the background visibility below decides which one the
        // user sees.
        Picasso.get().load(Uri.parse(item.image_url)).transform(CircleTransform()).into(itemView.findViewById<ImageView>(R.id.mediaIcon))
        Picasso.get().load(Uri.parse(item.image_url)).transform(CircleTransform()).into(itemView.findViewById<ImageView>(R.id.selectedMediaIcon))
      }
      // Each icon is square, taking the same dimension for height and width.
      itemView.findViewById<ImageView>(R.id.mediaIcon)!!.layoutParams.height = iconSize
      itemView.findViewById<ImageView>(R.id.mediaIcon)!!.layoutParams.width = iconSize

      itemView.findViewById<ImageView>(R.id.selectedMediaIcon)!!.layoutParams.height = selectedSize
      itemView.findViewById<ImageView>(R.id.selectedMediaIcon)!!.layoutParams.width = selectedSize

      // Both branches set all three views, since a recycled view keeps whatever visibility its
      // last bind left.
      if (item.isSelected) {
        itemView.findViewById<FrameLayout>(R.id.selectedMediaIconBg)!!.visibility = View.VISIBLE
        itemView.findViewById<ImageView>(R.id.arrow)!!.visibility = View.VISIBLE
        itemView.findViewById<FrameLayout>(R.id.mediaIconBg)!!.visibility = View.GONE
      } else {
        itemView.findViewById<FrameLayout>(R.id.selectedMediaIconBg)!!.visibility = View.GONE
        itemView.findViewById<ImageView>(R.id.arrow)!!.visibility = View.GONE
        itemView.findViewById<FrameLayout>(R.id.mediaIconBg)!!.visibility = View.VISIBLE
      }
      // Sent on every bind, so rebinding the same item after scrolling logs it again.
      sendImpLog(item, position)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // Every row uses the same holder type; viewType is ignored.
    return VideoMediaViewHolder.couponBrandViewHolder(inflater, parent)
  }

  override fun getItemCount() = items.size

  /**
   * Offline, only a toast appears: no action runs and no click is logged. Online, the action runs
   * before the click log.
   */
  private fun handleItemClick(adapter: VideoMediasAdapter, item: Feed,
                              position: Int, video: View) {
    if (NetworkUtil.isOnline(adapter.context).not()) {
      Toast.makeText(adapter.context, adapter.context?.getString(R.string.network_error_message),Toast.LENGTH_SHORT).show()
      return
    } else {
      adapter.action.accept(item)
      adapter.sendClickLog(item, position)
    }
  }

  /**
   * Builds the same options as sendImpLog, with location, target, position, feed id and name, but
   * reports a click.
   */
  fun sendClickLog(feed: Feed, position: Int) {
    val optionsBuilder = UserActionOptions.Builder()
    optionsBuilder.addLocation(location)
        .addTarget("video_feed_icon")
        .addPosition(position)
        .addFeedId(feed.id)
        .addFeedName(feed.title)
    UserActionUtil.onMediaClick(optionsBuilder.build())
  }

  fun sendImpLog(feed: Feed, position: Int) {
    // Impressions are logged only while ListArticleAutoPlayVideoManager.visibleTabId is 1050, the
    // id TabsViewPagerAdapter treats as its video tab.
    if (ListArticleAutoPlayVideoManager.visibleTabId != 1050) { return }
    val optionsBuilder = UserActionOptions.Builder()
    optionsBuilder.addLocation(location)
        .addTarget("video_feed_icon")
        .addPosition(position)
        .addFeedId(feed.id)
        .addFeedName(feed.title)
    UserActionUtil.onMediaImpression(optionsBuilder.build())
  }

  /**
   * Replaces the list and redraws every row, which also resends each impression log.
   */
  fun setItemList(items: List<Feed>) {
    this.items = items
    notifyDataSetChanged()
  }
}
