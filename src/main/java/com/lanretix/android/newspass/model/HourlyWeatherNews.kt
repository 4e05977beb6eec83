/*
 * Holds one hour of forecast data from JSON and turns its weather code into three icon names.
 * setIconCode must run first: it looks up a string resource named weathericon plus the code and
 * stores its value, which the three image methods slice by character. Parcelize makes it
 * Parcelable.
 */
package com.lanretix.android.newspass.model

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Parcelize
@SuppressWarnings("SpellCheckingInspection")
class HourlyWeatherNews(
    @SerializedName("time")
    private val dateStr: String? = null,
    @SerializedName("AIRTMP")
    val temperature: Float? = null,
    @SerializedName("WX")
    private val weatherCode: String? = null,
    @SerializedName("PREC")
    private val precipitation: Int? = null,
    private var weatherIconCode: String? = null
) : Parcelable {

    /**
     * A null input or text not matching yyyy-MM-dd.HH:mm, with a dot between day and hour, yields
     * null.
     */
    private fun parseDate(dateStr: String?): Date? {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd.HH:mm", Locale.JAPAN)
        return try {
            dateFormat.parse(dateStr ?: return null)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * For code "1A2" the left, middle and right methods give weather_icon_v4_1, weather_icon_v4_a
     * and weather_icon_v4_2; any other length, or null before setIconCode, gives
     * weather_icon_v4_0.
     */
    fun leftWeatherImage(): String {
        return if (weatherIconCode?.length == 3) {
            "weather_icon_v4_" + weatherIconCode?.substring(0, 1)?.lowercase(Locale.US)
        } else "weather_icon_v4_0"
    }

    fun middleWeatherImage(): String {
        return if (weatherIconCode?.length == 3) {
            "weather_icon_v4_" + weatherIconCode?.substring(1, 2)?.lowercase(Locale.US)
        } else "weather_icon_v4_0"
    }

    fun rightWeatherImage(): String {
        return if (weatherIconCode?.length == 3) {
            "weather_icon_v4_" + weatherIconCode?.substring(2, 3)?.lowercase(Locale.US)
        } else "weather_icon_v4_0"
    }

    /**
     * A null context or missing resource stores "0", which fails the length check, so all three
     * images fall back to weather_icon_v4_0.
     */
    fun setIconCode(context: Context?){
        val resourceName = "weathericon" + weatherCode
        val resourceId =
            context?.resources?.getIdentifier(resourceName, "string", context.packageName) ?: 0
        weatherIconCode = if (resourceId == 0) {
            "0"
        } else {
            context?.resources?.getString(resourceId)
        }
    }

    override fun toString(): String {
        return "HourlyWeatherNews [date=$dateStr, temperature=$temperature, weatherCode=$weatherCode, precipitation=$precipitation]"
    }

    /**
     * Parses dateStr again on each call.
     */
    fun getDate(): Date? {
        return parseDate(dateStr)
    }
}
