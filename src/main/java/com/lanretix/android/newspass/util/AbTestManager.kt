/*
 * Copies the server's A/B test settings from InitCondition.ab_tests into persisted Environment
 * flags and integer preferences, one key at a time, in a single synchronous pass. A value counts
 * only when it is a Double: boolean flags become true exactly when it equals 1.0, integer settings
 * take its truncated value, and a missing or non-Double value writes a default instead. The
 * returned Observable is built after all writes are done, so the settings take effect when
 * setAbTestParameter is called, not when the result is subscribed to.
 */
package com.lanretix.android.newspass.util

import com.lanretix.android.newspass.NewspassApplication
import com.lanretix.android.newspass.fragment.dialog.UpdatedTermsDialogFragment
import com.lanretix.android.newspass.model.InitCondition
import io.reactivex.Observable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object AbTestManager {

    /**
     * Mirrors the SHOW_UPDATED_CONFIRM flag as an in-memory field for callers; it starts false and
     * is recomputed only when tutorial_version is present.
     */
    @JvmField
    var showUpdatedConfirmView: Boolean = false

    @JvmStatic
    fun setAbTestParameter(initCondition: InitCondition, application: NewspassApplication): Observable<Unit> {
        val showReview = initCondition.ab_tests["show_review"]
        // Any value other than exactly 1.0, such as 0.0 or 2.0, stores false, as does a string or
        // boolean value.
        if (showReview != null && showReview is Double) {
            Environment.Flag.SHOW_REVIEW.setFlag(application, showReview == 1.0)
        } else {
            Environment.Flag.SHOW_REVIEW.setFlag(application, false)
        }

        val openLinkInWebView = initCondition.ab_tests["open_link_web_view"]
        if (openLinkInWebView != null && openLinkInWebView is Double) {
            Environment.Flag.OPEN_LINK_IN_WEBVIEW.setFlag(application, openLinkInWebView == 1.0)
        } else {
            Environment.Flag.OPEN_LINK_IN_WEBVIEW.setFlag(application, false)
        }

        val greyOutAlreadyRead = initCondition.ab_tests["gray_out_already_read"]
        if (greyOutAlreadyRead != null && greyOutAlreadyRead is Double) {
            Environment.Flag.GREY_OUT_ALREADY_READ.setFlag(application, greyOutAlreadyRead == 1.0)
        } else {
            Environment.Flag.GREY_OUT_ALREADY_READ.setFlag(application, false)
        }

        val adOffset = initCondition.ab_tests["mediation_offset"]
        if (adOffset != null && adOffset is Double) {
            // toInt truncates toward zero, so 3.7 stores 3; the fallback offset is 0.
            Environment.INTEGER_PREF.AD_OFFSET.set(application, adOffset.toInt())
        } else {
            Environment.INTEGER_PREF.AD_OFFSET.set(application, 0)
        }

        val tutorialVersion = initCondition.ab_tests["tutorial_version"]
        if (tutorialVersion != null && tutorialVersion is Double) {
            // UpdatedTermsDialogFragment decides from this version whether the confirm view shows,
            // and the result is both kept in the field and persisted.
            showUpdatedConfirmView = UpdatedTermsDialogFragment.getUpdatedTermsShowFlag(application, tutorialVersion.toDouble())
            Environment.Flag.SHOW_UPDATED_CONFIRM.setFlag(application, showUpdatedConfirmView)
        } else {
            // Only the stored flag is reset here; showUpdatedConfirmView keeps whatever it held
            // before.
            Environment.Flag.SHOW_UPDATED_CONFIRM.setFlag(application, false)
        }

        val renderer = initCondition.ab_tests["renderer"]
        if (renderer != null && renderer is Double) {
            Environment.INTEGER_PREF.RENDERER.set(application, renderer.toInt())
        } else {
            Environment.INTEGER_PREF.RENDERER.set(application, 0)
        }

        val showSettingVideo = initCondition.ab_tests["show_setting_video"]
        if (showSettingVideo != null && showSettingVideo is Double) {
            Environment.Flag.SHOW_SETTING_VIDEO.setFlag(application, showSettingVideo == 1.0)
        } else {
            Environment.Flag.SHOW_SETTING_VIDEO.setFlag(application, false)
        }

        val homeShortcut = initCondition.ab_tests["home_shortcut"]
        if (homeShortcut != null && homeShortcut is Double) {
            Environment.Flag.HOME_SHORTCUT_DIALOG.setFlag(application, homeShortcut == 1.0)
        } else {
            Environment.Flag.HOME_SHORTCUT_DIALOG.setFlag(application, false)
        }

        val popupPush = initCondition.ab_tests["popup_push"]
        if (popupPush != null && popupPush is Double) {
            Environment.Flag.POPUP_PUSH.setFlag(application, popupPush == 1.0)
        } else {
            Environment.Flag.POPUP_PUSH.setFlag(application, false)
        }

        val requiredDaysForAds = initCondition.ab_tests["required_days_for_ads"]
        if (requiredDaysForAds != null && requiredDaysForAds is Double) {
            Environment.INTEGER_PREF.REQUIRED_DAYS_FOR_ADS.set(application, requiredDaysForAds.toInt())
        } else {
            // Unlike the other integer settings, this one falls back to 5 rather than 0.
            Environment.INTEGER_PREF.REQUIRED_DAYS_FOR_ADS.set(application, 5)
        }

        val showReloadButton = initCondition.ab_tests["show_reload_button"]
        if (showReloadButton != null && showReloadButton is Double) {
            Environment.Flag.SHOW_RELOAD_BUTTON.setFlag(application, showReloadButton == 1.0)
        } else {
            Environment.Flag.SHOW_RELOAD_BUTTON.setFlag(application, false)
        }

        val revertAdPosition = initCondition.ab_tests["modify_d_position"]
        if (revertAdPosition != null && revertAdPosition is Double) {
            Environment.Flag.REVERT_AD_POSITION.setFlag(application, revertAdPosition == 1.0)
        } else {
            Environment.Flag.REVERT_AD_POSITION.setFlag(application, false)
        }

        val allowListrowImageLarge = initCondition.ab_tests["allow_listrow_image_large"]
        if (allowListrowImageLarge != null && allowListrowImageLarge is Double) {
            Environment.Flag.ALLOW_LISTROW_IMAGE_LARGE.setFlag(application, allowListrowImageLarge == 1.0)
        } else {
            Environment.Flag.ALLOW_LISTROW_IMAGE_LARGE.setFlag(application, false)
        }
        val mediationV3 = initCondition.ab_tests["allow_super_mediation_v3"]
        if (mediationV3 != null && mediationV3 is Double) {
            // Stored as an integer rather than a flag, so values other than 0 and 1 pass through
            // unchanged after truncation.
            Environment.INTEGER_PREF.ALLOW_SUPER_MEDIATION_V3.set(application, mediationV3.toInt())
        } else {
            Environment.INTEGER_PREF.ALLOW_SUPER_MEDIATION_V3.set(application, 0)
        }
        // This key and the next have no fallback branch: when the value is absent or not a Double,
        // the previously stored flag is left untouched.
        val enableCarouselAd = initCondition.ab_tests["enable_list_carousel_ads"]
        if (enableCarouselAd != null && enableCarouselAd is Double) {
            Environment.Flag.ENABLE_LIST_CAROUSEL_ADS.setFlag(application, enableCarouselAd == 1.0)
        }
        val showFiveOverlayAd = initCondition.ab_tests["enable_five_overlay_ad"]
        if (showFiveOverlayAd != null && showFiveOverlayAd is Double) {
            Environment.Flag.ENABLE_FIVE_OVERLAY_AD.setFlag(application, showFiveOverlayAd == 1.0)
        }

        // Signals completion as a single Unit emission so the call can be chained into a reactive
        // pipeline.
        return Observable.just(Unit)
    }
}
