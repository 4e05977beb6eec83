/*
 * Sends debug, error and warning messages to Android's Log only while SynapseConfig.isLogEnabled()
 * returns true, so logging can be turned off in one place; the one-argument overloads log under an
 * empty tag.
 */
package com.sybedor.synapse.kddi.android.library.util;

import android.util.Log;

import com.sybedor.synapse.kddi.android.library.SynapseConfig;

public final class Logr {

  public static void d(String tag, String msg) {
    if (SynapseConfig.isLogEnabled()) {
      Log.d(tag, msg);
    }
  }

  public static void e(String tag, String msg) {
    if (SynapseConfig.isLogEnabled()) {
      Log.e(tag, msg);
    }
  }

  public static void w(String tag, String msg) {
    if (SynapseConfig.isLogEnabled()) {
      Log.w(tag, msg);
    }
  }

  public static void d(String msg) {
    if (SynapseConfig.isLogEnabled()) {
      Log.d("", msg);
    }
  }

  public static void e(String msg) {
    if (SynapseConfig.isLogEnabled()) {
      Log.e("", msg);
    }
  }

  public static void w(String msg) {
    if (SynapseConfig.isLogEnabled()) {
      Log.w("", msg);
    }
  }

  /**
   * The private constructor keeps this static-only class from being instantiated.
   */
  private Logr() {
  }
}
