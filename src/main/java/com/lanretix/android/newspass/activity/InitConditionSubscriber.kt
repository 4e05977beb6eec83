/*
 * When invoked, and whatever its flag, subscribes to the application's init condition stream and
 * buffers on backpressure. Each condition is delivered on the main thread to NoticeSetupAction,
 * and every call adds a new subscription to the activity's disposables.
 */
package com.lanretix.android.newspass.activity

import com.lanretix.android.newspass.NewspassApplication
import com.lanretix.android.newspass.util.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers

internal class InitConditionSubscriber(private val application: NewspassApplication, private val activity: MainActivity) : (Boolean) -> Unit {

    override fun invoke(isSetUp: Boolean) {
        activity.disposables += application.appModel.mInitCondition
            .onBackpressureBuffer()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoticeSetupAction(activity))
    }
}
