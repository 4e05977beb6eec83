package com.sybedor.synapse.kddi.android.library.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageInfoUtils {
  /**
   * Returns flag represent if given app's package is installed.
   *
   * @param context     the Context
   * @param packageName package name of the application.
   * @return {@code true} if given app's package is installed, otherwise {@code false}.
   */
  public static boolean isInstalled(Context context, String packageName) {
    // If context is null or application package name is null or empty.
    if (context == null || StringUtils.isNullOrEmpty(packageName)) {
      // Package is not installed.
      return false;
    } else {
      // Gets Android Package Manager to call package info API.
      final PackageManager packageManager = context.getPackageManager();

      // A missing package manager counts as not installed rather than raising an exception.
      if (packageManager == null) {
        return false;
      }

      try {
        // Only whether this throws NameNotFoundException matters; the returned ApplicationInfo is
        // discarded.
        packageManager.getApplicationInfo(packageName, 0);

        // Package is installed.
        return true;
      } catch (final PackageManager.NameNotFoundException e) {
        // Package is not installed.
      }
    }

    return false;
  }

  public static int getVersionCode() {
    // Always the fixed value 15. No Context or installed package is consulted.
    return 15;
  }

  /**
   * Private constructor.
   */
  private PackageInfoUtils() {
  }
}
