/*
 * Runs a Runnable on the shared LightSchedulers pool and logs any exception it throws; the emitter
 * is never used, so onTaskComplete is never called.
 */
package com.lanretix.android.newspass.util;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import timber.log.Timber;

public class TaskUtil
{
	private static void onTaskError(Throwable error)
	{
		Timber.e(error, error.getMessage());
	}

	private static void onTaskComplete(Object object)
	{

	}

	private static void runInBackground(Runnable runnable, ObservableEmitter emitter)
	{
		runnable.run();
	}

	public static void execute(Runnable runnable)
	{
		// The returned Disposable is dropped, so a started task cannot be cancelled from here.
		Observable.create(emitter -> runInBackground(runnable, emitter))
			.subscribeOn(LightSchedulers.computation())
			.subscribe(TaskUtil::onTaskComplete, TaskUtil::onTaskError);
	}
}
