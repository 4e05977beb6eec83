/*
 * Observes a lifecycle and reports whether the app stayed paused longer than five minutes. onPause
 * records the time, and onResume compares the current time against it and posts the result to the
 * given LiveData. The pause time lives in the companion object, so all instances share it.
 */
package com.lanretix.android.newspass.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import java.util.Date

class AppLifecycle(private val isRecall: MutableLiveData<Boolean>) : LifecycleObserver {

    private var isSessionExpired: Boolean
        private set(value) {
            isRecall.postValue(value)
        }
        // True when the app stayed paused longer than the expiry time; the pause time is consumed
        get() {
            val nowDate = Date()
            val pauseDate = pauseTime ?: return false
            pauseTime = null
            if (nowDate.time - pauseDate.time > sessionExpiryTime) {
                return true
            } else {
                return false
            }
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        pauseTime = Date()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // The getter consumes the stored pause time and the setter posts the result. A resume with
        // no recorded pause posts false, and a second resume posts false because the time was
        // cleared.
        isSessionExpired = isSessionExpired
    }

    companion object {
        private val sessionExpiryTime = 5 * 60 * 1000
        private var pauseTime: Date? = null
    }
}
