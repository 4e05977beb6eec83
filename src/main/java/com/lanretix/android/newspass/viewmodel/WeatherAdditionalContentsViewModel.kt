/*
 * Loads the extra weather content for a location and exposes it as four BehaviorSubjects. These
 * start with an empty string or an empty list, so a new subscriber gets a value at once.
 * loadAdditionalContents flatMaps the weatherService stream into a WeatherFetcher request. The
 * request runs on the io scheduler, and its result is delivered on the main thread, where each
 * field is pushed into its subject. Errors go to WeatherErrorLogger. unsubscribe disposes the
 * CompositeDisposable. RxJava then disposes any subscription added to it later at once, so a load
 * after unsubscribe delivers nothing.
 */
package com.lanretix.android.newspass.viewmodel

import android.net.Uri

import androidx.lifecycle.ViewModel

import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.log.LogService
import com.lanretix.android.newspass.model.WeatherMenu
import com.lanretix.android.newspass.model.WeatherPickup
import com.lanretix.android.newspass.util.plusAssign

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class WeatherAdditionalContentsViewModel: ViewModel() {
    private val disposables = CompositeDisposable()
    /**
     * An empty string stands for "no URL yet" until a response arrives.
     */
    private val tenMinutesWeatherUrlSubject = BehaviorSubject.createDefault("")
    private val tenDaysWeatherUrlSubject = BehaviorSubject.createDefault("")
    private val pickupItemListSubject = BehaviorSubject.createDefault<List<WeatherPickup>>(listOf())
    private val menuItemListSubject = BehaviorSubject.createDefault<List<WeatherMenu>>(listOf())

    val tenMinutesWeatherUrl: BehaviorSubject<String> get() {
        return tenMinutesWeatherUrlSubject
    }

    val tenDaysWeatherUrl: BehaviorSubject<String> get() {
        return tenDaysWeatherUrlSubject
    }

    val pickupItemList: BehaviorSubject<List<WeatherPickup>> get() {
        return pickupItemListSubject
    }

    val menuItemList: BehaviorSubject<List<WeatherMenu>> get() {
        return menuItemListSubject
    }

    /**
     * Each call adds another subscription and does not cancel earlier ones.
     */
    fun loadAdditionalContents(location: String) {
        disposables += NewspassRestAdapter.weatherService
            .flatMap(WeatherFetcher(location))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer { weather ->
                if (weather?.additionalContents == null) {
                    // A null weather or a null additionalContents leaves all four subjects at
                    // their last values.
                    return@Consumer
                }
                // Missing nested entries become an empty string or an empty list, so a response
                // always replaces earlier values rather than keeping stale ones.
                tenMinutesWeatherUrlSubject.onNext(weather.additionalContents!!.tenMinutes?.url ?: "")
                tenDaysWeatherUrlSubject.onNext(weather.additionalContents!!.tenDays?.url ?: "")
                pickupItemListSubject.onNext(weather.additionalContents!!.pickup ?: listOf())
                menuItemListSubject.onNext(weather.additionalContents!!.menu ?: listOf())
            }, WeatherErrorLogger())
    }

    fun unsubscribe() {
        disposables.dispose()
    }

    /**
     * Parses the URL string into a Uri and passes it to LogService.
     */
    fun sendLog(url: String) {
        LogService.sendLog(Uri.parse(url))
    }
}
