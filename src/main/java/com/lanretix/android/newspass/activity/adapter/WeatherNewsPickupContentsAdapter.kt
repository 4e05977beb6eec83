/*
 * Shows the entries of one pickup group, each with a title, a description, a button label and an
 * optional thumbnail, and opens the entry's URL when its button area is tapped.
 * WeatherNewsPickupAdapter creates one instance for each bound group and fills it through
 * setItemList. Binding sends an impression log and a tap sends a click log. Both logs are tagged
 * "weather_middle", use the row position, and take the entry's button label as the target.
 */
package com.lanretix.android.newspass.activity.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.viewholder.WeatherNewsPickupContentsViewHolder
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ImpressionLog
import com.lanretix.android.newspass.model.PickupContents
import com.lanretix.android.newspass.util.URLRouter
import com.squareup.picasso.Picasso

class WeatherNewsPickupContentsAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<PickupContents> = listOf()

    /**
     * A null URL makes the tap do nothing and sends no click log; otherwise routing happens first,
     * then logging.
     */
    private fun handleClick(url: String?, adapter: WeatherNewsPickupContentsAdapter, position: Int, v: View) {
        url?.let {
            URLRouter(Uri.parse(it), adapter.context).move()
            adapter.logClick(it, position)
        }
    }

    /**
     * The position captured at bind time indexes items here to read the button label, so it must
     * still match the current list.
     */
    private fun logClick(url: String, position: Int) {

        val log = ClickLog("weather_click", "weather_middle").apply {
            addTarget(items[position].btn)
            addUrl(url)
            addPosition(position.toString())
        }

        NewspassLogger.sharedInstance().send(log)
    }

    /**
     * A null button label is logged as an empty target; the position doubles as the placement
     * value.
     */
    private fun logImpression(url: String, position: Int) {
        val log = ImpressionLog("weather_impression", "weather_middle").apply {
            addTarget(items[position].btn.orEmpty())
            addUrl(url)
            addPlacement(position)
        }

        NewspassLogger.sharedInstance().send(log)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView: View = holder.itemView
        val pickupContent = items[position]

        itemView.findViewById<AppCompatTextView>(R.id.title)!!.text = pickupContent.title.orEmpty()
        itemView.findViewById<AppCompatTextView>(R.id.description)!!.text = pickupContent.comment.orEmpty()
        itemView.findViewById<AppCompatTextView>(R.id.buttonLabel)!!.text = pickupContent.btn.orEmpty()

        // Cancelling and clearing on a missing thumb keeps a recycled row from showing, or later
        // receiving, the image of the entry it was bound to before.
        if (!pickupContent.thumb.isNullOrEmpty()) {
            Picasso.get().load(pickupContent.thumb).into(itemView.findViewById<ImageView>(R.id.thumbnail))
        } else {
            itemView.findViewById<ImageView>(R.id.thumbnail).let {
                Picasso.get().cancelRequest(it)
                it.setImageDrawable(null)
            }
        }

        // Sent on every bind, so rebinding or scrolling back logs the same entry again; a missing
        // URL is logged as empty text.
        logImpression(url = pickupContent.url.orEmpty(), position = position)

        bindClickListener(itemView, pickupContent.url, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        return WeatherNewsPickupContentsViewHolder.getViewHolder(
            layoutInflater, parent
        )
    }

    override fun getItemCount(): Int = items.size

    fun setItemList(items: List<PickupContents>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Only the button container reacts to taps, not the whole row; the URL and position are fixed
     * when the row is bound.
     */
    private fun bindClickListener(view: View, url: String?, position: Int) {
        view.findViewById<FrameLayout>(R.id.buttonContainer)!!.setOnClickListener { v ->
            handleClick(url, this, position, v)
        }
    }
}
