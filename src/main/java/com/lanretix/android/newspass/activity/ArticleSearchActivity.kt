/*
 * Hosts the article search fragment, built from the launching intent's tag and search-source
 * extras. A local broadcast receiver forwards hide-ad requests to the attached fragments that can
 * hide ads. As ShowAdFeedbackEvent, it shows a one-item dialog that opens the ad feedback bottom
 * sheet. Each way out of that dialog (choosing the item, cancelling, or pressing back) sends its
 * own click log. The receiver is registered in onCreate and unregistered in onDestroy, so it
 * listens for the activity's whole lifetime.
 */
package com.lanretix.android.newspass.activity

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.cookpad.puree.Puree
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.fragment.AdFeedbackEvent
import com.lanretix.android.newspass.fragment.ArticleSearchFragment
import com.lanretix.android.newspass.fragment.dialog.AdFeedbackBottomSheetDialogFragment
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.AdFeedbackClickLog
import com.lanretix.android.newspass.log.event.ArticleSearchLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.log.name.ViewLocation
import com.lanretix.android.newspass.model.AdFeedbackData

class ArticleSearchActivity : AppCompatActivity(), ShowAdFeedbackEvent {

    /**
     * Handles "intent_action_hide_ad" broadcasts. Intents without an ad id extra are ignored.
     * Otherwise the id goes to every attached fragment implementing AdFeedbackEvent, so no
     * fragment has to be looked up by name.
     */
    private val hideAdReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.run {
                val adId = getStringExtra("intent_key_hide_ad_id")
                if (adId != null) {
                    // fragments lists only the fragments added to this activity's own manager, not
                    // child fragments nested inside them.
                    supportFragmentManager.fragments.forEach {
                        if (it is AdFeedbackEvent) {
                            it.hideAd(adId)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article_search)

        val tag = intent.getStringExtra(TAG_KEY)
        // Falls back to OTHER when the launcher supplied no SEARCH_FROM_KEY extra. Any supplied
        // value is cast to ArticleSearchLog.InputType below.
        val searchInputType = if (intent.getSerializableExtra(SEARCH_FROM_KEY) != null) {
            intent.getSerializableExtra(SEARCH_FROM_KEY)
        } else {
            ArticleSearchLog.InputType.OTHER
        }
        // tag is passed on unchanged, so it is null when the launcher set no TAG_KEY extra.
        val fragment = ArticleSearchFragment.newInstance(
                tag,
                searchInputType as ArticleSearchLog.InputType,
                false
        )
        val transaction = supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment, fragment)
            commit()
        }
        supportActionBar?.hide()
        // Because registration happens here and not in onStart, hide requests still arrive while
        // the activity is stopped.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                hideAdReceiver,
                IntentFilter("intent_action_hide_ad")
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(hideAdReceiver)
    }

    override fun showAdFeedbackBottomSheetDialog(data: AdFeedbackData?, location: String) {
        // A null ad gives neither a log nor a dialog.
        if (data == null) return

        // Records the tap on the feedback button at the caller's location, before the dialog
        // appears.
        sendLog(AdFeedbackClickLog.create(
                data,
                location,
                "ad_feedback_button"
        ))

        AlertDialog.Builder(this).apply {
            // The list has a single entry, so any item click opens the feedback sheet and logs
            // ad_hide_button.
            setItems(
                    arrayOf<CharSequence>(
                            getString(R.string.ad_feedback_confirm_dialog_item)
                    )
            ) { _, _ ->
                run {
                    supportFragmentManager.beginTransaction().apply {
                        add(
                                AdFeedbackBottomSheetDialogFragment.newInstance(data),
                                AdFeedbackBottomSheetDialogFragment::class.simpleName
                        )
                        // commitAllowingStateLoss lets the sheet be added even after the
                        // activity's state has been saved, where commit would throw
                        // IllegalStateException. In that case the sheet may not be restored.
                        commitAllowingStateLoss()
                    }
                    sendLog(AdFeedbackClickLog.create(
                            data,
                            "ad_hide_dialog",
                            "ad_hide_button"
                    ))
                }
            }
            // Fires for cancels such as a touch outside the dialog. The back key is consumed by
            // the key listener below, which dismisses instead of cancelling, so back is logged as
            // android_return_button rather than background_button.
            setOnCancelListener {
                sendLog(AdFeedbackClickLog.create(
                        data,
                        "ad_hide_dialog",
                        "background_button"
                ))
            }
            setOnKeyListener { dialog, keyCode, _ ->
                return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK) {
                    sendLog(AdFeedbackClickLog.create(
                            data,
                            "ad_hide_dialog",
                            "android_return_button"
                    ))
                    dialog.dismiss()
                    true
                } else false
            }
        }.also {
            // Skips showing the dialog, and its view log, while the activity is finishing, so no
            // dialog window is attached to an activity that is going away.
            if (!isFinishing) {
                it.show()
                sendLog(ViewLog(ViewLocation.AdHideDialog))
            }
        }
    }

    /**
     * Routes each Puree log through the shared NewspassLogger instance.
     */
    private fun sendLog(log: Puree) {
        NewspassLogger.sharedInstance().send(log)
    }

    companion object {
        /**
         * Extra keys read in onCreate; launchers must put their values under these exact names.
         */
        const val TAG_KEY = "tag"
        const val SEARCH_FROM_KEY = "search_from"
    }
}
