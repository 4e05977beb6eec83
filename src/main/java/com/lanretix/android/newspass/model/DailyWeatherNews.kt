/*
 * A day's weather forecast that Gson fills from JSON keys and that is passed between Android
 * components as a Parcelable. It also derives display strings for the date, temperatures and
 * precipitation. setIconCode turns weatherCode into a three-character icon code through a string
 * resource lookup. The tint and image-name properties read that icon code. Until setIconCode runs,
 * or the icon code is passed to the constructor, they return only their fallbacks.
 */
package com.lanretix.android.newspass.model

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanretix.android.newspass.R
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.parcel.Parcelize

@Parcelize
class DailyWeatherNews(
    @SerializedName("time")
    var dateString: String?,
    @SerializedName("MAXT")
    var highTemperature: Float?,
    @SerializedName("MINT")
    var lowTemperature: Float?,
    @SerializedName("WX")
    var weatherCode: String?,
    @SerializedName("POP")
    var changeOfPrecipitation: Int?,
    @SerializedName("holiday")
    private var isHoliday: Int?,
    private var weatherIconCode: String? = null
) : Parcelable {

    val date: Date?
        get() = parseDate(dateString)

    /**
     * Computed once at construction; a null isHoliday or any value other than 1 gives false.
     */
    var holidayBool : Boolean = (isHoliday == 1)

    /**
     * Builds the resource name "weathericon" followed by weatherCode, so code "100" looks up
     * "weathericon100". A null weatherCode becomes the text "null" in that name.
     */
    fun setIconCode(context: Context?) {
        val rid = context?.resources?.getIdentifier(
            "weathericon${weatherCode}", "string",
            context.packageName
        )
        // getIdentifier returns 0 when no resource matches. A null context gives a null id. Both
        // cases store "0".
        weatherIconCode = if (rid != null && rid != 0) {
            context?.resources?.getString(rid)
        } else {
            "0"
        }
    }

    private fun parseDate(dateStr: String?): Date? {
        // A new formatter is made on each call. It expects a date and a time joined by a dot. Null
        // input returns null through the elvis return, and unparseable text also gives null.
        val myDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd.HH:mm", Locale.JAPAN)
        return try {
            myDateFormat.parse(dateStr ?: return null)
        } catch (err: ParseException) {
            null
        }
    }

    // Picks a tint from the three characters of the icon code; earlier rules take precedence.
    val colorForWeatherCode: Int
        get() {
            // A missing character gives a null part. A null code gives null parts and falls
            // through to gray_70.
            val firstCode = weatherIconCode?.getOrNull(0)?.toString()
            val secondCode = weatherIconCode?.getOrNull(1)?.toString()
            val thirdCode = weatherIconCode?.getOrNull(2)?.toString()

            // Example: icon code "213" has third part "3", so it is blue before second part "1"
            // can make it yellow. The fallback code "0" gives parts "0", null and null, and falls
            // through to gray_70.
            return when {
                (secondCode == "7" || firstCode == "7" || thirdCode == "7") -> R.color.weather_orange
                (thirdCode == "4" || thirdCode == "6" || thirdCode == "A") -> R.color.weather_light_blue
                (secondCode == "8" || thirdCode == "3" || thirdCode == "5") -> R.color.weather_blue
                (secondCode == "1" || firstCode == "1" || secondCode == "B" || firstCode == "B") -> R.color.weather_yellow
                (secondCode == "2" || firstCode == "2") -> R.color.weather_gray
                (secondCode == "3" || firstCode == "3" || secondCode == "5" || firstCode == "5") -> R.color.weather_blue
                (secondCode == "4" || firstCode == "4" || secondCode == "6" || firstCode == "6" || secondCode == "A" || firstCode == "A") -> R.color.weather_light_blue
                else -> R.color.gray_70
            }
        }

    /**
     * Only a code of exactly three characters is split; "0" or null gives the "_0" name. These
     * small names lowercase the character.
     */
    val leftWeatherImage: String
        get() = if (weatherIconCode != null && weatherIconCode!!.length == 3) {
            "weather_icon_v4_" + weatherIconCode!!.substring(0, 1).lowercase(Locale.US)
        } else {
            "weather_icon_v4_0"
        }

    val middleWeatherImage: String
        get() = if (weatherIconCode != null && weatherIconCode!!.length == 3) {
            "weather_icon_v4_" + weatherIconCode!!.substring(1, 2).lowercase(Locale.US)
        } else {
            "weather_icon_v4_0"
        }

    val rightWeatherImage: String
        get() = if (weatherIconCode != null && weatherIconCode!!.length == 3) {
            "weather_icon_v4_" + weatherIconCode!!.substring(2, 3).lowercase(Locale.US)
        } else {
            "weather_icon_v4_0"
        }

    /**
     * Large names keep the character's case, so "1A3" gives "weather_icon_large_v4_A" here but
     * "weather_icon_v4_a" above.
     */
    val leftWeatherLargeImage: String
        get() = if (weatherIconCode != null && weatherIconCode!!.length == 3) {
            "weather_icon_large_v4_" + weatherIconCode!!.substring(0, 1)
        } else {
            "weather_icon_large_v4_0"
        }

    val middleWeatherLargeImage: String
        get() = if (weatherIconCode != null && weatherIconCode!!.length == 3) {
            "weather_icon_large_v4_" + weatherIconCode!!.substring(1, 2)
        } else {
            "weather_icon_large_v4_0"
        }

    val rightWeatherLargeImage: String
        get() = if (weatherIconCode != null && weatherIconCode!!.length == 3) {
            "weather_icon_large_v4_" + weatherIconCode!!.substring(2, 3)
        } else {
            "weather_icon_large_v4_0"
        }

    val precipitationString: String
        get() =
            if (changeOfPrecipitation == null) "0%"
            else changeOfPrecipitation.toString() + "%"

    /**
     * toInt truncates toward zero, so 12.7 shows "12℃" and -0.5 shows "0℃".
     */
    val lowTempString: String
        get() =
            if (lowTemperature == null) "-℃"
            else String.format("%d℃", lowTemperature?.toInt())

    val highTempString: String
        get() =
            if (highTemperature == null) "-℃"
            else String.format("%d℃", highTemperature?.toInt())

    /**
     * The holiday flag is printed as the derived boolean, not the raw JSON integer.
     */
    override fun toString(): String {
        return "DailyWeatherNews [date=$dateString, highTemperature=$highTemperature, "+
                "lowTemperature=$lowTemperature, weatherCode=$weatherCode, changeOfPrecipitation="+
                "$changeOfPrecipitation, isHoliday=$holidayBool]"
    }

}
