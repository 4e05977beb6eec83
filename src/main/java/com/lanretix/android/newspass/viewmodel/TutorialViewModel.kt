/*
 * Picks the one tutorial or notice dialog to show next and delivers it through an Observable.
 * getCurrentTutorial wraps emitTutorial in Observable.create, so the checks on dialog fragments,
 * Environment flags and campaign managers run again for each subscriber. Priority comes from the
 * order of the if chain, not from the Tutorial enum's order. Each subscription gets at most one
 * value and no completion signal, and in some point reward cases it gets none.
 */
package com.lanretix.android.newspass.viewmodel

import android.content.Context
import com.lanretix.android.newspass.fragment.dialog.ConfirmTermsDialogFragment
import com.lanretix.android.newspass.fragment.dialog.FooterNoticeTutorialDialogFragment
import com.lanretix.android.newspass.fragment.dialog.OmikujiDialogFragment
import com.lanretix.android.newspass.fragment.dialog.PointRewardDialogFragment
import com.lanretix.android.newspass.fragment.dialog.PresentCampaignDialogFragment
import com.lanretix.android.newspass.fragment.dialog.SwipeTutorialDialogFragment
import com.lanretix.android.newspass.fragment.dialog.TabSortTutorialDialogFragment
import com.lanretix.android.newspass.fragment.dialog.TutorialPushNotificationDialogFragment
import com.lanretix.android.newspass.fragment.dialog.UpdateTermsDialogFragment
import com.lanretix.android.newspass.fragment.dialog.UserDemographicsDialogFragment
import com.lanretix.android.newspass.model.InitCondition
import com.lanretix.android.newspass.model.Omikuji
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.PointRewardManager
import com.lanretix.android.newspass.util.PresentCampaignManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * 表示すべきTutorialのDialogを順番に判定して通知する
 */
class TutorialViewModel {
    enum class Tutorial {
        TERMS,
        PUSH_PERMISSION,
        UPDATE_TERMS_BY_AB,
        SWIPE,
        TAB_SORT,
        AU_PRE_INSTALL,
        USER_DEMOGRAPHICS,
        POINT_REWARD,
        HOME_SHORTCUT,
        OMIKUJI,
        UPDATE_TERMS,
        PRESENT_CAMPAIGN,
        FOOTER_NOTICE,
        TUTORIAL_PUSH_NOTIFICATION,
        /**
         * Sent when every other check in the chain fails.
         */
        NOTHING
    }

