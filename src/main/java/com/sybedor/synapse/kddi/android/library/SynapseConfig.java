/*
 * Holds the library's settings in static fields, so every caller in the process sees the latest
 * value set. Each setting has a getter and a setter that does no checks. The menu name and
 * advertising id are null until set, the cache starts enabled, and the other flags start off.
 */
package com.sybedor.synapse.kddi.android.library;

/**
 * Process-wide settings of the library, set once by the host app.
 */
public final class SynapseConfig {

    private static String sMenuName;
    private static boolean sDmpTargetingEnabled = false;
    private static boolean sDebugMode = false;
    private static boolean sLogEnabled = false;
    /**
     * Advertising id handed in by the host app; null until setPlayAdvertisingId is called.
     */
    private static String sPlayAdvertisingId;
    private static boolean sPlayLimitAdTrackingEnabled = false;
    /**
     * The only flag that starts enabled; setCacheEnabled(false) turns it off.
     */
    private static boolean sCacheEnabled = true;
    private static boolean sEnglishLocale = false;

    private SynapseConfig() {
    }

    public static String getMenuName() {
        return sMenuName;
    }

    public static void setMenuName(String menuName) {
        sMenuName = menuName;
    }

    public static boolean isDmpTargetingEnabled() {
        return sDmpTargetingEnabled;
    }

    public static void setDmpTargetingEnabled(boolean enabled) {
        sDmpTargetingEnabled = enabled;
    }

    public static boolean isDebugMode() {
        return sDebugMode;
    }

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static boolean isLogEnabled() {
        return sLogEnabled;
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static String getPlayAdvertisingId() {
        return sPlayAdvertisingId;
    }

    public static void setPlayAdvertisingId(String advertisingId) {
        sPlayAdvertisingId = advertisingId;
    }

    public static boolean isPlayLimitAdTrackingEnabled() {
        return sPlayLimitAdTrackingEnabled;
    }

    public static void setPlayLimitAdTrackingEnabled(boolean enabled) {
        sPlayLimitAdTrackingEnabled = enabled;
    }

    public static boolean isCacheEnabled() {
        return sCacheEnabled;
    }

    public static void setCacheEnabled(boolean enabled) {
        sCacheEnabled = enabled;
    }

    public static boolean isEnglishLocale() {
        return sEnglishLocale;
    }

    public static void setEnglishLocale(boolean englishLocale) {
        sEnglishLocale = englishLocale;
    }
}
