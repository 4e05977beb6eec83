/*
 * Holds the state of the notification settings screen in observable fields for data binding and
 * saves changed settings to the server. setPushSetting must run first: it creates the
 * CompositeDisposable that onClickButton and unsubscribe use, and it loads the server's
 * PushSetting into the fields through applySetting. Each hour dialog and checkbox handler edits
 * only the observable fields. It then compares the new value with the last loaded or saved
 * pushSetting (or popupBefore) and shows the save button when they differ. onClickButton posts the
 * edited values, makes them the new baseline and emits the popup choice on popupCheckEvent.
 */
package com.lanretix.android.newspass.viewmodel

import android.app.AlertDialog
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.api.UserService
import com.lanretix.android.newspass.model.PushSetting
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * activity may be null. String lookups then fall back to empty or null text, but the dialog
 * builders and toasts still receive the null activity.
 */
class NotificationSettingViewModel(val activity: FragmentActivity?) {
    val morningHour = ObservableField<Int>()
    val noonHour = ObservableField<Int>()
    val eveningHour = ObservableField<Int>()
    val nightHour = ObservableField<Int>()
    val personalized = ObservableField<Boolean>(true)
    val breaking = ObservableField<Boolean>(true)
    val popup = ObservableField<Boolean>(true)
    val popupVisibility = ObservableField<Boolean>(true)
    /**
     * Last confirmed popup choice. The popup flag is kept only here and in popupCheckEvent, and is
     * not sent in postPushSetting.
     */
    var popupBefore = true
    /**
     * Emits popupBefore after each successful save so observers can act on the confirmed popup
     * choice.
     */
    val popupCheckEvent: PublishSubject<Boolean> = PublishSubject.create()
    val isFailed = ObservableField<ErrorViewModel>()
    val indicatorVisibility = ObservableField<Boolean>(false)
    val isVisibleButton = ObservableField<Boolean>(false)
    /**
     * Lateinit, so calling onClickButton or unsubscribe before setPushSetting throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Baseline for change detection. It holds these defaults until a server load or a save
     * replaces it.
     */
    private var pushSetting: PushSetting = PushSetting(8, 12, 17, 21, true, true)

    /**
     * A null hour gives the noti_nothing text, for example an option meaning no notification in
     * that slot. When activity is null, the label is an empty string.
     */
    private fun hourLabel(hour: Int?): String =
        hour?.let { activity?.getString(R.string.noti_about_hour, it.toString()) }
            ?: activity?.getString(R.string.noti_nothing) ?: ""

    /**
     * Clears any error state and replaces the baseline before copying its values into the bound
     * fields, so a successful retry removes the error view.
     */
    private fun applySetting(pushSetting: PushSetting) {
        this.isFailed.set(null)
        this.pushSetting = pushSetting
        this.breaking.set(pushSetting.breaking)
        // The popup field is restored from popupBefore only while the popup option is visible,
        // because the server setting has no popup value.
        if (popupVisibility.get() == true) {
            this.popup.set(popupBefore)
        }
        this.morningHour.set(this.pushSetting.morningHour)
        this.noonHour.set(this.pushSetting.noonHour)
        this.eveningHour.set(this.pushSetting.eveningHour)
        this.nightHour.set(this.pushSetting.nightHour)
    }

    /**
     * Opens a single-choice dialog over MORNING_HOUR_SELECTIONS. The preselected row is the index
     * of the current value; indexOf returns -1 when the value is null or not in the list, and then
     * no row is checked.
     */
    fun onClickMorning(view: View) {
        val items = PushSetting.MORNING_HOUR_SELECTIONS
        val itemTitles = items.map { hourLabel(it) }.toTypedArray()
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(itemTitles, items.indexOf(this.morningHour.get())) { dialog, which ->
                this.morningHour.set(items[which])
                // Picking a row applies it and closes the dialog at once. The negative button
                // closes it without changes.
                dialog.dismiss()
                // The button is only ever shown here. Picking the saved hour again after a change
                // leaves the button visible.
                if (pushSetting.morningHour != this.morningHour.get()) {
                    isVisibleButton.set(true)
                }
            }
            .setNegativeButton(activity?.getString(R.string.noti_hour_dialog_negative_button), null)
            .setCancelable(true)
            .create()
            .show()
    }

    /**
     * Works like onClickMorning, using the noon selections and the noonHour field.
     */
    fun onClickNoon(view: View) {
        val items = PushSetting.NOON_HOUR_SELECTIONS
        val itemTitles = items.map { hourLabel(it) }.toTypedArray()
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(itemTitles, items.indexOf(this.noonHour.get())) { dialog, which ->
                this.noonHour.set(items[which])
                dialog.dismiss()
                if (pushSetting.noonHour != this.noonHour.get()) {
                    isVisibleButton.set(true)
                }
            }
            .setNegativeButton(activity?.getString(R.string.noti_hour_dialog_negative_button), null)
            .setCancelable(true)
            .create()
            .show()
    }

