/*
 * Shows a one-time full-screen tutorial overlay pointing at the follow-sort button. A preference
 * flag records that it was shown. show() checks the flag, shows the dialog and sets the flag
 * immediately, so later calls return false even if the user never interacted. Both the button and
 * the background log a click plus the seconds on screen, then dismiss. The button also opens
 * FollowSortActivity.
 */
package com.lanretix.android.newspass.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.FollowSortActivity
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.util.DialogFragmentManager
import com.lanretix.android.newspass.util.Environment

class FollowSortButtonDialogFragment : DialogFragment() {

    /**
     * Set when the dialog is built; the two click handlers measure display time from it.
     */
    private var startTimeMillis: Long = 0

    companion object {

        private const val FOLLOW_SORT_BUTTON_TUTORIAL = "com.lanretix.android.newspass.fragment.dialog.FollowSortButtonDialogFragment"

        /**
         * Returns whether the tutorial was shown; false for a null activity or when the flag is
         * already set.
         */
        fun show(activity: FragmentActivity?) : Boolean {
            if (!shouldShow(activity)) {
                return false
            }
            val fragment = FollowSortButtonDialogFragment()
            activity?.supportFragmentManager?.let { fragmentManager ->
                DialogFragmentManager.show(fragmentManager, FollowSortButtonDialogFragment::class.java.name, fragment)
            }
            setAsShown(activity)
            return true
        }

        fun shouldShow(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            val pref = Environment.getPref(context)
            // Defaults to false, so a fresh install sees the tutorial.
            return !pref.getBoolean(FOLLOW_SORT_BUTTON_TUTORIAL, false)
        }

        fun setAsShown(context: Context?) {
            if (context == null) {
                return
            }
            val pref = Environment.getPref(context)
            pref.edit().apply {
                putBoolean(FOLLOW_SORT_BUTTON_TUTORIAL, true)
                apply()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A transparent, match-parent window with the no-dim style lets the layout itself draw the
        // overlay over the whole screen.
        val dialog = Dialog(requireContext(), R.style.NoDimDialogFragmentStyle)
        with (dialog.window) {
            this?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            this?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        dialog.setContentView(R.layout.fragment_follow_sort_button_dialog)
        with(dialog.window) {
            this?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        bindClickListeners(dialog)
        startTimeMillis = System.currentTimeMillis()
        return dialog
    }

    private fun bindClickListeners(dialog: Dialog): Dialog {
        // The layout must contain views with ids button and background; otherwise the !! throws
        // while the dialog is being built.
        dialog.findViewById<View>(R.id.button)!!.setOnClickListener {
            onButtonClick()
        }
        dialog.findViewById<View>(R.id.background)!!.setOnClickListener {
            onBackgroundClick()
        }
        return dialog
    }

    private fun onBackgroundClick() {
        ClickLog("follow_sort_button_tutorial")?.apply {
            addTarget("background")
            NewspassLogger.sharedInstance().send(this)
        }
        ViewLog("follow_sort_button_tutorial", false)?.apply {
            // Integer division truncates the time: 4700 ms elapsed logs 4 seconds, and under 1000
            // ms logs 0.
            addSessionTime((System.currentTimeMillis() - startTimeMillis).toInt() / 1000)
            NewspassLogger.sharedInstance().send(this)
        }
        dismiss()
    }

    private fun onButtonClick() {
        ClickLog("follow_sort_button_tutorial")?.apply {
            addTarget("button")
            NewspassLogger.sharedInstance().send(this)
        }
        ViewLog("follow_sort_button_tutorial", false)?.apply {
            addSessionTime((System.currentTimeMillis() - startTimeMillis).toInt() / 1000)
            NewspassLogger.sharedInstance().send(this)
        }
        dismiss()
        val intent = Intent(activity, FollowSortActivity::class.java)
        // Request code 3 sends the result to the hosting activity's onActivityResult, not to this
        // dialog, which has already been dismissed.
        activity?.startActivityForResult(intent, 3)
    }
}
