package com.lanretix.android.newspass.util;

import android.content.Context;

import com.sybedor.synapse.kddi.android.library.Synapse;
import com.sybedor.synapse.kddi.android.library.SynapseAppItem;
import com.sybedor.synapse.kddi.android.library.SynapseConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;

public class SynapseWrapper
{
	private static void emitList(ObservableEmitter<List<SynapseAppItem>> emitter, List<SynapseAppItem> list)
	{
		// Emits one list and then completes.
		emitter.onNext(list);
		emitter.onComplete();
	}

	private static void loadMenuList(final Context context, final ObservableEmitter<List<SynapseAppItem>> emitter)
	{
		// The load starts only when the Observable is subscribed; each subscription loads again.
		Synapse.loadList(context, (list) -> emitList(emitter, list));
	}

	public static void setupSynapse()
	{
		SynapseConfig.setMenuName(Environment.synapseMenuName());
		// DMPのため
		SynapseConfig.setDmpTargetingEnabled(false);
		// ステージング
		if(Environment.isDebug() || Environment.isDevelop()){
			// Debug mode only in debug or develop builds.
			SynapseConfig.setDebugMode(true);
		}
		// ログのための
		if(Environment.isDebug() || Environment.isDevelop()) {
			SynapseConfig.setLogEnabled(true);
		}
		// ログを無効にする
		if(Environment.isDebug() || Environment.isDevelop()){
			SynapseConfig.setLogEnabled(false);
		}
	}

	private static void emitUnreadCount(ObservableEmitter<Integer> emitter, int count) {
		emitter.onNext(count);
		// Emits one count and then completes.
		emitter.onComplete();
	}

	private static void loadUnreadCount(final Context context, final ObservableEmitter<Integer> emitter)
	{
		// 未読件数を読み出す
		Synapse.loadUnreadNotification(context, count -> emitUnreadCount(emitter, count));
	}

	public static Observable<Integer> loadNotification(final Context context)
	{
		// Each subscription makes a new call for the unread count.
		return Observable.create(emitter -> loadUnreadCount(context, emitter));
	}

	public static Observable<List<SynapseAppItem>> loadMenu(final Context context)
	{
		// Create a new Observable that will execute the given function when an ObservableObserver subscribes to it.
		return Observable.create(emitter -> loadMenuList(context, emitter));
	}
}
