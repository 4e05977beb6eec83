/*
 * Offers one shared RxJava scheduler backed by a fixed pool with one thread more than the
 * processor count, for example five threads on four cores.
 */
package com.lanretix.android.newspass.util;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LightSchedulers
{
	private static final int threadCount = Runtime.getRuntime().availableProcessors() + 1;
	private static final ExecutorService executor = Executors.newFixedThreadPool(threadCount);
	private static final Scheduler scheduler = Schedulers.from(executor);

	public static Scheduler computation()
	{
		return scheduler;
	}
}
