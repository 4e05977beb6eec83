package com.lanretix.android.newspass.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Where the user was when a crash happens: the last tabs and the last article URL.
 */
public class CrashlyticsUtil {

	private static final Map<String, String> values = new ConcurrentHashMap<>();

	public enum KEY {
		LAST_LOWER_TAB,
		LAST_UPPER_TAB,
		LAST_CACHE_ARTICLE_URL;

		public void setObjectValue(String value) {
			values.put(name(), value != null ? value : "");
		}
	}

	public static Map<String, String> getValues() {
		return values;
	}
}
