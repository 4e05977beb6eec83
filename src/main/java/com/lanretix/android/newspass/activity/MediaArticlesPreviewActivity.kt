/*
 * Hosts a MediaArticlesPreviewFragment for one feed, given either as a Feed parcelable or as a
 * feed id. A local broadcast receiver, registered in onCreate and unregistered in onDestroy,
 * passes ad ids to fragments that implement AdFeedbackEvent so they can hide that ad. As a
 * ShowAdFeedbackEvent, it shows a one-item dialog that opens the ad feedback bottom sheet, and it
 * logs each way that dialog is used or closed.
 */
package com.lanretix.android.newspass.activity

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cookpad.puree.Puree
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ActivityMediaArticlesBinding
import com.lanretix.android.newspass.fragment.AdFeedbackEvent
import com.lanretix.android.newspass.fragment.MediaArticlesPreviewFragment
import com.lanretix.android.newspass.fragment.dialog.AdFeedbackBottomSheetDialogFragment
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.AdFeedbackClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.log.name.ViewLocation
import com.lanretix.android.newspass.model.AdFeedbackData
import com.lanretix.android.newspass.model.Feed

class MediaArticlesPreviewActivity : AppCompatActivity(), ShowAdFeedbackEvent {
    companion object {
        const val ARG_FEED_ID = "feed_id"
        const val ARG_FEED = "feed"
    }

    private var binding: ActivityMediaArticlesBinding? = null

    /**
     * Both show methods add to R.id.container. onCreate calls them only on a fresh start, because
     * after recreation the fragment manager restores the fragment and another add would stack a
     * second copy.
     */
    private fun showFeed(feed: Feed) {
        val fragment = MediaArticlesPreviewFragment.newInstance(feed)
        supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment)
            .commit()
    }

    private fun showFeedById(feedID: Int?) {
        val fragment = MediaArticlesPreviewFragment.newInstance(feedID)
        supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_media_articles)
        binding?.activity = this

        supportActionBar?.run {
            title = ""
            setDisplayHomeAsUpEnabled(true)
        }


        // A missing id gives 0; it is used only when no Feed parcelable came with the intent.
        val feedId = intent.getIntExtra(ARG_FEED_ID, 0)
        // API 33 brought the typed getParcelableExtra; older versions need the deprecated untyped
        // call.
        val feed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(ARG_FEED, Feed::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(ARG_FEED)
        }
        // Registered before the saved-state return so recreated instances also get hide requests.
        // hideAdReceiver is a property initializer, so it exists here even though it is declared
        // below.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(hideAdReceiver, IntentFilter("intent_action_hide_ad"))
        if (savedInstanceState != null) {
            return
        }

        if (feed != null) {
            showFeed(feed)
        } else {
            showFeedById(feedId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(hideAdReceiver)
    }

    /**
     * Broadcasts without the id extra are ignored; otherwise every attached fragment implementing
     * AdFeedbackEvent gets the id.
     */
    private val hideAdReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.getStringExtra("intent_key_hide_ad_id")?.let { id ->
                val fragments = supportFragmentManager.fragments

                for (fragment in fragments) {
                    if (fragment is AdFeedbackEvent) {
                        fragment.hideAd(id)
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow acts like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Null data shows nothing. The item tap adds the bottom sheet with commitAllowingStateLoss, so
     * a tap that arrives after state is saved still goes through.
     */
    override fun showAdFeedbackBottomSheetDialog(adFeedbackData: AdFeedbackData?, location: String) {
        if (adFeedbackData == null) {
            return
        }

        logEvent(AdFeedbackClickLog.create(adFeedbackData, location, "ad_feedback_button"))

        val builder = AlertDialog
            .Builder(this)
            .setItems(arrayOf<CharSequence>(getString(R.string.ad_feedback_confirm_dialog_item))) { _, _ ->
                supportFragmentManager.beginTransaction().let { transaction ->
                    transaction.add(
                        AdFeedbackBottomSheetDialogFragment.newInstance(adFeedbackData),
                        AdFeedbackBottomSheetDialogFragment::class.simpleName,
                    )

                    transaction.commitAllowingStateLoss()
                }
                logEvent(AdFeedbackClickLog.create(adFeedbackData, "ad_hide_dialog", "ad_hide_button"))
            }
            .setOnCancelListener {
                logEvent(AdFeedbackClickLog.create(adFeedbackData, "ad_hide_dialog", "background_button"))
            }
            .setOnKeyListener { dialog, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back is consumed here and the dialog dismissed by hand, so it logs
                    // android_return_button and not the cancel listener's background_button.
                    logEvent(AdFeedbackClickLog.create(adFeedbackData, "ad_hide_dialog", "android_return_button"))
                    dialog.dismiss()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }

        // A finishing activity cannot reliably show a window, so the dialog and its view log are
        // skipped.
        if (!isFinishing) {
            builder.show()
            logEvent(ViewLog(ViewLocation.AdHideDialog))
        }
    }

    /**
     * Every log in this activity goes through the shared NewspassLogger instance.
     */
    private fun logEvent(log: Puree) {
        NewspassLogger.sharedInstance().send(log)
    }
}
