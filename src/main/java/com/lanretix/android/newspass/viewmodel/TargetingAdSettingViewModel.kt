/*
 * Sends click and view logs for the ad targeting settings screen through the shared
 * NewspassLogger, tagging each with ViewLocation.AdTargetingSettings.
 */
package com.lanretix.android.newspass.viewmodel

import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.log.name.ViewLocation

class TargetingAdSettingViewModel {
    fun sendClickLog(
            preSetting: Boolean? = null,
            setting: Boolean? = null,
            target: String
    ) {
        val clickLog = ClickLog(ViewLocation.AdTargetingSettings.toString())
        // A null preSetting or setting leaves that field out of the log; true and false are
        // written as "on" and "off".
        preSetting?.also { clickLog.addBeforeSettings(it.toOnOffText()) }
        setting?.also { clickLog.addAfterSettings(it.toOnOffText()) }
        clickLog.addTarget(target)
        NewspassLogger.sharedInstance().send(clickLog)
    }

    fun sendViewLog() {
        val viewLog = ViewLog(ViewLocation.AdTargetingSettings)
        NewspassLogger.sharedInstance().send(viewLog)
    }

    private fun Boolean.toOnOffText(): String {
        return if (this) "on" else "off"
    }
}