    /**
     * Works like onClickMorning, using the evening selections and the eveningHour field.
     */
    fun onClickEvening(view: View) {
        val items = PushSetting.EVENING_HOUR_SELECTIONS
        val itemTitles = items.map { hourLabel(it) }.toTypedArray()
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(itemTitles, items.indexOf(this.eveningHour.get())) { dialog, which ->
                this.eveningHour.set(items[which])
                dialog.dismiss()
                if (pushSetting.eveningHour != this.eveningHour.get()) {
                    isVisibleButton.set(true)
                }
            }
            .setNegativeButton(activity?.getString(R.string.noti_hour_dialog_negative_button), null)
            .setCancelable(true)
            .create()
            .show()
    }

    /**
     * Works like onClickMorning, using the night selections and the nightHour field.
     */
    fun onClickNight(view: View) {
        val items = PushSetting.NIGHT_HOUR_SELECTIONS
        val itemTitles = items.map { hourLabel(it) }.toTypedArray()
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(itemTitles, items.indexOf(this.nightHour.get())) { dialog, which ->
                this.nightHour.set(items[which])
                dialog.dismiss()
                if (pushSetting.nightHour != this.nightHour.get()) {
                    isVisibleButton.set(true)
                }
            }
            .setNegativeButton(activity?.getString(R.string.noti_hour_dialog_negative_button), null)
            .setCancelable(true)
            .create()
            .show()
    }

    /**
     * Handles taps on the row layout around a checkbox. It toggles the child checkbox so the
     * widget matches, then runs the same handler as a direct checkbox tap. Any other view id is
     * ignored.
     */
    fun onClickPermittedButton(view: View) {
        when (view.id) {
            R.id.switch_layout -> {
                view.findViewById<CheckBox>(R.id.check_box)!!.toggle()
                onClickBreakingCheckBox(view)
            }
            R.id.check_popup_push -> {
                view.findViewById<CheckBox>(R.id.popup_check_box)!!.toggle()
                onClickPopupCheckBox(view)
            }
        }
    }

    fun onClickBreakingCheckBox(view: View) {
        // Flips the flag: true becomes false, false becomes true, and null becomes false because
        // null == false is false.
        this.breaking.set(this.breaking.get() == false)
        if (this.breaking.get() != pushSetting.breaking) {
            this.isVisibleButton.set(true)
        }
    }

    fun onClickPopupCheckBox(view: View) {
        // Flips the popup flag in the same way as breaking. Changes are compared with popupBefore
        // instead of the server baseline.
        this.popup.set(this.popup.get() == false)
        if (this.popup.get() != popupBefore) {
            this.isVisibleButton.set(true)
        }
    }

    fun onClickButton(view: View) {
        // The indicator stays visible until either subscriber branch hides it.
        this.indicatorVisibility.set(true)
        compositeDisposable.add(
                NewspassRestAdapter.userService
                        .flatMap { it.postPushSetting(this.morningHour.get(),
                                this.noonHour.get(),
                                this.eveningHour.get(),
                                this.nightHour.get(),
                                this.breaking.get() ?: false,
                                this.personalized.get() ?: false) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            val toast = Toast.makeText(activity, activity?.getString(R.string.noti_saved_dialog_message), Toast.LENGTH_SHORT)
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            toast.show()
                            // After a successful save, the posted values become the new baseline
                            // and the button hides until the next change.
                            pushSetting = PushSetting(this.morningHour.get(), this.noonHour.get(), this.eveningHour.get(), this.nightHour.get(), this.breaking.get(), this.personalized.get())
                            this.indicatorVisibility.set(false)
                            this.isVisibleButton.set(false)
                            // A null popup value is stored as true.
                            this.popupBefore = this.popup.get() ?: true
                            this.popupCheckEvent.onNext(this.popupBefore)
                        }, {
                            // On failure the baseline and the button stay as they are, so the user
                            // can press save again.
                            this.indicatorVisibility.set(false)
                            Timber.e(it)
                            val toast = Toast.makeText(activity, activity?.getString(R.string.network_error_message), Toast.LENGTH_SHORT)
                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            toast.show()
                        }))
    }

    fun setPushSetting() {
        // Creates a new container on each call, including retries from the error view.
        this.compositeDisposable = CompositeDisposable()
        this.compositeDisposable.add(
                NewspassRestAdapter.userService
                        .flatMap(UserService::getPushSetting)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            applySetting(it)
                        }, {
                            Toast.makeText(activity, activity?.getString(R.string.network_error_message), Toast.LENGTH_SHORT).show()
                            // Shows the error view, whose retry action calls this method again.
                            this.isFailed.set(ErrorViewModel.error5xx { setPushSetting() })
                            Timber.d("failed to getPushSetting")
                        }))
    }

    /**
     * Cancels the pending load or save requests in the current container. Later additions to a
     * disposed container are disposed at once.
     */
    fun unsubscribe() {
        this.compositeDisposable.dispose()
    }
}
