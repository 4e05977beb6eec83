// Stand-in for the Five ad SDK entry point.
package com.five_corp.ad;

import android.content.Context;

public class FiveAd {
    private static boolean initialized;

    public static boolean isInitialized() { return initialized; }

    public static void initialize(Context context, FiveAdConfig config) { initialized = true; }
}
