/*
 * Contract for showing an ad feedback bottom sheet with data and location.
 */
package com.lanretix.android.newspass.activity

import com.lanretix.android.newspass.model.AdFeedbackData

interface ShowAdFeedbackEvent {
    fun showAdFeedbackBottomSheetDialog(adFeedbackData: AdFeedbackData?, location: String)
}
