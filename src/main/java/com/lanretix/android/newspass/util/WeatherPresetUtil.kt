/*
 * Keeps a list of named weather areas with coordinates, read once from a bundled CSV asset, and
 * answers lookups against it. Callers get the shared object through newInstance and call loadCSV
 * with a Context before any lookup. They then either match the place name stored in preferences or
 * pick the area closest to a coordinate. Until loadCSV has run, presets is null and every lookup
 * returns null.
 */
package com.lanretix.android.newspass.util

import android.content.Context
import com.lanretix.android.newspass.model.Widget
import java.util.StringTokenizer
import kotlin.math.pow
import timber.log.Timber

class WeatherPresetUtil {

    var presets: List<WeatherPreset>? = null

    private fun findPresetByName(name: String?): WeatherPreset? {
        name ?: return null

        return if (name.isBlank()) {
            null
        } else {
            presets?.find { it.areaName == name }
        }
    }

    fun getNearestArea(lat: Double?, lng: Double?): WeatherPreset? {
        return if (lat != null && lng != null) {
            // A null or empty list yields null. Distance is the sum of squared differences in raw
            // degrees, with no earth curvature; e.g. from (35, 139) an area at (35.5, 139.5)
            // scores 0.25 + 0.25 = 0.5. Strict less-than keeps the earlier area on ties.
            val presets = presets?.takeIf(List<WeatherPreset>::isNotEmpty) ?: return null
            var nearest: WeatherPreset? = null
            var minDistance = Double.MAX_VALUE
            for (preset in presets) {
                val distance = (lat - preset.latitude).pow(2) + (lng - preset.longitude).pow(2)
                if (distance < minDistance) {
                    nearest = preset
                    minDistance = distance
                }
            }
            nearest
        } else {
            return null
        }
    }

    fun getSettingPlace(context: Context?): WeatherPreset? {
        context ?: return null

        // An empty stored name becomes null before the exact-match lookup.
        return Environment.PREF.WETHEAR_PLACE.getString(context, "").takeIf(String::isNotEmpty)
            ?.let(::findPresetByName)
    }

    fun loadCSV(context: Context?) {
        when {
            // Loading happens only once; later calls return immediately.
            presets != null -> return
            context == null -> return
            else -> {}
        }

        val list = ArrayList<WeatherPreset>()

        // Each line must be name,latitude,longitude. A missing token or bad number throws, the
        // rest of the file is skipped, and the rows read so far are kept.
        try {
            context.assets.open("weather_preset.csv")
                .bufferedReader()
                .forEachLine {
                    val tokenizer = StringTokenizer(it, ",")

                    val area = tokenizer.nextToken()
                    val lat = tokenizer.nextToken().toDouble()
                    val lng = tokenizer.nextToken().toDouble()

                    list.add(WeatherPreset(area, lat, lng))
                }
        } catch (e: Exception) {
            Timber.e(e, "load weather data failed.")
        }

        presets = list
    }

    companion object {
        private var sharedInstance: WeatherPresetUtil? = null
        var widget: Widget? = null

        fun newInstance(): WeatherPresetUtil {
            return sharedInstance ?: WeatherPresetUtil().also {
                sharedInstance = it
            }
        }
    }

    data class WeatherPreset(
        val areaName: String,
        val latitude: Double,
        val longitude: Double,
    )
}
