/*
 * Shows a weather screen for one place. It binds a Widget that either arrives in the launching
 * intent or is fetched for the saved preset place, and a location lookup chooses the nearest area
 * when no preset exists. Binding fills in today's summary, a row of daily cells and a capped row
 * of hourly cells with dividers between them, and passes the hourly data to a graph. onStart makes
 * a fresh CompositeDisposable and subscribes to the view model's link and list streams. onStop
 * disposes them, sends a session-time log and blanks the optional embedded-video WebView.
 */
package com.lanretix.android.newspass.activity

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.adapter.WeatherNewsMenuListAdapter
import com.lanretix.android.newspass.activity.adapter.WeatherNewsPickupAdapter
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.databinding.ActivityWeatherNewsBinding
import com.lanretix.android.newspass.databinding.DailyWeatherCellBinding
import com.lanretix.android.newspass.databinding.HourlyWeatherCellBinding
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ImpressionLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.log.name.ViewLocation
import com.lanretix.android.newspass.model.DailyWeatherNews
import com.lanretix.android.newspass.model.HourlyWeatherNews
import com.lanretix.android.newspass.model.Widget
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.LocationUtil
import com.lanretix.android.newspass.util.NetworkUtil
import com.lanretix.android.newspass.util.URLRouter
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.util.WeatherPresetUtil
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.viewmodel.WeatherAdditionalContentsViewModel
import com.squareup.picasso.Picasso
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class WeatherNewsActivity : AppCompatActivity() {
    companion object {
        /**
         * Intent extra key for a Parcelable Widget read in onCreate; when the extra is present the
         * screen binds it at once and onResume skips the network fetch.
         */
        const val WIDGET = "widget"
        /**
         * Playlist id shared by the embed URL in loadVideo and by the video impression and start
         * logs, so all three refer to the same list.
         */
        private const val YOUTUBE_VIDEO_ID = "PLVpbvf6f1tabZMp2Vmyj944brQWKEA3vl"
    }

    /**
     * Assigned in onCreate by setContentView; any method that reads it earlier would throw.
     */
    private lateinit var binding: ActivityWeatherNewsBinding
    /**
     * Place whose latitude and longitude drive both fetches; null means not yet read, and the
     * settings action clears it so the next ensurePresetLoaded re-reads the saved place.
     */
    private var weatherPreset: WeatherPresetUtil.WeatherPreset? = null
    /**
     * Loaded once in onCreate and used only by locationLoadHandler to find the nearest area;
     * ensurePresetLoaded builds its own separate instance.
     */
    private var presetUtil: WeatherPresetUtil? = null
    /**
     * A non-null value tells onResume that data is already shown, so no fetch is made.
     */
    private var widget: Widget? = null
    private var locationUtil: LocationUtil? = null
    /**
     * Set in onStart and read by sendLog to compute the session length.
     */
    private var startTime = 0L
    private var webView: WebView? = null
    /**
     * Makes only the first touch-down during a visible period log a video start; onStop resets it.
     */
    private var videoStarted = false
    /**
     * A var because a disposed CompositeDisposable disposes anything added later, so onStart must
     * replace the one disposed in onStop.
     */
    private var disposables = CompositeDisposable()

    /**
     * Public observable flag, set to true in onCreate only when the video setting flag is on.
     */
    var showVideo = ObservableField(false)

    private val viewModel: WeatherAdditionalContentsViewModel by lazy {
        WeatherAdditionalContentsViewModel()
    }

    private val pickupAdapter by lazy {
        WeatherNewsPickupAdapter(this)
    }

    private val menuListAdapter by lazy {
        WeatherNewsMenuListAdapter(this)
    }

    /**
     * Must run after setContentView in onCreate so the lookups find the views; it attaches both
     * lazy adapters and routes container taps to the open methods.
     */
    private fun setupViews() {
        findViewById<RecyclerView>(R.id.pickup)!!.adapter = pickupAdapter
        findViewById<RecyclerView>(R.id.menuList)!!.adapter = menuListAdapter

        findViewById<FrameLayout>(R.id.tenMinutesWeatherContainer)!!.setOnClickListener {
            openTenMinutesWeather()
        }
        findViewById<FrameLayout>(R.id.tenDaysWeatherContainer)!!.setOnClickListener {
            openTenDaysWeather()
        }
    }

    /**
     * Builds the "lat/long" key with %f in Locale.US so the decimal separator is always a dot,
     * e.g. 35.68 and 139.76 give "35.680000/139.760000"; results come back through the streams
     * subscribed in observeViewModel.
     */
    private fun refreshAdditionalContents() {
        ensurePresetLoaded()
        val cityLatLong = String.format(
                Locale.US,
                "%f/%f",
                weatherPreset?.latitude,
                weatherPreset?.longitude)
        viewModel.loadAdditionalContents(cityLatLong)
    }

    /**
     * Stops when ensurePresetLoaded began a location lookup, since locationLoadHandler calls this
     * method again once a location arrives.
     */
    private fun loadWeather() {
        if (ensurePresetLoaded()) {
            return
        }

        val cityLatLong = String.format(
                Locale.US,
                "%f/%f",
                weatherPreset?.latitude,
                weatherPreset?.longitude)

        // weatherService emits the service and flatMap turns it into the getWidgets request; the
        // work runs on the IO scheduler and results reach the main thread, which the view binding
        // requires.
        val disposable = NewspassRestAdapter.weatherService
                .flatMap { service -> service.getWidgets(cityLatLong) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ newWidget ->
                    WeatherPresetUtil.widget = newWidget
                    Timber.d("weather loaded %s.", newWidget)
                    // Only a non-empty weather list replaces the widget and rebinds; otherwise the
                    // old display stays and the widget field is left untouched.
                    val spot = newWidget.weather

                    if (!spot.isNullOrEmpty()) {
                        widget = newWidget
                        // The first spot is the one shown; its place name is replaced by the
                        // preset's area name before binding.
                        val s = spot[0]
                        s.loadContent(this)

                        weatherPreset?.let { s.placeName = it.areaName }

                        bindWidget(widget)
                    }
                },
                        { e -> Timber.e(e, "weather fetch failed.") },
                        ::logLoadComplete)

        // Tracking the request in disposables ties it to the onStop disposal.
        disposables += disposable
    }

    /**
     * A zero id is what getIdentifier returns when no drawable has the given name, so a fixed
     * fallback icon is shown instead.
     */
    private fun setWeatherIcon(image: ImageView, resourceId: Int) {
        var resourceId = resourceId
        if (resourceId == 0) {
            resourceId = R.drawable.weather_icon_large_v4_0
        }
        image.setImageDrawable(resources.getDrawable(resourceId, null))
    }

    /**
     * Called from onStart after disposables is renewed; delivery is on the main thread because
     * every handler touches views, and empty or null lists are ignored so the adapters keep their
     * previous items.
     */
    private fun observeViewModel() {
        disposables += viewModel.tenMinutesWeatherUrl.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(updateTenMinutesVisibility::invoke)

        disposables += viewModel.tenDaysWeatherUrl.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(updateTenDaysVisibility::invoke)

        disposables += viewModel.pickupItemList.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { pickup ->
                    if (!pickup.isNullOrEmpty()) {
                        pickupAdapter.setItemList(pickup)
                    }
                }

        disposables += viewModel.menuItemList.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { menuList ->
                    if (!menuList.isNullOrEmpty()) {
                        menuListAdapter.setItemList(menuList)
                    }
                }
    }

    /**
     * Hides the container for a null or empty URL; otherwise it shows the container and logs an
     * impression for the URL plus the stored lat/lon query at placement 0, which matches click
     * position "0" in openTenMinutesWeather.
     */
    private val updateTenMinutesVisibility: (String?) -> Unit = {
        findViewById<FrameLayout>(R.id.tenMinutesWeatherContainer)!!.visibility = if (it.isNullOrEmpty())
            View.GONE
        else
            View.VISIBLE
        if (!it.isNullOrEmpty()) {
            val latitude = Environment.PREF.LATITUDE.getString(this)
            val longitude = Environment.PREF.LONGITUDE.getString(this)
            sendWeatherImpressionLog("weather_10min", "$it?lat=$latitude&lon=$longitude", 0)
        }
    }

    /**
     * Same as the ten-minute handler, but for the ten-day container, logged at placement 1 to
     * match click position "1".
     */
    private val updateTenDaysVisibility: (String?) -> Unit = {
        findViewById<FrameLayout>(R.id.tenDaysWeatherContainer)!!.visibility = if (it.isNullOrEmpty())
            View.GONE
        else
            View.VISIBLE
        if (!it.isNullOrEmpty()) {
            val latitude = Environment.PREF.LATITUDE.getString(this)
            val longitude = Environment.PREF.LONGITUDE.getString(this)
            sendWeatherImpressionLog("weather_10day", "$it?lat=$latitude&lon=$longitude", 1)
        }
    }

    /**
     * Returns false so the WebView still handles the touch itself; only the first ACTION_DOWN
     * since the last onStop logs a start.
     */
    private fun onVideoTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (!videoStarted) {
                UserActionUtil.onVideoStarted(ViewLocation.Weather.toString(), "weather", YOUTUBE_VIDEO_ID)
            }
            videoStarted = true
        }
        return false
    }

    /**
     * Routes the latest ten-day URL with lat/lon taken from preferences, e.g. a URL "U" with
     * stored 35.0 and 139.0 becomes "U?lat=35.0&lon=139.0", and then logs a click with that same
     * string at position "1".
     */
    private fun openTenDaysWeather() {
        val tenDaysWeatherUrl = viewModel.tenDaysWeatherUrl.value
        if (tenDaysWeatherUrl?.isEmpty() == true) {
            return
        }

        val url = viewModel.tenDaysWeatherUrl.value
        val latitude = Environment.PREF.LATITUDE.getString(this)
        val longitude = Environment.PREF.LONGITUDE.getString(this)
        URLRouter(Uri.parse("$url?lat=$latitude&lon=$longitude"), this).move()
        sendWeatherClickLog("weather_10day", "$url?lat=$latitude&lon=$longitude", "1")
    }

    /**
     * Same as openTenDaysWeather but for the ten-minute URL, logged at position "0".
     */
    private fun openTenMinutesWeather() {
        val tenMinutesWeatherUrl = viewModel.tenMinutesWeatherUrl.value
        if (tenMinutesWeatherUrl?.isEmpty() == true) {
            return
        }

        val url = viewModel.tenMinutesWeatherUrl.value
        val latitude = Environment.PREF.LATITUDE.getString(this)
        val longitude = Environment.PREF.LONGITUDE.getString(this)
        URLRouter(Uri.parse("$url?lat=$latitude&lon=$longitude"), this).move()
        sendWeatherClickLog("weather_10min", "$url?lat=$latitude&lon=$longitude", "0")
    }

    /**
     * Click logs carry the position as a String, while sendWeatherImpressionLog passes an Int
     * placement; both use the "weather_upper" location.
     */
    private fun sendWeatherClickLog(target: String, url: String, position: String) {
        val log = ClickLog("weather_click", "weather_upper").apply {
            addTarget(target)
            addUrl(url)
            addPosition(position)
        }
        NewspassLogger.sharedInstance().send(log)
    }

    private fun sendWeatherImpressionLog(target: String, url: String, position: Int) {
        val log = ImpressionLog("weather_impression", "weather_upper").apply {
            addTarget(target)
            addUrl(url)
            addPlacement(position)
        }
        NewspassLogger.sharedInstance().send(log)
    }

    /**
     * The date format "M/d(E)" with the Japanese locale turns a Wednesday, 5 March, into "3/5(水)".
     * The weather name is looked up as a string resource named "weather" plus the code, so a code
     * of 100 looks for "weather100", and an unknown name leaves the previous text in place.
     */
    private fun bindDailyWeather(todaysWeather: DailyWeatherNews) {
        val dateFormat = SimpleDateFormat("M/d(E)", Locale.JAPAN)
        val formattedDate = todaysWeather.date?.let { dateFormat.format(it) }
        binding.weatherDate.text = formattedDate
        binding.weatherHighTemperature.text = getString(R.string.degrees_celsius, todaysWeather.highTemperature?.toInt())
        binding.weatherLowTemperature.text = getString(R.string.degrees_celsius, todaysWeather.lowTemperature?.toInt())
        val stringIdName = "weather" + todaysWeather.weatherCode
        var stringId = resources.getIdentifier(stringIdName, "string", packageName)
        if (stringId != 0) {
            binding.weatherName.text = resources.getString(stringId)
        }
        binding.precipitationTextView.text = getString(R.string.percent, todaysWeather.changeOfPrecipitation)

        // Each of the three image names is resolved to a drawable id, and a failed lookup gives 0,
        // which setWeatherIcon replaces with the fallback.
        var imageName = todaysWeather.leftWeatherLargeImage
        var imageId = resources.getIdentifier(imageName, "drawable", applicationContext.packageName)
        setWeatherIcon(binding.weatherImageLeft, imageId)

        imageName = todaysWeather.middleWeatherLargeImage
        imageId = resources.getIdentifier(imageName, "drawable", applicationContext.packageName)
        setWeatherIcon(binding.weatherImageMiddle, imageId)

        imageName = todaysWeather.rightWeatherLargeImage
        imageId = resources.getIdentifier(imageName, "drawable", applicationContext.packageName)
        setWeatherIcon(binding.weatherImageRight, imageId)
    }

    /**
     * Does nothing offline or with the video flag off. Otherwise a one-shot global layout listener
     * sizes the WebView to the root width at 16:9, so a 1080-px root gives 1080*9/16 = 607 after
     * integer division. It then logs the impression.
     */
    private fun loadVideo() {
        val isOnline = NetworkUtil.isOnline(this)
        if (!isOnline || !Environment.Flag.SHOW_SETTING_VIDEO.check(this)) {
            return
        }

        webView?.loadUrl("https://www.youtube.com/embed/videoseries?&showinfo=0&list=$YOUTUBE_VIDEO_ID")

        val params = LinearLayout.LayoutParams(0, 0)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val width = binding.root.width
                params.width = width
                params.height = width * 9 / 16
                webView?.layoutParams = params

                UserActionUtil.onVideoImpression(ViewLocation.Weather.toString(), "weather", YOUTUBE_VIDEO_ID)
                // Removing the listener keeps the resize and impression log to one run per
                // loadVideo call instead of one per layout pass.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Renders only the first spot of the widget, and returns early when the widget or its weather
     * list is null.
     */
    private fun bindWidget(widget: Widget?) {
        if (null == widget || null == widget.weather) {
            return
        }

        val spot = widget.weather[0]

        binding.weatherPlaceName.text = spot.placeName
        binding.weatherSummary.text = widget.weatherMessage
        // The summary is hidden when the message is null, so an empty gap is not left.
        binding.weatherSummary.visibility =
                if (widget.weatherMessage != null) View.VISIBLE else View.GONE

        val todaysDailyWeather = spot.todaysDailyWeather
        if (todaysDailyWeather != null) {
            bindDailyWeather(todaysDailyWeather)
        }

        // The first and last daily dates form the range label; endDate is filled in by the loop
        // below.
        val startDate = spot.thisWeekWeather?.firstOrNull()?.date
        var endDate: Date? = null


        // Clearing first keeps a rebind, for example after a fresh fetch, from stacking duplicate
        // cells.
        binding.dailyWeatherView.removeAllViews()
        spot.thisWeekWeather?.forEachIndexed { i, dailyWeather ->
            val dailyWeatherCell = createDailyWeatherView(dailyWeather, i)
            binding.dailyWeatherView.addView(dailyWeatherCell)
            // The last cell records the end date and skips its divider, so n days give n cells and
            // n-1 dividers; this return acts as a continue.
            if (i == spot.thisWeekWeather.size - 1) {
                endDate = dailyWeather.date
                return@forEachIndexed
            }

            // add divider
            val divider = View(this)
            // Dividers are 2 px wide, fill the row height and are light grey.
            divider.layoutParams = ViewGroup.LayoutParams(2, ViewGroup.LayoutParams.MATCH_PARENT)
            divider.setBackgroundColor(Color.rgb(0xe5, 0xe5, 0xe5))
            binding.dailyWeatherView.addView(divider)
        }

        // The label reads "M/d 〜 M/d" with a wave dash, e.g. "3/5 〜 3/11"; it is set only when an
        // end date exists.
        val sdf = SimpleDateFormat("M/d", Locale.JAPAN)
        val startYearFormat = if (startDate == null) null else sdf.format(startDate)
        val endYearFormat = if (endDate == null) null else sdf.format(endDate!!)
        if (!endYearFormat.isNullOrEmpty()) {
            binding.dailyWeatherDate.text = "$startYearFormat \u301C $endYearFormat"
        }

        val todayWeather = spot.todayWeather
        // Hourly cells are capped at 18: 24 entries give 18 cells, 17 dividers and 18 graph
        // points, while 10 entries give all 10.
        var countHourlyWeather = todayWeather?.size ?: 0
        if (countHourlyWeather > 18) {
            countHourlyWeather = 18
        }

        binding.hourlyWeatherView.removeAllViews()

        spot.todayWeather?.let { hourlyList ->
            for ((index, hourlyWeather) in hourlyList.withIndex()) {
                val hourlyWeatherCell = createHourlyWeatherView(hourlyWeather, index)
                binding.hourlyWeatherView.addView(hourlyWeatherCell)

                // Breaking right after the capped count-th cell stops before its divider, so the
                // row never ends with a divider.
                if (index == countHourlyWeather - 1) {
                    break
                }

                // add divider
                val divider = View(this)
                divider.layoutParams = ViewGroup.LayoutParams(2, ViewGroup.LayoutParams.MATCH_PARENT)
                divider.setBackgroundColor(Color.rgb(0xe5, 0xe5, 0xe5))
                binding.hourlyWeatherView.addView(divider)
            }

            // The graph gets the same first countHourlyWeather entries as the cells, so the two
            // stay aligned.
            binding.weatherGraph.setHourlyWeatherNewsList(hourlyList.subList(0, countHourlyWeather))
        }
        // Redraws the graph even when there is no hourly list.
        binding.weatherGraph.invalidate()
    }

    /**
     * Returns true when no preset could be read, after starting a location lookup. The caller must
     * then stop, because locationLoadHandler calls loadWeather again once a location arrives.
     */
    private fun ensurePresetLoaded(): Boolean {
        // Re-reads the CSV and the saved place each time the preset is null, which includes after
        // the settings action cleared it.
        if (null == weatherPreset) {
            val util = WeatherPresetUtil.newInstance()
            util.loadCSV(this)
            weatherPreset = util.getSettingPlace(this)
        }

        if (null == weatherPreset) {
            // The fallback to location: the last known location is sent to locationLoadHandler,
            // and the subscription is tracked so onStop drops it.
            locationUtil = LocationUtil.sharedInstance(this)
            locationUtil?.connect(this)
            val disposable = locationUtil
                    ?.lastLocation
                    ?.subscribe(locationLoadHandler::invoke)
            if (disposable != null) {
                disposables += disposable
            }
            return true
        }

        return false
    }

    /**
     * Maps the location to the nearest preset area and calls loadWeather again; if no area is
     * found, or presetUtil is null, the preset stays null and loadWeather begins another lookup.
     */
    private val locationLoadHandler: (Location) -> Unit = {
        val util = presetUtil
        weatherPreset = util?.getNearestArea(it.latitude, it.longitude)
        loadWeather()
    }

    /**
     * Inflates a fresh cell each call. The local binding shadows the activity's binding field. The
     * precipitation title appears only in the first cell, and a null entry gets transparent images
     * through Picasso.
     */
    private fun createDailyWeatherView(dailyWeather: DailyWeatherNews?, index: Int): View {
        // レイアウトリソースからビューオブジェクトを生成します
        val inflater = LayoutInflater.from(this)
        val binding = DailyWeatherCellBinding.inflate(inflater)
        binding.weatherChangeOfPrecipitationTitle.visibility = if (index == 0) View.VISIBLE else View.GONE

        if (dailyWeather == null) {
            Picasso.get()
                    .load(android.R.color.transparent)
                    .noFade()
                    .noPlaceholder()
                    .into(binding.weatherImageLeft)
            Picasso.get()
                    .load(android.R.color.transparent)
                    .noFade()
                    .noPlaceholder()
                    .into(binding.weatherImageMiddle)
            Picasso.get()
                    .load(android.R.color.transparent)
                    .noFade()
                    .noPlaceholder()
                    .into(binding.weatherImageRight)
        } else {
            // Runs before the date, image names and colour bar are read for this cell.
            dailyWeather.setIconCode(this)

            val date = dailyWeather.date
            if (null != date) {
                val dateFormat = SimpleDateFormat("d", Locale.JAPAN)
                val dateText = dateFormat.format(date)
                binding.weatherDate.text = dateText
            }

            binding.weatherLowTemperature.text = getString(R.string.degrees_celsius, dailyWeather.lowTemperature?.toInt())
            binding.weatherHighTemperature.text = getString(R.string.degrees_celsius, dailyWeather.highTemperature?.toInt())
            binding.weatherChangeOfPrecipitation.text = getString(R.string.percent, dailyWeather.changeOfPrecipitation)

            val dayOfWeekFormat = SimpleDateFormat("E", Locale.JAPAN)
            val dayOfWeek = dailyWeather.date?.let { dayOfWeekFormat.format(it) } ?: ""
            binding.weatherWeekDate.text = dayOfWeek
            // Text that equals the Sunday string resource turns red, text equal to the Saturday
            // one turns blue, and any other day stays black.
            when (dayOfWeek) {
                getString(R.string.sunday) -> binding.weatherWeekDate.setTextColor(ContextCompat.getColor(applicationContext, R.color.weather_red))
                getString(R.string.saturday) -> binding.weatherWeekDate.setTextColor(ContextCompat.getColor(applicationContext, R.color.weather_blue))
                else -> binding.weatherWeekDate.setTextColor(Color.BLACK)
            }

            var imageName = dailyWeather.leftWeatherImage
            var imageId = resources.getIdentifier(imageName, "drawable", applicationContext.packageName)
            setWeatherIcon(binding.weatherImageLeft, imageId)

            imageName = dailyWeather.middleWeatherImage
            imageId = resources.getIdentifier(imageName, "drawable", applicationContext.packageName)
            setWeatherIcon(binding.weatherImageMiddle, imageId)

            imageName = dailyWeather.rightWeatherImage
            imageId = resources.getIdentifier(imageName, "drawable", applicationContext.packageName)
            setWeatherIcon(binding.weatherImageRight, imageId)

            // 縦棒の色を変更
            @ColorRes val colorRes = dailyWeather.colorForWeatherCode
            // colorForWeatherCode is a colour resource id, so it is resolved to an actual colour
            // before it is applied.
            binding.weatherColorBar.setBackgroundColor(ContextCompat.getColor(applicationContext, colorRes))
        }

        return binding.root
    }

    /**
     * Builds one hourly cell the same way as the daily cells: transparent images for a null entry,
     * otherwise time, temperature and three icons.
     */
    private fun createHourlyWeatherView(hourlyWeather: HourlyWeatherNews?, index: Int): View {
        // レイアウトリソースからビューオブジェクトを生成します
        val inflater = LayoutInflater.from(this)
        val binding = HourlyWeatherCellBinding.inflate(inflater)
        if (hourlyWeather == null) {
            Picasso.get()
                    .load(android.R.color.transparent)
                    .noFade()
                    .noPlaceholder()
                    .into(binding.weatherImageLeft)
            Picasso.get()
                    .load(android.R.color.transparent)
                    .noFade()
                    .noPlaceholder()
                    .into(binding.weatherImageMiddle)
            Picasso.get()
                    .load(android.R.color.transparent)
                    .noFade()
                    .noPlaceholder()
                    .into(binding.weatherImageRight)
        } else {
            hourlyWeather.setIconCode(this)
            // Shows the time on a 24-hour clock, e.g. 3 pm shows as "15:00".
            val dateFormat = SimpleDateFormat("HH:mm", Locale.JAPAN)
            val dateText = hourlyWeather.getDate()?.let { dateFormat.format(it) }
            binding.weatherTime.text = dateText
            binding.weatherTemperature.text = getString(R.string.degrees_celsius, hourlyWeather.temperature?.toInt())

            var imageName = hourlyWeather.leftWeatherImage()
            var imageId = resources.getIdentifier(imageName, "drawable", applicationContext.packageName)
            setWeatherIcon(binding.weatherImageLeft, imageId)

            imageName = hourlyWeather.middleWeatherImage()
            imageId = resources.getIdentifier(imageName, "drawable", applicationContext.packageName)
            setWeatherIcon(binding.weatherImageMiddle, imageId)

            imageName = hourlyWeather.rightWeatherImage()
            imageId = resources.getIdentifier(imageName, "drawable", applicationContext.packageName)
            setWeatherIcon(binding.weatherImageRight, imageId)
        }

        return binding.root
    }

    /**
     * Order matters here: the content view and binding come first, then the preset CSV, then the
     * intent widget, which is bound at once if present. WebView setup comes next, and setupViews
     * runs last because it needs the inflated views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_weather_news)
        binding.setActivity(this)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        presetUtil = WeatherPresetUtil.newInstance()
        presetUtil?.loadCSV(this)

        // From API 33 the typed getParcelableExtra overload is used; older releases use the
        // untyped one.
        widget = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(WIDGET, Widget::class.java)
        } else {
            intent.getParcelableExtra(WIDGET)
        }

        if (widget != null) {
            bindWidget(widget)
        }

        // Setup web view
        webView = binding.video.video
        if (Environment.Flag.SHOW_SETTING_VIDEO.check(this)) {
            showVideo.set(true)
            // The embed player needs JavaScript and DOM storage; wide viewport and overview mode
            // fit the page to the view, and caching is turned off.
            webView?.setOnTouchListener(::onVideoTouch)

            val settings = webView?.settings
            settings?.javaScriptEnabled = true
            settings?.domStorageEnabled = true
            settings?.loadWithOverviewMode = true
            settings?.useWideViewPort = true
            settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        }

        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_weather_news, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Clearing the widget and the preset makes onResume fetch again for whatever place is
        // chosen in the settings screen.
        if (id == R.id.action_settings) {
            widget = null
            weatherPreset = null
            val intent = Intent(this, WeatherSettingsActivity::class.java)
            startActivity(intent)
            return true
        }

        if (id == android.R.id.home) {
            // The action-bar up arrow acts the same as the back button.
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Pauses the WebView along with the activity so playback does not keep running in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    /**
     * Fetches only when no widget is bound, but always refreshes the additional contents, then
     * resumes the WebView.
     */
    override fun onResume() {
        super.onResume()
        if (widget == null) {
            loadWeather()
        }
        refreshAdditionalContents()
        webView?.onResume()
    }

    /**
     * A new CompositeDisposable must exist before observeViewModel adds to it, because onStop
     * disposed the last one.
     */
    override fun onStart() {
        super.onStart()
        disposables = CompositeDisposable()
        observeViewModel()
        recordStartTime()
        loadVideo()
    }

    /**
     * Drops every subscription, sends the session log and re-arms the video-start log. It then
     * loads a blank asset page so the embedded video stops, and unsubscribes the view model.
     */
    override fun onStop() {
        disposables.dispose()
        super.onStop()
        sendLog()
        videoStarted = false
        webView?.loadUrl("file:///android_asset/empty.html")

        viewModel.unsubscribe()
    }

    /**
     * A public method that takes a View, as click handlers wired from layouts do; it opens an
     * external web page through ACTION_VIEW.
     */
    fun onWeatherNewsClick(view: View) {

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://weathernews.jp/"))
        startActivity(intent)
    }

    private fun logLoadComplete() {
        Timber.d("complete load weather")
    }

    /**
     * Session time is in whole seconds: 95,400 ms since onStart is sent as 95.
     */
    fun sendLog() {
        val viewLog = ViewLog("weather", false).apply {
            addSessionTime((System.currentTimeMillis() - startTime).toInt() / 1000)
        }

        NewspassLogger.sharedInstance().send(viewLog)
    }

    /**
     * Called from onStart, so each return to the screen starts a new session timer.
     */
    private fun recordStartTime() {
        startTime = System.currentTimeMillis()
    }
}
