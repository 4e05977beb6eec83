/*
 * Function object used with flatMap. It turns a WeatherService into that service's weather request
 * for the location captured at construction, so one instance always queries the same location.
 */
package com.lanretix.android.newspass.viewmodel

import com.lanretix.android.newspass.api.WeatherService
import com.lanretix.android.newspass.model.Weather

import io.reactivex.ObservableSource

internal class WeatherFetcher(private val location: String): (WeatherService) -> ObservableSource<Weather> {
    override fun invoke(weatherService: WeatherService): ObservableSource<Weather> {
        return weatherService.getWeather(location)
    }
}
