/*
 * Lets the user choose the weather area, either from a list of preset areas or from the device's
 * current location. onCreate loads the presets from CSV into WeatherSettingsAdapter, adds a header
 * row for the current-location choice, and shows the saved area. Both a row tap and
 * onClickCurrentPlace store the choice in preferences and call loadWidgets, which fetches the
 * widget data and puts it in WeatherPresetUtil.widget. The ObservableFields are read by the
 * data-bound layouts through setActivity(this). Subscriptions live in disposables, which is
 * created in onStart and disposed in onStop.
 */
package com.lanretix.android.newspass.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.api.WeatherService
import com.lanretix.android.newspass.databinding.ActivityWeatherSettingsBinding
import com.lanretix.android.newspass.databinding.ListrowWeatherPlaceBinding
import com.lanretix.android.newspass.databinding.ListrowWeatherSettingsHeaderBinding
import com.lanretix.android.newspass.model.Widget
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.LocationUtil
import com.lanretix.android.newspass.util.WeatherPresetUtil
import com.lanretix.android.newspass.util.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.Locale

class WeatherSettingsActivity : AppCompatActivity(), OnItemClickListener {
    /**
     * True once a list row has been tapped whose preset is non-null; false if that row had no
     * item.
     */
    var hasSelectedArea = ObservableField(true)
    var weatherPlace = ObservableField("")
    /**
     * Shows the progress indicator while a location lookup or widget request is running.
     */
    var indicatorVisibility = ObservableField(false)
    private val adapter by lazy { WeatherSettingsAdapter(this@WeatherSettingsActivity, R.id.list) }
    private var selectedPlace: WeatherPresetUtil.WeatherPreset? = null
    private val weatherPresetUtil = WeatherPresetUtil.newInstance()
    /**
     * This is a var because onStart replaces it. A disposed CompositeDisposable would immediately
     * dispose anything added to it afterwards.
     */
    private var disposables = CompositeDisposable()
    private val locationUtil by lazy { LocationUtil(this) }

