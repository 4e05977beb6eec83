/*
 * Saves the user's choice of video auto-play in a preference and logs the click. Each click
 * handler writes one VideoAutoPlaySetting string to PREF.LIST_ARTICLE_VIDEO_AUTO_PLAY, then sends
 * a ClickLog with that same string as its target.
 */
package com.lanretix.android.newspass.viewmodel

import android.content.Context
import android.view.View

import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.name.ViewLocation
import com.lanretix.android.newspass.util.Environment.PREF

class VideoSettingViewModel(val context: Context?) {

    /**
     * Builds a click log for the VideoAutoPlaySetting view location, attaches the chosen setting
     * as the target and sends it through the shared logger.
     */
    private fun trackClick(videoAutoPlaySetting: String) {
        val clickLog = ClickLog(ViewLocation.VideoAutoPlaySetting.toString())
        clickLog.addTarget(videoAutoPlaySetting)
        NewspassLogger.sharedInstance().send(clickLog)
    }

    fun onClickAll(view: View) {
        PREF.LIST_ARTICLE_VIDEO_AUTO_PLAY.setString(
            context,
            VideoAutoPlaySetting.AUTO_PLAY_ALLOWED.toString()
        )
        trackClick(VideoAutoPlaySetting.AUTO_PLAY_ALLOWED.toString())
    }

    fun onClickWiFi(view: View) {
        PREF.LIST_ARTICLE_VIDEO_AUTO_PLAY.setString(
            context,
            VideoAutoPlaySetting.AUTO_PLAY_WIFI.toString()
        )
        trackClick(VideoAutoPlaySetting.AUTO_PLAY_WIFI.toString())
    }

    fun onClickOff(view: View) {
        PREF.LIST_ARTICLE_VIDEO_AUTO_PLAY.setString(context, VideoAutoPlaySetting.AUTO_PLAY_OFF.toString())
        trackClick(VideoAutoPlaySetting.AUTO_PLAY_OFF.toString())
    }

    enum class VideoAutoPlaySetting {
        AUTO_PLAY_ALLOWED,
        AUTO_PLAY_WIFI,
        AUTO_PLAY_OFF;

        /**
         * Lowercases the constant name, so AUTO_PLAY_WIFI becomes "auto_play_wifi". That string is
         * both the stored preference value and the log target, so renaming a constant changes
         * both.
         */
        override fun toString(): String {
            return super.toString().lowercase()
        }

    }
}
