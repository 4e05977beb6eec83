/*
 * Measures elapsed wall-clock time over several start and stop runs, adding each finished run to a
 * running total; a startMillis of zero marks it as stopped.
 */
package com.lanretix.android.newspass.util;

public class StopWatch
{
	private long accumulatedMillis = 0;
	private long startMillis = 0;

	public long getTimeMilli()
	{
		if (startMillis <= 0) {
			return accumulatedMillis;
		}

		long now = System.currentTimeMillis();
		return accumulatedMillis + now - startMillis;
	}

	public void reset()
	{
		accumulatedMillis = 0;
		startMillis = 0;
	}

	public void stop()
	{
		if (startMillis > 0) {
			long now = System.currentTimeMillis();
			accumulatedMillis += (now - startMillis);
		}
		startMillis = 0;
	}

	public void start()
	{
		// Calling start while it is already running discards the unfinished run.
		startMillis = System.currentTimeMillis();
	}
}
