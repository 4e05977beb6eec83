/*
 * Shows the video auto-play setting screen, sends a click log when the user leaves, and sends a
 * view log with its duration each time the screen stops. sendLog pairs the pre_setting extra from
 * the caller with the auto-play preference as stored at that moment, tagged with clickTarget. The
 * toolbar handler sets the target before going through onBackPressed, and sendLog resets it.
 * startTime, set in onStart and read in onStop, brackets each visible session.
 */
package com.lanretix.android.newspass.activity

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.log.name.ViewLocation
import com.lanretix.android.newspass.util.Environment

class VideoSettingsActivity : AppCompatActivity() {

    companion object {
        const val BACK_KEY_TARGET = "button_return"
        const val PRE_SETTING = "pre_setting"
    }

    /**
     * Null when the caller gave no extra; passed as is to addPreParams.
     */
    private val preSettingExtra = lazy { intent.getStringExtra(PRE_SETTING) }
    private val preSetting by preSettingExtra

    private var clickTarget = BACK_KEY_TARGET

    /* viewLog用 */
    private var startTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_settings)

        setTitle(getString(R.string.video_setting_title))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        sendLog()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Differs from BACK_KEY_TARGET, so the log tells the toolbar arrow apart from the
            // hardware back key.
            clickTarget = "auto_play_return"
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun sendLog() {
        val clickLog = ClickLog(ViewLocation.VideoAutoPlaySetting.toString())
        clickLog.addTarget(clickTarget)
        clickLog.addPreParams(preSetting)
        // Read at leaving time, so it reflects any change made on this screen.
        clickLog.addPostParams(Environment.PREF.LIST_ARTICLE_VIDEO_AUTO_PLAY.getString(this))

        NewspassLogger.sharedInstance().send(clickLog)

        // Reset so that a later hardware back press is not logged under the toolbar target.
        clickTarget = BACK_KEY_TARGET
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        val viewLog = ViewLog(ViewLocation.VideoAutoPlaySetting.toString(), false)
        // Integer division truncates, so 2999 ms becomes 2 seconds.
        val sessionTime = (System.currentTimeMillis() - startTime).toInt() / 1000
        viewLog.addSessionTime(sessionTime)
        NewspassLogger.sharedInstance().send(viewLog)
    }
}
