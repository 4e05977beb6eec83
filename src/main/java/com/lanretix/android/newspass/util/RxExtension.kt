/*
 * Lets disposables += d add to a CompositeDisposable, and subscribes with a success callback while
 * errors go to Timber.
 */
package com.lanretix.android.newspass.util

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import timber.log.Timber

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
  add(disposable)
}

// Errors are only logged
fun <T> Observable<T>.safeSubscribe(onSuccess: (T) -> Unit): Disposable =
  subscribe({ onSuccess(it) }, { Timber.e(it) })
