/*
 * Creates a new LollipopMobileConnection over the given ConnectivityManager on each call, with no
 * caching or sharing.
 */
package com.lanretix.android.lola.client.bearer;

import android.net.ConnectivityManager;

import com.lanretix.android.lola.client.util.LogUtil;

public class MobileConnectionFactory {
    public static MobileConnection getInstance(ConnectivityManager manager) {
        LogUtil.methodStart("");
        LogUtil.methodEnd("Lollipop");
        return new LollipopMobileConnection(manager);
    }
}
