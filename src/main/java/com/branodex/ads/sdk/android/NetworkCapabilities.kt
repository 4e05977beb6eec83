/*
 * Reports the transport type of the active network, and returns Unknown when the permission or the
 * network is missing.
 */
package com.branodex.ads.sdk.android

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager

/** NetworkCapabilities クラスは ネットワークの状態を扱うための API です.
 * 現在は接続中のネットワークの種類を返すだけです。
 * */
internal class NetworkCapabilities(private val context: Context) {
    /**
     * The non-null assertion makes construction throw if the system service is unavailable.
     */
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
    /**
     * Re-queried on each read; it is null when no capabilities are available, such as with no
     * active network.
     */
    private val networkCapabilities: android.net.NetworkCapabilities?
        get() = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

    enum class NetworkType(val typeName: String) {
        Wifi("wifi"),
        Cellular("cellular"),
        Others("others"),
        Unknown(""),
    }

    fun connectedNetworkType(): NetworkType {
        // Without ACCESS_NETWORK_STATE, the capability query is skipped.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) !=
            PackageManager.PERMISSION_GRANTED) {
            return NetworkType.Unknown
        }
        return networkCapabilities?.run {
            // Wi-Fi is checked first, so a network with both transports reports Wifi.
            if (hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI)) {
                NetworkType.Wifi
            } else if (hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR)) {
                NetworkType.Cellular
            } else {
                NetworkType.Others
            }
        } ?: NetworkType.Unknown
    }
}
