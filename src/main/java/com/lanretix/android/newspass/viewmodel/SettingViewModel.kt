/*
 * Holds settings screen state: a bindable progress flag and a subject replaying its latest
 * Boolean, initially false.
 */
package com.lanretix.android.newspass.viewmodel

import androidx.databinding.ObservableField
import io.reactivex.subjects.BehaviorSubject

class SettingViewModel {
    var showProgressBar = ObservableField(false)
    var isCurrentObserver: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
}
