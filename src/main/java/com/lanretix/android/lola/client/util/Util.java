/*
 * Reads client settings from the app's manifest meta-data, resolves a per-environment value from a
 * map and builds the User-Agent string. It also answers small device and string checks. Every
 * method is static, and the class holds no fields.
 */
package com.lanretix.android.lola.client.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class Util {

    /**
     * Returns defaultValue when the key is absent, but null when the package lookup fails, so
     * callers can get null despite passing a default.
     */
    private static String readMetaData(Context context, String key, String defaultValue) {

        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo;
            // Only API level 33 exactly takes the flags-object overload; all other levels use the
            // int-flag overload.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA));
            } else {
                applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            }

            return applicationInfo.metaData.getString(key, defaultValue);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(e.getMessage());
            LogUtil.printStackTrace(e);
            return null;
        }
    }

    // AppLinksプレフィックスの取得
    public static String getAppLinksPrefix(@NonNull Context context) {
        LogUtil.methodStart("");

        String szValue = readMetaData(context, "LOLa_aLinkPrefix", "");
        LogUtil.methodEnd(szValue);
        return szValue;
    }

    // サーバ環境の取得
    public static String getServerEnv(@NonNull Context context) {

        LogUtil.methodStart("");

        String szValue = readMetaData(context, "LOLa_aEnv", "");
        LogUtil.methodEnd(szValue);
        return szValue;
    }

    /**
     * The model falls back from Build.MODEL to Build.PRODUCT to a fixed name, and the release
     * falls back to "Android". E.g. model "M1", release "14" and appInfo "app/1.0" end the string
     * with "; M1; 14; app/1.0 )".
     */
    public static String getUserAgent(@NonNull String appInfo) {
        LogUtil.methodStart("");

        String model;
        if (isStringValid(Build.MODEL)) {
            model = Build.MODEL;
        } else if (isStringValid(Build.PRODUCT)) {
            model = Build.PRODUCT;
        } else {
            model = "ISSeries";
        }

        String release;
        if (isStringValid(Build.VERSION.RELEASE)) {
            release = Build.VERSION.RELEASE;
        } else {
            release = "Android";
        }

        String userAgent = "LOLa-KDDI ( v03.00.00a-Android; " + model + "; " + release + "; " + appInfo + " )";

        LogUtil.methodEnd(userAgent);
        return userAgent;
    }

    /**
     * Looks up the key and falls back to the "release" entry when the key is missing; the result
     * is null only when both lookups find nothing.
     */
    public static Object getValueFromServerEnv(@NonNull Map<String, Object> map, @NonNull String key) {

        LogUtil.methodStart("");
        Object envObject = map.get(key);
        if (envObject == null) {
            // 取得失敗時は、デフォルト値を取得する
            envObject = map.get("release");    // DEFAULT値
        }

        if (envObject == null) {
            LogUtil.e("map does't have key:SERVER_ENV_RELEASE");
        }

        // The app's server setting (newspass.server) sends the client's hosts to their stand-in.
        String server = com.lanretix.android.newspass.util.Environment.getServer();
        // Only String values are rewritten: the leading https scheme and host are replaced by the
        // server value and the rest of the string is kept. Non-String values such as enum
        // constants pass through unchanged.
        if (envObject instanceof String && server != null) {
            envObject = ((String) envObject).replaceFirst("^https://[^/]+", server);
        }

        LogUtil.methodEnd("");
        return envObject;
    }

    /**
     * Checks every supported ABI, so a device that lists x86 or x86_64 anywhere counts, not only
     * as its primary ABI.
     */
    public static boolean isX86Abi() {
        LogUtil.methodStart("");
        boolean isX86Abi = false;
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abi.startsWith("x86")) {
                isX86Abi = true;
                break;
            }
        }
        LogUtil.methodEnd(">= LOLLIPOP " + isX86Abi);
        return isX86Abi;
    }

    /**
     * Only null and the empty string are invalid; a string of spaces counts as valid.
     */
    public static boolean isStringValid(@Nullable String str) {
        if (str != null && str.length() != 0) {
            return true;
        }

        return false;
    }
}
