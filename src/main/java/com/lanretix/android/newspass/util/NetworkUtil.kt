package com.lanretix.android.newspass.util

import android.content.Context
import android.net.ConnectivityManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.TypeCastException

class NetworkUtil {

    companion object {

        @JvmStatic
        fun isOnline(context: Context?): Boolean {

            try {
                // A null context or service fails the non-null cast. Either exception it raises is
                // recorded and yields false instead of a crash.
                val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = cm.activeNetworkInfo
                // if no network is available networkInfo will be null, otherwise check if we are connected
                return networkInfo != null && networkInfo.isConnected

            } catch (e: TypeCastException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e: NullPointerException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            return false
        }

        fun isWifi(context: Context?): Boolean {
            // The safe cast makes a null context or service return false without recording
            // anything.
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val networkInfo = cm?.activeNetworkInfo
            // if no network is available networkInfo will be null, otherwise check if we are connected
            return networkInfo != null && networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI
        }
    }
}
