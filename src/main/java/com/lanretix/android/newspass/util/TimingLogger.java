/*
 * Logs startup milestones as milliseconds since startAll; each one is logged once and then
 * removed, so later calls for it do nothing until startAll runs again.
 */
package com.lanretix.android.newspass.util;

import java.util.HashMap;

import timber.log.Timber;

public class TimingLogger
{
	public enum TIMING {
		APPLICATION_CREATED,
		MAIN_ACTIVITY_CREATED,
		HOME_FRAGMENT_CREATED,
		LIST_FETCH_STARTED,
		LIST_FETCHED,
		LIST_DISPLAYED
	}

	private static final HashMap timestamps = new HashMap();

	public static void log(TIMING timing) {
		// Keys are enum names, so a milestone logged before startAll, or a second time, is
		// skipped.
		Long started = (Long) timestamps.get(timing.toString());
		if (started != null) {
			long ms = System.currentTimeMillis() - started;
			Timber.i("TimingLogger:%s:[%dms]", timing.toString(), ms);
			timestamps.remove(timing.toString());
		}
	}

	public static void startAll() {
		for (TIMING v : TIMING.values()) {
			timestamps.put(v.toString(), System.currentTimeMillis());
		}
	}
}
