/*
 * Static helper that tells whether the device's active network is connected; a missing
 * ConnectivityManager or no active network both count as unavailable, and the private constructor
 * stops instantiation.
 */
package com.sybedor.synapse.kddi.android.library.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityUtils {

    /**
     * Returns true when the active network is connected.
     */
    public static boolean isAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private ConnectivityUtils() {
    }
}