    private fun emitTutorial(
        context: Context,
        condition: InitCondition?,
        subscriber: ObservableEmitter<Tutorial>
    ) {
        // Pending terms confirmation comes first. Besides emitting TERMS, it copies the
        // HOME_SHORTCUT_DIALOG flag into HOME_SHORTCUT_DIALOG_SHOULD_SHOW and marks the updated
        // terms dialog as not to show.
        if (ConfirmTermsDialogFragment.shouldShow((context))) {
            subscriber.onNext(Tutorial.TERMS)
            Environment.Flag.HOME_SHORTCUT_DIALOG_SHOULD_SHOW.setFlag(
                context,
                Environment.Flag.HOME_SHORTCUT_DIALOG.check(context)
            )
            UpdateTermsDialogFragment.setAsShouldNotShow(context)
        } else {
            //AB（スクレイピング）で対応する規約以外の規約更新をここに置いておく
            if (UpdateTermsDialogFragment.shouldShow((context))) {
                subscriber.onNext(Tutorial.UPDATE_TERMS)
            } else if (Environment.Flag.SHOW_UPDATED_CONFIRM.check(context)) {
                subscriber.onNext(Tutorial.UPDATE_TERMS_BY_AB)
            } else {
                // The push notification tutorial is chosen only when it is pending and the
                // demographics or omikuji dialog is also pending; demographics alone is chosen
                // only while the swipe tutorial is still pending.
                if (TutorialPushNotificationDialogFragment.shouldShow(context)
                        && (UserDemographicsDialogFragment.shouldShow(context) || OmikujiDialogFragment.shouldShow(
                        context
                    ))
                ) {
                    subscriber.onNext(Tutorial.TUTORIAL_PUSH_NOTIFICATION)
                } else if (SwipeTutorialDialogFragment.shouldShow((context)) && UserDemographicsDialogFragment.shouldShow(
                        (context)
                    )
                ) {
                    subscriber.onNext(Tutorial.USER_DEMOGRAPHICS)
                } else {
                    //DuringCampaigns含まれているcampaignがない場合、再表示しない
                    val shouldShowPointRewardCampaign = condition?.otherInformations?.duringCampaigns?.contains("video_pointreward") == true
                    // Once this branch is entered the method returns inside it, so the present
                    // campaign, omikuji and later checks are skipped even when nothing is emitted.
                    if (shouldShowPointRewardCampaign && PointRewardDialogFragment.shouldShow((context))) {
                        // PointRewardのデータがまだない場合もPOINT_REWARDを通知する
                        val pointReward = PointRewardManager.pointReward
                        if (pointReward == null) {
                            subscriber.onNext(Tutorial.POINT_REWARD)
                            return
                        }
                        if (pointReward.entryOpen == true && pointReward.alreadyEntry == false) {
                            subscriber.onNext(Tutorial.POINT_REWARD)
                            return
                        }
                        // An open entry the user has already joined marks the dialog as shown and
                        // emits nothing; a false or null entryOpen also ends without emitting.
                        if (pointReward.entryOpen == true && pointReward.alreadyEntry == true) {
                            PointRewardDialogFragment.setAsShown((context))
                        }
                        return
                    }
                    var presentCampaign: String? = null
                    // any stops at the first campaign that isAvailablePopup accepts, and
                    // presentCampaign keeps that name; for example, with [a, b] where only b is
                    // accepted, shouldShow is checked for b.
                    if (condition?.otherInformations?.duringCampaigns?.any {
                            presentCampaign = it
                            PresentCampaignManager.isAvailablePopup(it)
                        } == true
                        && presentCampaign?.let {
                            PresentCampaignDialogFragment.shouldShow(context, it)
                        } == true
                    ) {
                        subscriber.onNext(Tutorial.PRESENT_CAMPAIGN)
                    } else if (Omikuji.duringOmikujiCampaign
                        && OmikujiDialogFragment.shouldShow(context)
                        && Environment.PREF.LAST_OMIKUJI_CHECKED_DATE.getString(context)
                            ?.isEmpty() == true
                    ) {
                        // Reached only when LAST_OMIKUJI_CHECKED_DATE is stored as an empty
                        // string; a null value fails the check.
                        subscriber.onNext(Tutorial.OMIKUJI)
                    } else if (Environment.Flag.HOME_SHORTCUT_DIALOG_SHOULD_SHOW.check(context)) {
                        subscriber.onNext(Tutorial.HOME_SHORTCUT)
                    } else if (SwipeTutorialDialogFragment.shouldShow(context)) {
                        subscriber.onNext(Tutorial.SWIPE)
                    } else if (TabSortTutorialDialogFragment.shouldShow(context)) {
                        subscriber.onNext(Tutorial.TAB_SORT)
                    } else if (FooterNoticeTutorialDialogFragment.shouldShow(context)) {
                        subscriber.onNext(Tutorial.FOOTER_NOTICE)
                    } else {
                        subscriber.onNext(Tutorial.NOTHING)
                    }
                }
            }
        }
    }

    fun getCurrentTutorial(
        context: Context,
        initCondition: InitCondition?
    ): Observable<Tutorial> {
        // emitTutorial runs on each subscription, on the subscribing thread unless subscribeOn is
        // applied.
        return Observable.create { emitTutorial(context, initCondition, it) }
    }
}
