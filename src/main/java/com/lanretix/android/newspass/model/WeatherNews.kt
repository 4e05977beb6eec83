/*
 * Parcelable Gson model for one place's weather, where the JSON key mrf fills the daily weekly
 * list and srf fills the hourly list. loadContent hands a Context to every daily and hourly
 * entry's setIconCode.
 */
package com.lanretix.android.newspass.model

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class WeatherNews(
        var placeName: String?,

        @SerializedName("mrf")
        val thisWeekWeather: List<DailyWeatherNews>?,
        @SerializedName("srf")
        val todayWeather: List<HourlyWeatherNews>?,

        val observation: WeatherObservation?
) : Parcelable {

    /**
     * The first weekly entry is treated as today's, and this is null when the list is null or
     * empty.
     */
    val todaysDailyWeather: DailyWeatherNews?
        get() = if (thisWeekWeather?.isNotEmpty() == true) thisWeekWeather.first() else null

    /**
     * A null list is skipped, and context may be null and is passed on as is.
     */
    fun loadContent(context: Context?){
        thisWeekWeather?.forEach { dailyWeatherNews ->
            dailyWeatherNews.setIconCode(context)
        }
        todayWeather?.forEach { hourlyWeatherNews ->
            hourlyWeatherNews.setIconCode(context)
        }
    }

    /**
     * Lists hourly entries before daily ones, with a comma after each item, so one comma sits
     * before each closing bracket.
     */
    override fun toString(): String {
        var weatherNewsString = "WeatherNews [ placeName = $placeName"

        // add today's weather info first
        weatherNewsString += " todayWeather = ["
        todayWeather?.forEach {weather ->
            weatherNewsString += "$weather,"
        }

        // add weekly weather info later
        weatherNewsString += "] thisWeekWeather = ["
        thisWeekWeather?.forEach {weather ->
            weatherNewsString += "$weather,"
        }
        weatherNewsString += "] }"
        return weatherNewsString
    }
}
