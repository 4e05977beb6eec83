package com.lanretix.android.newspass.util;

import android.content.Context;

/**
 * Typed keys in the app's preferences (Environment.getPref).
 */
public class Preferences {

	public enum AuidStore {
		AUID_TOKEN,
		AUID;

		public String get(Context context, String defaultValue) {
			return Environment.getPref(context).getString(name(), defaultValue);
		}

		/**
		 * null removes the value.
		 */
		public void set(Context context, String value) {
			if (value == null) {
				Environment.getPref(context).edit().remove(name()).apply();
			} else {
				Environment.getPref(context).edit().putString(name(), value).apply();
			}
		}
	}

	public enum UiSetting {
		HIDE_NAVIGATION_TAB;

		public boolean isEnabled(Context context) {
			return Environment.getPref(context).getBoolean(name(), false);
		}
	}
}
