/*
 * Builds the view holder for the widget row that shows weather, pollen, video, coupon, virus and
 * omikuji shortcuts. On each bind it first takes the widget data from the shared
 * WeatherPresetUtil.widget when that is present. It then wires click listeners that send a click
 * log before navigating, either through URLRouter with in-app URIs or by starting activities
 * directly. The weather place name is resolved lazily and cached on the weather object. Several
 * early returns mean the later sections are only bound when the earlier data exists.
 */
package com.lanretix.android.newspass.view.viewholder

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.WeatherNewsActivity
import com.lanretix.android.newspass.activity.WeatherSettingsActivity
import com.lanretix.android.newspass.activity.WebviewActivity
import com.lanretix.android.newspass.databinding.ListrowWidgetBinding
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.model.Omikuji
import com.lanretix.android.newspass.util.AreaTabUtil
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.PointRewardManager
import com.lanretix.android.newspass.util.URLRouter
import com.lanretix.android.newspass.util.WeatherPresetUtil
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object WidgetViewHolder {

    /**
     * The context from the parent is captured by the holder and reused by every bind and click
     * listener.
     */
    private fun inflateWidgetViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<TabArticleRowViewModel, ListrowWidgetBinding> {
        val context = parent.context
        val binding = ListrowWidgetBinding.inflate(inflater, parent, false)

        return object: BindingViewHolder<TabArticleRowViewModel, ListrowWidgetBinding>(binding) {
            override fun bindViewModel(binding: ListrowWidgetBinding, viewModel: TabArticleRowViewModel, position: Int) {
                binding.viewmodel = viewModel
                val weatherPresetUtils = WeatherPresetUtil.newInstance()
                val place = weatherPresetUtils.getSettingPlace(context)
                if (place == null && Environment.PREF.LATITUDE.getString(context).isEmpty()) {
                    binding.tenki.setOnClickListener {
                        logClickWithCity("location_setting", viewModel)
                        context?.startActivity(Intent(context, WeatherSettingsActivity::class.java))
                    }
                }
                // The shared widget takes precedence over the view model's copy and is assigned
                // only when it differs.
                WeatherPresetUtil.widget?.let {
                    if (it != viewModel.widget){
                        viewModel.widget = WeatherPresetUtil.widget
                    }
                }
                val widget = viewModel.widget
                // Without widget data, none of the listeners below are attached and the video icon
                // is not updated on this bind.
                if (widget == null) {
                    return
                }
                binding.omikuji.setOnClickListener {
                    // Today's date is formatted as yyyy-MM-dd so a plain string comparison with
                    // the stored date detects a new day.
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).format(Date())
                    val pref = Environment.PREF.LAST_OMIKUJI_CHECKED_DATE
                    val lastOmikujiDate = pref.getString(context)
                    // This runs at most once per calendar day: it stores today's date and switches
                    // the icon name to the CHECKED variant built from the enum's lowercased
                    // string.
                    if ((lastOmikujiDate?.isEmpty() == true) || (lastOmikujiDate != date)) {
                        pref.setString(context, date)
                        viewModel.omikujiIcon.set("widget_img_omikuji_${Omikuji.Status.CHECKED.toString().lowercase()}")
                    }
                    // When there is no omikuji data, the date is still recorded but nothing is
                    // logged and no navigation happens.
                    val omikuji = widget.omikuji ?: return@setOnClickListener
                    logClickWithUrl("omikuji", viewModel, omikuji.contentUrl)
                    val uri = Uri.parse(omikuji.contentUrl)
                    URLRouter(uri, context).apply {
                        setSourceLocation(viewModel.viewLocation)
                        move()
                    }
                }
                binding.movie.setOnClickListener {
                    logClickWithCity("video", viewModel)
                    val uri = Uri.parse("newspass://tab/1050?from=widget")
                    URLRouter(uri, context).move()
                }

                // The video icon depends only on PointRewardManager, not on the widget data.
                if (PointRewardManager.shouldRemoveCouponDots()) {
                    viewModel.videoIcon.set(R.drawable.widget_img_movie)
                } else {
                    viewModel.videoIcon.set(R.drawable.widget_img_movie_unchecked)
                }

                binding.coupon.setOnClickListener {
                    logClickWithCity("coupon", viewModel)
                    val uri = Uri.parse("newspass://tab/9001?from=widget")
                    URLRouter(uri, context).move()
                }
                // The virus shortcut is visible only when the data is present and enabled;
                // otherwise it is hidden, and no new listener is set.
                widget.virus?.let{
                    if (it.enabled){
                        binding.virus.setOnClickListener {
                            logClickWithCity("covid_19", viewModel)
                            val uri = Uri.parse("newspass://tab/312?from=widget")
                            URLRouter(uri, context).move()
                        }
                        binding.virus.visibility = View.VISIBLE
                    } else {
                        binding.virus.visibility = View.GONE
                    }
                }?: run {
                    binding.virus.visibility = View.GONE
                }

                if (Environment.isDevelop()) {
                    binding.tenki.contentDescription = "widget_weather"
                    binding.kafun.contentDescription = "widget_pollen"
                    binding.movie.contentDescription = "widget_video"
                    binding.virus.contentDescription = "widget_virus"
                    binding.coupon.contentDescription = "widget_coupon"
                    binding.omikuji.contentDescription = "widget_omikuji"
                }
                // The with block lets pollen below resolve against the widget.
                with(widget){
                    val weather = widget.weather
                    // This returns from bindViewModel itself, so with no weather entries the
                    // pollen section keeps whatever state the view had before.
                    if (weather.isNullOrEmpty()) return
                    with(weather.first()){
                        // The place name is resolved only once; after it is set on the weather
                        // object, later binds skip the CSV load and the lookup.
                        if (this.placeName == null) {
                            WeatherPresetUtil.newInstance().loadCSV(context)
                            this.loadContent(context)
                            try {
                                this.placeName = weatherPresetUtils.
                                    getNearestArea(
                                        Environment.PREF.LATITUDE.getString(context).toDouble(),
                                        Environment.PREF.LONGITUDE.getString(context).toDouble()
                                    )?.areaName
                            } catch (exception: NumberFormatException) {
                                this.placeName = this.observation?.lname ?:""
                            }
                        }
                        binding.weather = this
                        binding.tenki.setOnClickListener {
                            logClickWithCity("weather", viewModel)
                            val intent = Intent(context, WeatherNewsActivity::class.java)
                            intent.putExtra("widget", widget)
                            context?.startActivity(intent)
                        }
                    }
                    pollen?.let{ pollen ->
                        context?.let { context ->
                            binding.kafunImg.setImageDrawable(ContextCompat.getDrawable(context, context.resources.getIdentifier(pollen.getPollenImage(), "drawable", context.packageName)))
                            binding.kafun.setOnClickListener{
                                logClickWithCity("pollen", viewModel)
                                WebviewActivity.launch(context, pollen.contentUrl, "",1)
                            }
                            binding.kafun.visibility = View.VISIBLE
                        } ?: run {
                            binding.kafun.visibility = View.GONE
                        }
                    }?: run {
                        binding.kafun.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Sends a click log tagged with the view location, the clicked target and the destination URL.
     */
    private fun logClickWithUrl(target: String, viewModel: TabArticleRowViewModel, url: String) {
        val clickLog = ClickLog(viewModel.viewLocation)
        clickLog.addTarget(target)
        clickLog.addUrl(url)
        NewspassLogger.sharedInstance().send(clickLog)
    }

    private fun logClickWithCity(target: String, viewModel: TabArticleRowViewModel) {
        val clickLog = ClickLog(viewModel.viewLocation)
        clickLog.addTarget(target)
        // The city always comes from the ID_1 area tab, whichever element was tapped; a null city
        // passes null as the city id.
        val citi = AreaTabUtil.getCity(AreaTabUtil.AREA_TAB_ID.ID_1.tabId)
        clickLog.addCityId(citi?.id)
        NewspassLogger.sharedInstance().send(clickLog)
    }

    /**
     * Public entry point; it only delegates to the private builder.
     */
    fun create(inflater: LayoutInflater, parent: ViewGroup):BindingViewHolder<TabArticleRowViewModel, *> {
        return inflateWidgetViewHolder(inflater, parent)
    }
}
