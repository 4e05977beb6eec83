/*
 * Static checks and a launcher that open a URL in a Custom Tab pinned to the com.android.chrome
 * package. The three checks each query PackageManager on their own: a version gate that applies
 * only on API 31, whether that package offers a Custom Tabs service, and whether it is enabled.
 * launchCustomTab builds and fires the intent and reports a failed launch as false instead of
 * throwing. No state is kept between calls.
 */
package com.lanretix.android.lola.client.oidc;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;

import com.lanretix.android.lola.client.util.LogUtil;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class CustomTabsHelper {

    static boolean isChromeVersionCompatible(Context context) {
        LogUtil.methodStart("");

        // Only Android 12 (API 31) needs the Chrome version check below
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.S) { // Build.VERSION_CODES.S = 31
            LogUtil.methodEnd("true");
            return true;
        }

        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            LogUtil.methodEnd("false");
            return false;
        }
        try {
            String chromePackage = "com.android.chrome";
            // バージョン情報のみ取得
            PackageInfo chromePackageInfo = packageManager.getPackageInfo(chromePackage, 0);
            String chromeVersionName = chromePackageInfo.versionName;

            LogUtil.i("Chrome var = " + chromeVersionName);

            // バージョンを4つの数字（大バージョン.マイナーバージョン.ビルド番号.補足番号）に分割
            String[] versionNames = chromeVersionName.split(Pattern.quote("."));
            // A version with fewer than four parts throws ArrayIndexOutOfBoundsException, and a
            // non-numeric part throws NumberFormatException. Both fall to the catches below and
            // yield false.
            int versionMajor = Integer.parseInt(versionNames[0]); // 大バージョン
            int versionMinor = Integer.parseInt(versionNames[1]); // マイナーバージョン
            int versionBuild = Integer.parseInt(versionNames[2]); // ビルド番号
            int versionPatch = Integer.parseInt(versionNames[3]); // 補足番号

            if (91 == versionMajor) {
                LogUtil.methodEnd("false");
                return false;
            }

            if (92 == versionMajor /*大バージョン*/
                    && 0 == versionMinor /*マイナーバージョン*/) {
                // Within 92.0 the build is compared first, and only an exact build of 4515 goes on
                // to the patch comparison.
                if (4515 > versionBuild) {
                    LogUtil.methodEnd("false");
                    return false;
                }
                if (4515 == versionBuild /*ビルド番号*/
                        && 115 > versionPatch /* 補足番号*/) {
                    LogUtil.methodEnd("false");
                    return false;
                }
            }
            LogUtil.methodEnd("true");
            return true;
        } catch (PackageManager.NameNotFoundException exception) {
            LogUtil.e(exception.getMessage());
        } catch (ArrayIndexOutOfBoundsException exception) {
            LogUtil.e(exception.getMessage());
        } catch (PatternSyntaxException exception) {
            LogUtil.e(exception.getMessage());
        } catch (NullPointerException exception) {
            LogUtil.e(exception.getMessage());
        } catch (NumberFormatException exception) {
            LogUtil.e(exception.getMessage());
        }
        LogUtil.methodEnd("false");
        return false;
    }

    /**
     * Returns true only when com.android.chrome has a service that resolves the Custom Tabs
     * connection action. API 33 uses the ResolveInfoFlags overload and other levels use the
     * int-flags form.
     */
    static boolean isCustomTabsServiceAvailable(Context context) {
        LogUtil.methodStart("");

        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent();
        intent.setAction(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        intent.setPackage("com.android.chrome");

        if (Build.VERSION.SDK_INT == 33) {
            if (packageManager.resolveService(intent, PackageManager.ResolveInfoFlags.of(0)) != null) {
                LogUtil.methodEnd("true");
                return true;
            }
        } else {
            if (packageManager.resolveService(intent, 0) != null) {
                LogUtil.methodEnd("true");
                return true;
            }
        }

        LogUtil.methodEnd("false");
        return false;
    }

    /**
     * A package that is not installed reports false, the same as a disabled one.
     */
    static boolean isChromeEnabled(Context context) {
        LogUtil.methodStart("");

        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo appInfo;
            if (Build.VERSION.SDK_INT == 33) {
                appInfo = packageManager.getApplicationInfo("com.android.chrome", PackageManager.ApplicationInfoFlags.of(0));
            } else {
                appInfo = packageManager.getApplicationInfo("com.android.chrome", 0);
            }
            LogUtil.methodEnd("" + appInfo.enabled);
            return appInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.printStackTrace(e);
            LogUtil.e(e.getMessage());
            // not install case is default.
            LogUtil.methodEnd("false");
            return false;
        }
    }

    /**
     * A null builder gets default settings, so callers without a session pass null. The intent is
     * pinned to com.android.chrome, so launchUrl cannot open another browser. A missing handler or
     * a NullPointerException returns false for the caller to handle.
     */
    static boolean launchCustomTab(String url, Activity activity, CustomTabsIntent.Builder builder) {
        LogUtil.methodStart(url);
        try {
            if (builder == null) {
                builder = new CustomTabsIntent.Builder();
            }
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(activity, Uri.parse(url));
        } catch (ActivityNotFoundException | NullPointerException e) {
            LogUtil.printStackTrace(e);
            LogUtil.methodEnd("false");
            return false;
        }
        LogUtil.methodEnd("true");
        return true;
    }
}
