/*
 * Backs the present-campaign banner and start popup. Both clicks open the campaign's contentUrl in
 * a webview with sourceLocation appended and send a click log tagged with the campaign's termId.
 * The banner image name is read from PresentCampaignManager.presentCampaign once, at construction.
 */
package com.lanretix.android.newspass.viewmodel

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import com.lanretix.android.newspass.activity.WebviewActivity
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.util.PresentCampaignManager

class PresentCampaignViewModel(
    val context: Context?,
    val location: String,
    val action: (() -> Unit)? = null
) {
    /**
     * The name is bannerType plus "_banner", so a bannerType of "gold" gives "gold_banner".
     */
    val bannerImage = ObservableField<String>(PresentCampaignManager.presentCampaign.bannerType + "_banner")
    val popupImage = ObservableField<String>()

    var sourceLocation = ""

    companion object {
        const val LOCATION_WIDGET = "present_campaign_widget"
        const val LOCATION_POPUP = "present_campaign_start_popup"
        const val SOURCE_LOCATION_WIDGET  = "widget"
        const val SOURCE_LOCATION_POPUP  = "popup"

        const val TARGET_ENTRY = "button_present_campaign_detail"

        const val ACTION_IMP = "present_campaign_impression"
        const val ACTION_CLICK = "present_campaign_click"

        const val STATUS_NOT_YET = "not_yet_entry"
    }

    private fun launchWebview(){
        // Appends with "&", so contentUrl needs an existing query string; sourceLocation is added
        // as is and stays empty until set.
        val destinationURL: String = PresentCampaignManager.presentCampaign.contentUrl + "&source_location=" +sourceLocation
        WebviewActivity.launch(context, destinationURL, mode = 3)
    }

    private fun sendClickLog(isNewsTab: Boolean = false){
        val clickLog = ClickLog(ACTION_CLICK, location)
        clickLog.addTarget(TARGET_ENTRY)
        clickLog.addTermId(PresentCampaignManager.presentCampaign.termId)

        // Only popup clicks pass true and so add the not-yet-entry user status.
        if (isNewsTab)
            clickLog.addUserStatus(STATUS_NOT_YET)

        NewspassLogger.sharedInstance().send(clickLog)
    }

    fun onClickBanner(view: View) {
        launchWebview()
        sendClickLog()
    }

    fun onClickPopup(view: View) {
        launchWebview()
        sendClickLog(true)
        // The optional callback runs after the webview launch and the log.
        action?.invoke()
    }
}
