package com.lanretix.android.newspass.util;

import android.content.Intent;

public class ShareUtil {

	/**
	 * A chooser for sharing the link as text, or null when there is no link.
	 */
	public static Intent buildShareIntent(String link) {
		if (link == null || link.isEmpty()) {
			return null;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, link);
		return Intent.createChooser(intent, null);
	}
}
