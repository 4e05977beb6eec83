/*
 * Posts gender and birth year through the demographics service and reports the JWT token or the
 * error through two BehaviorSubjects, which replay their latest value to new observers. The
 * request runs on the IO scheduler with a ten second timeout, and results arrive on the main
 * thread. init must run before postUserDemographics or onDestroy, because the lateinit
 * compositeDisposable throws when read unset.
 */
package com.lanretix.android.newspass.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.model.JwtToken
import com.lanretix.android.newspass.util.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

class UserDemographicsViewModel : ViewModel() {
    private lateinit var compositeDisposable: CompositeDisposable

    val onSuccess: BehaviorSubject<JwtToken>
    val onError: BehaviorSubject<Throwable>

    init {
        onSuccess = BehaviorSubject.create()
        onError = BehaviorSubject.create()
    }

    fun postUserDemographics(gender: String, birthYear: Int) {
        val d = NewspassRestAdapter.userDemographics
            .flatMap { PostDemographicsFunction(gender, birthYear)(it) }
            .timeout(10L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { token -> onSuccess.onNext(token) },
                { error ->
                    onError.onNext(error)
                    Timber.e(error, error.message)
                })
        // Adding to an already disposed CompositeDisposable disposes the new request at once, so
        // posts after onDestroy do nothing until init runs again.
        compositeDisposable += d
    }

    fun init() {
        compositeDisposable = CompositeDisposable()
    }

    fun onDestroy() {
        compositeDisposable.dispose()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return UserDemographicsViewModel() as T
        }

    }
}
