/*
 * Backs one tab's article list. loadArticlesList picks coordinates from a saved weather place, the
 * last device location or stored preferences, and fetchArticlesList passes them to the shared
 * prefetcher. A second subscription to that same fetch puts the nearest weather area's name on the
 * widget's first weather entry. loadArticles shows a setup prompt for area tabs that have no city,
 * and on the news flash tab it rewrites row times as relative times. The owner must call onDestroy
 * to release both kinds of subscription.
 */
package com.lanretix.android.newspass.viewmodel

import android.content.Context

import androidx.databinding.ObservableField

import com.lanretix.android.newspass.api.ArticleListPrefetcher
import com.lanretix.android.newspass.model.ArticlesList
import com.lanretix.android.newspass.model.Tab
import com.lanretix.android.newspass.util.AreaTabUtil
import com.lanretix.android.newspass.util.DateUtil
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.LocationUtil
import com.lanretix.android.newspass.util.WeatherPresetUtil
import com.lanretix.android.newspass.util.plusAssign

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import java.util.Date
import java.util.Locale

/**
 * When tab is null, tabId is null and the fetch uses tab id 0.
 */
class TabArticleListViewModel(context: Context?, private val tab: Tab? = null) :
    ArticleListViewModel(context, false) {

    companion object {
        /**
         * Only rows on the tab with this id get relative timestamps in loadArticles.
         */
        const val NEWS_FLASH_TAB_ID = 2001
    }

    val tabId: Int?
        get() = tab?.id

    var feedId: Int? = null
    /**
     * Holds the "choose a city" prompt while an area tab has no city; loadArticles sets it back to
     * null at the start of each load.
     */
    var tabUnset: ObservableField<TabUnsetViewModel> = ObservableField()

    var isLoadedNoticesList = false
    private var weatherPresetUtil: WeatherPresetUtil? = null
    private var weatherPreset: WeatherPresetUtil.WeatherPreset? = null
    /**
     * Collects the weather side subscriptions from fetchArticlesList until onDestroy; per RxJava,
     * anything added after dispose is disposed at once.
     */
    private var disposables = CompositeDisposable()
    /**
     * Replaced on every loadArticles so that only one relative-time listener stays live.
     */
    private var relativeTimeDisposable: Disposable? = null

    private fun fetchArticlesList(latitude: Double?, longitude: Double?): Observable<ArticlesList> {
        var coordinates: String? = null
        if (latitude != null && longitude != null) {
            // Locale.US keeps a dot as the decimal separator; for example, 35.68 and 139.76 give
            // "35.680000/139.760000".
            coordinates = String.format(Locale.US, "%f/%f", latitude, longitude)
        }
        val fetcher = ArticleListPrefetcher.instance
        val observable =
            fetcher.fetch(
                tab?.id ?: 0,
                nextPageToken ?: "",
                coordinates,
                Environment.PREF.CONVERSION_PARAM.getString(context),
                feedId
            )
        // This subscription is separate from whatever the caller does with the returned
        // observable, and only fills in weather data.
        disposables += observable
            .observeOn(Schedulers.io())
            .subscribe({ articlesList: ArticlesList ->
                WeatherPresetUtil.widget = articlesList.widget
                // The shared widget is assigned before this check, so it becomes null when the
                // response has none.
                val widget = articlesList.widget ?: return@subscribe
                val news = widget.weather?.get(0) ?: return@subscribe
                news.loadContent(context)
                // loadArticlesList already sets weatherPreset from the saved place, so this lookup
                // runs only when no place is saved.
                if (weatherPreset == null) {
                    weatherPresetUtil?.loadCSV(context)

                    weatherPreset = if (latitude != null && longitude != null) {
                        weatherPresetUtil?.getNearestArea(latitude, longitude)
                    } else {
                        weatherPresetUtil?.getNearestArea(
                            Environment.PREF.LATITUDE.getString(context)?.toDouble(),
                            Environment.PREF.LONGITUDE.getString(context)?.toDouble()
                        )
                    }
                }
                weatherPreset?.areaName?.let { areaName ->
                    news.placeName = areaName
                }
            }) { throwable: Throwable ->
                Timber.e(throwable, "TabArticleListViewModel.getListView")
            }
        return observable
    }

    /**
     * Returns false, and publishes the prompt, only for an area tab whose city is unset; any other
     * tab may load.
     */
    private fun checkAreaCity(): Boolean {
        val tabId = tabId
        return if (AreaTabUtil.isAreaTab(tabId) && AreaTabUtil.getCity(tabId) == null) {
            tabUnset.set(TabUnsetViewModel.create(context))
            false
        } else {
            true
        }
    }

    override fun getPosition(position: Int): Int {
        // For example, base position 5 becomes 4 on an area tab.
        return if (AreaTabUtil.isAreaTab(tabId)) {
            // area tabs shift positions by one
            super.getPosition(position) - 1
        } else {
            super.getPosition(position)
        }
    }

    override fun loadArticles(nextPageToken: String?) {
        tabUnset.set(null)
        // When the city is missing, no page is requested, but the relative-time listener below is
        // still installed.
        if (checkAreaCity()) {
            super.loadArticles(nextPageToken)
        }

        relativeTimeDisposable?.dispose()
        // Fires each time isListItemSet emits true on the news flash tab, and formats each row's
        // publish time against the current moment.
        relativeTimeDisposable = isListItemSet.filter {
            it && tabId == NEWS_FLASH_TAB_ID
        }.subscribe {
            // Update relative time for NewsFlash tab
            items.get()?.map { model ->
                model.article?.let { article ->
                    model.mPublishedAt.set(
                        DateUtil.formatRelative(
                            context,
                            article.published_at,
                            Date()
                        )
                    )
                    model.mIsRelativeTime = true
                }
            }
        }
    }

    override fun loadArticlesList(nextPageToken: String?): Observable<ArticlesList> {
        var lat: Double?
        var lng: Double?
        val locationUtil = context?.let { LocationUtil.sharedInstance(it) }

        weatherPresetUtil = WeatherPresetUtil.newInstance()
        weatherPresetUtil?.loadCSV(context)
        // Preloading weatherPreset here makes the fetch's weather subscription skip its
        // nearest-area search.
        weatherPreset = weatherPresetUtil?.getSettingPlace(context)
        val location = locationUtil?.lastLocation?.value
        val tmpPlace = weatherPresetUtil?.getSettingPlace(context)
        if (tmpPlace != null) {
            lat = tmpPlace.latitude
            lng = tmpPlace.longitude
        } else if (location != null) {
            lat = location.latitude
            lng = location.longitude
        } else if (Environment.PREF.LATITUDE.getString(context).isNotEmpty() && Environment.PREF.LONGITUDE.getString(context).isNotEmpty()) {
            lat = Environment.PREF.LATITUDE.getString(context).toDouble()
            lng = Environment.PREF.LONGITUDE.getString(context).toDouble()
        } else {
            lat = null
            lng = null
        }

        if (lat != null && lng != null) {
            // If either coordinate is negative, the nearest preset area's coordinates replace
            // both; if no area is found, the originals are kept.
            if (lat < 0 || lng < 0) {
                val place = weatherPresetUtil?.getNearestArea(lat, lng)
                if (place != null) {
                    lat = place.latitude
                    lng = place.longitude
                }
            }
        }

        return fetchArticlesList(lat, lng)
    }

    override fun onRefresh() {
        // The cache is cleared before the base refresh runs.
        ArticleListPrefetcher.instance.clearCache()
        super.onRefresh()
    }

    override fun displayAd(): Boolean {
        return true
    }

    override fun viewLocation(): String? {
        return tab?.location()
    }

    /**
     * Nothing ties this view model to a lifecycle, so the owner calls this to stop pending weather
     * updates and the relative-time listener.
     */
    fun onDestroy() {
        disposables.dispose()
        relativeTimeDisposable?.dispose()
    }
}
