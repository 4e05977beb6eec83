/*
 * Hosts the push notification dialog over the lock screen. onCreate reads the payload log and the
 * notification info from the intent, shows the dialog when notification info is present and
 * otherwise finishes at once. onAttachedToWindow turns the screen on and allows the activity to
 * show while the device is locked.
 */
package com.lanretix.android.newspass.activity

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanretix.android.newspass.fragment.dialog.LockScreenNotificationDialogFragment
import com.lanretix.android.newspass.model.NotificationInfo
import com.lanretix.android.newspass.model.PayloadLog
import com.lanretix.android.newspass.util.setShowWhenLocked
import com.lanretix.android.newspass.util.setTurnScreenOn

/**
 * ロック画面上で push通知をうけとる場合に表示する dummy の activity.
 *
 * 通知情報があればロック画面のうえに push 通知のダイアログを表示し、なければ終了する。
 */
class LockScreenNotificationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 33 the typed getParcelableExtra is used, and older versions fall back to the
        // deprecated untyped overload; both branches read the same key.
        val payloadLog: PayloadLog? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("push_payload_data", PayloadLog::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("push_payload_data")
        }

        val notificationInfo: NotificationInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("push_payload_notification_info", NotificationInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("push_payload_notification_info")
        }

        // payloadLog may be null and is passed through as it is; only notificationInfo decides
        // whether the dialog is shown.
        if (notificationInfo != null) {
            LockScreenNotificationDialogFragment.show(supportFragmentManager, payloadLog, notificationInfo)
        } else {
            finish()
        }
    }

    override fun onAttachedToWindow() {
        setTurnScreenOn()
        setShowWhenLocked()
    }

}
