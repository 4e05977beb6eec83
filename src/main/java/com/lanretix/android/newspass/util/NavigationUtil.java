package com.lanretix.android.newspass.util;

import android.app.Activity;

import com.lanretix.android.newspass.R;

public class NavigationUtil {

	/**
	 * The screen slides out as it closes, like the article screens.
	 */
	public static void navigateBack(Activity activity) {
		activity.overridePendingTransition(R.anim.empty, R.anim.slide_out);
	}
}
