/*
 * A Puree filter that parses each log as a JSON object and adds user, device, app, session,
 * network and Adjust fields, plus a timestamp in whole seconds. It returns the enriched JSON
 * string. In develop or debug builds, a pretty-printed copy also goes to DebugLogCollector.
 */
package com.lanretix.android.newspass.log

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.adjust.sdk.Adjust
import com.cookpad.puree.PureeFilter
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.lanretix.android.newspass.util.DebugLogCollector
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.SessionUtil

class AddUserIDFilter(private val context: Context) : PureeFilter {
    override fun apply(log: String): String? {
        val jsonObject = try {
            JsonParser.parseString(log).asJsonObject
        } catch (e: Exception) {
            // Malformed JSON and valid JSON that is not an object, where asJsonObject throws, both
            // end here; returning null makes Puree drop the log.
            return null
        }
        jsonObject.addProperty("user_id", Environment.PREF.USER_ID.getString(context))
        jsonObject.addProperty("bundle_identifier", context.packageName)
        jsonObject.addProperty("app_version", Environment.appVersion(context))
        jsonObject.addProperty("os", "android")
        jsonObject.addProperty("os_version", Build.VERSION.RELEASE)
        jsonObject.addProperty("device_name", Build.MODEL)
        jsonObject.addProperty("duid", Environment.getDuid(context))
        jsonObject.addProperty("adid", Environment.getAdid(context))
        jsonObject.addProperty("timestamp", System.currentTimeMillis() / 1000)
        val networkType =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.typeName
        jsonObject.addProperty("network", networkType)
        jsonObject.addProperty("session_id", SessionUtil.sharedInstance.sessionID)
        // A missing Adjust ADID is sent as an empty string, not omitted.
        val adjustDeviceID = Adjust.getAdid() ?: ""
        jsonObject.addProperty("adjust_device_id", adjustDeviceID)
        if (Environment.isDevelop() || Environment.isDebug()) {
            DebugLogCollector.sInstance.addLog(GsonBuilder().setPrettyPrinting().create().toJson(jsonObject))
        }
        return jsonObject.toString()
    }
}
