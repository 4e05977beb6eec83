/*
 * Caches strings in private shared preferences named ADS_SDK, with each enum constant acting as
 * its own key.
 */
package com.branodex.ads.sdk.android

import android.content.Context
import android.content.SharedPreferences

internal object Cache {
    fun getPref(context: Context): SharedPreferences = context.getSharedPreferences("ADS_SDK", Context.MODE_PRIVATE)

    enum class CacheName {
        sspConfig;

        fun getString(context: Context?): String {
            // Returns an empty string when the context is null or the key has no stored value.
            if (context == null) return ""
            return getPref(context)
                .getString(toString(), "") ?: ""
        }

        fun setString(context: Context?, string: String?) {
            if (context == null) return
            getPref(context).edit().apply {
                // The key is the constant's name, sspConfig, and apply() saves the value
                // asynchronously.
                putString(toString(), string)
            }.apply()
        }
    }
}
