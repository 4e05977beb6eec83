/*
 * Shows a list of weather menu entries, each a title and an optional icon loaded with Picasso, and
 * opens an entry's URL through URLRouter when its row is tapped. setItemList replaces the whole
 * list and redraws it. onBindViewHolder fills a row, sends an impression log and attaches the
 * click listener. A tap routes the URL and then sends a click log. Both logs are tagged
 * "weather_lower" and carry the bound row position, which is also the index used to read the
 * entry's text from items.
 */
package com.lanretix.android.newspass.activity.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.viewholder.WeatherNewsMenuListViewHolder
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ImpressionLog
import com.lanretix.android.newspass.model.WeatherMenu
import com.lanretix.android.newspass.util.URLRouter
import com.squareup.picasso.Picasso

class WeatherNewsMenuListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by every bind and log call; assign it through setItemList so the view is
     * told to redraw.
     */
    var items: List<WeatherMenu> = listOf()

    /**
     * A null URL makes the tap do nothing, with neither navigation nor a click log; otherwise
     * navigation starts before the log is sent.
     */
    private fun handleClick(url: String?, adapter: WeatherNewsMenuListAdapter, position: Int, view: View) {
        url?.let {
            URLRouter(Uri.parse(it), adapter.context).move()
            adapter.logClick(url = it, position = position)
        }
    }

    private fun logClick(url: String, position: Int) {
        val log = ClickLog("weather_click", "weather_lower").apply {
            addTarget(items[position].text)
            addUrl(url)
            addPosition(position.toString())
        }

        NewspassLogger.sharedInstance().send(log)
    }

    /**
     * The position serves both as the index into items and as the placement value; a null title is
     * logged as an empty target.
     */
    private fun logImpression(url: String, position: Int) {
        val log = ImpressionLog("weather_impression", "weather_lower").apply {
            addTarget(items[position].text.orEmpty())
            addUrl(url)
            addPlacement(position)
        }

        NewspassLogger.sharedInstance().send(log)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemView: View = holder.itemView
        val newsMenu = items[position]
        itemView.findViewById<AppCompatTextView>(R.id.title)!!.text = newsMenu.text.orEmpty()
        // Views are recycled, so a row without a thumb must cancel any pending load and clear its
        // image; otherwise it could show, or later receive, the icon of the entry it held before.
        if (!newsMenu.thumb.isNullOrEmpty()) {
            Picasso.get().load(newsMenu.thumb).into(itemView.findViewById<ImageView>(R.id.menuIcon))
        } else {
            itemView.findViewById<ImageView>(R.id.menuIcon).let {
                Picasso.get().cancelRequest(it)
                it.setImageDrawable(null)
            }
        }
        // Sent on every bind, so a row scrolled back into view is logged again; a missing URL is
        // logged as empty text.
        logImpression(newsMenu.url.orEmpty(), position)
        bindClickListener(itemView, newsMenu.url, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        return WeatherNewsMenuListViewHolder.getViewHolder(
            layoutInflater, parent
        )
    }

    override fun getItemCount(): Int = items.size


    fun setItemList(items: List<WeatherMenu>) {
        this.items = items
        notifyDataSetChanged()
    }

    private fun bindClickListener(view: View, url: String?, position: Int) {
        view.setOnClickListener { v -> handleClick(url, this, position, v) }
    }
}
