package com.lanretix.android.newspass.util;

import androidx.appcompat.app.AppCompatActivity;

import timber.log.Timber;

public class DebugOpener {

	/**
	 * Debug and develop builds carry a debug screen; this release build has none.
	 */
	public static void openDebug(AppCompatActivity activity) {
		Timber.d("DebugOpener: no debug screen in this build");
	}
}