    fun onClickCurrentPlace(view: View) {
        indicatorVisibility.set(true)
        // If the permission is missing and the system says to show a rationale, a toast is shown
        // and nothing is requested.
        if (!locationUtil.isGPSPermitted(this) && (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
              || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION))
        ) {
            Toast.makeText(
              this,
              getString(R.string.area_tab_setting_not_permitted_location_info_message),
              Toast.LENGTH_SHORT
            ).show()
            indicatorVisibility.set(false)
            return
        }
        // Drops earlier subscriptions. A fresh BehaviorSubject is used so that a location emitted
        // before is not replayed to the new subscriber.
        disposables.clear()
        locationUtil.lastLocation = BehaviorSubject.create()
        locationUtil.requestPermission(this, true)
        // distinctUntilChanged makes connect run once per change to true, not on every repeated
        // emission.
        disposables += locationUtil.locationPermitted
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .distinctUntilChanged()
          .subscribe { aBoolean: Boolean ->
              if (aBoolean) {
                  locationUtil.connect(this)
              } else {
                  indicatorVisibility.set(false)
              }
          }
        disposables += locationUtil.lastLocation
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(
            { location: Location ->
                indicatorVisibility.set(false)
                // The widget request joins the same composite, so onStop or a later tap on current
                // location cancels it.
                disposables += loadWidgets(location.latitude, location.longitude)
                weatherPlace.set(getString(R.string.weather_use_current_location))
                // Clears the stored area name; onCreate then shows the current-location label,
                // since loadWidgets has already stored a latitude.
                Environment.PREF.WETHEAR_PLACE.setString(this, "")
            },
            {
                indicatorVisibility.set(false)
                Toast.makeText(this, R.string.network_error_message, Toast.LENGTH_SHORT)
                  .show()
            },
            { Timber.d("位置情報 completed") })
    }

    private fun loadWidgets(
      latitude: Double,
      longitude: Double
    ): Disposable {
        // Locale.US keeps a dot as the decimal separator. For example, 35.68 and 139.76 format to
        // "35.680000/139.760000".
        val location = String.format(Locale.US, "%f/%f", latitude, longitude)
        // The coordinates are stored before the request, so they persist even if the request
        // fails. onCreate uses a non-empty LATITUDE to show the current-location label.
        Environment.PREF.LATITUDE.setString(this@WeatherSettingsActivity, latitude.toString())
        Environment.PREF.LONGITUDE.setString(this@WeatherSettingsActivity, longitude.toString())

        return NewspassRestAdapter.weatherService
          .flatMap({ it: WeatherService ->
              it.getWidgets(
                location
              )
          })
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
            { widget: Widget ->
                weatherPresetUtil.loadCSV(this@WeatherSettingsActivity)
                // The CSV is reloaded on every response before the nearest preset area to the
                // requested coordinates is looked up.
                val nearestArea =
                    weatherPresetUtil.getNearestArea(
                      latitude,
                      longitude
                    )
                val weather = widget.weather
                // Only the first weather entry is loaded and named after the nearest area. The
                // whole widget is then shared through the static WeatherPresetUtil.widget.
                if (weather != null) {
                    weather.first().loadContent(this@WeatherSettingsActivity)
                    weather.first().placeName = nearestArea?.areaName
                    WeatherPresetUtil.widget = widget
                }
                indicatorVisibility.set(false)
            },
            {
                Toast.makeText(this, R.string.network_error_message, Toast.LENGTH_SHORT)
                  .show()
                indicatorVisibility.set(false)
            }
          )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setActivity lets the layout bind to this activity's fields and click handlers, such as
        // onClickCurrentPlace.
        val binding: ActivityWeatherSettingsBinding = DataBindingUtil.setContentView(this, R.layout.activity_weather_settings)
        binding.setActivity(this)
        val util = WeatherPresetUtil.newInstance()
        util.loadCSV(this)
        val place = util.getSettingPlace(this)
        selectedPlace = place
        // Label precedence: the saved preset's area name, then the current-location text if a
        // latitude is stored, otherwise the fixed unset text.
        weatherPlace.set(place?.areaName ?: if (Environment.PREF.LATITUDE.getString(this).isNotEmpty()) {
            getString(R.string.weather_use_current_location)
        } else {
            "未設定"
        })
        val presets = util.presets
        // If presets is null, the list shows only the header.
        presets?.let { adapter.addAll(it.toList()) }
        val headerBinding = ListrowWeatherSettingsHeaderBinding.inflate(layoutInflater)
        headerBinding.setActivity(this)
        // The header takes list position 0, so every adapter index is one less than the list
        // position.
        binding.list.addHeaderView(headerBinding.root)
        binding.list.adapter = adapter
        binding.list.onItemClickListener = this
        adapter.notifyDataSetChanged()
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.title = getString(R.string.weather_setting_title)
        }
    }

    override fun onItemClick(
      parent: AdapterView<*>,
      view: View,
      position: Int,
      id: Long
    ) {
        // position 0 is the header row
        if (position == 0) return
        indicatorVisibility.get()
        indicatorVisibility.set(true)
        // Maps the list position to the adapter index. For example, tapping position 3 selects
        // item 2.
        selectedPlace = adapter.getItem(position - 1)
        hasSelectedArea.set(selectedPlace != null)
        if (selectedPlace == null) return
        // Replaces the shared LocationUtil's subject so an earlier current-location result is not
        // replayed later.
        LocationUtil.sharedInstance(this).lastLocation = BehaviorSubject.create()

        val s = selectedPlace ?: return
        weatherPlace.set(s.areaName)
        // The area name is persisted before loading. The current-location path clears it again.
        Environment.PREF.WETHEAR_PLACE.setString(this, s.areaName)
        disposables += loadWidgets(
          s.latitude,
          s.longitude
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<String>,
      grantResults: IntArray
    ) {
        // The result is forwarded so LocationUtil can update locationPermitted, which the
        // subscription in onClickCurrentPlace observes.
        locationUtil.onRequestPermissionsResult(
          requestCode,
          permissions,
          grantResults
        )
        // An empty result array, or a first result that is not granted, stops the indicator. Only
        // the first permission is checked.
        if (grantResults.isEmpty() || grantResults.first() != PackageManager.PERMISSION_GRANTED) {
            indicatorVisibility.set(false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Needed because onStop disposed the previous composite.
        disposables = CompositeDisposable()
    }

    override fun onStop() {
        super.onStop()
        // Any pending location or widget request is cancelled here, so the indicator is reset too,
        // since no callback will hide it.
        disposables.dispose()
        indicatorVisibility.set(false)
    }

    inner class WeatherSettingsAdapter(
      context: Context,
      resource: Int
    ) : ArrayAdapter<WeatherPresetUtil.WeatherPreset>(context, resource) {

        override fun getView(
          position: Int,
          convertView: View?,
          parent: ViewGroup
        ): View {
            // Recycled rows keep their binding in the view tag. A row without a tag gets a new
            // inflated binding.
            val binding = if (convertView != null) {
                convertView.tag as ListrowWeatherPlaceBinding
                  ?: run {
                      ListrowWeatherPlaceBinding.inflate(layoutInflater, parent, false)
                        .also { it.root.tag = it }
                  }
            } else {
                ListrowWeatherPlaceBinding.inflate(layoutInflater, parent, false)
                  .also { it.root.tag = it }
            }
            val preset = getItem(position)
            // A null item at this position gives a null name to the binding.
            binding.setName(preset?.areaName)

            return binding.root
        }
    }
}
