package com.lanretix.android.newspass.util;

import java.util.LinkedList;

/**
 * Keeps the latest behaviour logs, in debug and develop builds, for the debug screen.
 */
public class DebugLogCollector {

	public static final DebugLogCollector sInstance = new DebugLogCollector();

	private static final int MAX_LOGS = 100;

	private final LinkedList<String> logs = new LinkedList<>();

	public synchronized void addLog(String log) {
		logs.addFirst(log);
		if (logs.size() > MAX_LOGS) {
			logs.removeLast();
		}
	}
}
