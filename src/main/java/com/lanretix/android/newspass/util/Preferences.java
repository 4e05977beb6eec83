package com.lanretix.android.newspass.util;

import android.content.Context;

/**
 * Typed keys in the app's preferences (Environment.getPref).
 */
public class Preferences {

	public enum UiSetting {
		HIDE_NAVIGATION_TAB;

		public boolean isEnabled(Context context) {
			return Environment.getPref(context).getBoolean(name(), false);
		}
	}
}
