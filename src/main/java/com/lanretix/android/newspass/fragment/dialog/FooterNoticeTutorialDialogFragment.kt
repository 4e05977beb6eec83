/*
 * Shows a one-time, full-screen, transparent tutorial overlay and logs how it is used. The
 * companion `show()` checks a boolean preference and hands a new fragment to
 * `DialogFragmentManager`. It marks the tutorial as shown right away, so later calls return false.
 * While the overlay is up, `onStart`/`onStop` measure the visible time for a view log. Taps on the
 * balloon, footer or background log a click and dismiss it, while a cancel logs a separate
 * "return" target.
 */
package com.lanretix.android.newspass.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.util.DialogFragmentManager
import com.lanretix.android.newspass.util.Environment

class FooterNoticeTutorialDialogFragment : DialogFragment() {
	/**
	 * Set in onStart and read in onStop, so each start/stop pair yields one duration.
	 */
	private var viewStartTime: Long = 0

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// requestFeature must run before setContentView, or Android throws, so the order inside
		// this block matters.
		val dialog = Dialog(requireContext(), R.style.NoDimDialogFragmentStyle).apply {
			window?.setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN
			)
			window?.requestFeature(Window.FEATURE_NO_TITLE)
			setContentView(R.layout.hooter_notice_tutorial)
			// A transparent background plus MATCH_PARENT size lets the layout cover the whole
			// screen without the default dialog frame.
			window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			window?.setLayout(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT
			)
		}.let(::bindClickListeners)
		// The `!!` throws if the layout lacks either id.
		if (Environment.isDevelop()) {
			dialog.findViewById<View>(R.id.balloon)!!.contentDescription = "tutorial_footer_notice_balloon"
			dialog.findViewById<View>(R.id.background)!!.contentDescription =
				"tutorial_footer_notice_background"
		}
		return dialog
	}

	/**
	 * Each `!!` fails fast if an id is missing; the dialog is returned so this fits the `let`
	 * chain above.
	 */
	private fun bindClickListeners(dialog: Dialog): Dialog {
		dialog.findViewById<View>(R.id.balloon)!!.setOnClickListener(::onBalloonClicked)
		dialog.findViewById<View>(R.id.footer)!!.setOnClickListener(::onFooterClicked)
		dialog.findViewById<View>(R.id.background)!!.setOnClickListener(::onBackgroundClicked)
		return dialog
	}

	override fun onStart() {
		super.onStart()

		viewStartTime = System.currentTimeMillis()
	}

	override fun onStop() {
		super.onStop()

		// Example: 4,500 ms visible gives 4500, and integer division logs 4 seconds.
		val duration = (System.currentTimeMillis() - viewStartTime).toInt()
		// Sent on every stop, so backgrounding and returning logs more than one view.
		ViewLog("notify_onboarding", false)
			.apply { addSessionTime(duration / 1000) }
			.also(NewspassLogger.sharedInstance()::send)
	}

	/**
	 * Called for back or outside-touch cancels; the dismiss() calls in the click handlers do not
	 * route through here.
	 */
	override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)
		ClickLog("notify_onboarding")
			.apply { addTarget("button_notify_return") }
			.also(NewspassLogger.sharedInstance()::send)
	}

	private fun onBackgroundClicked(view: View) {
		ClickLog("notify_onboarding")
			.apply { addTarget("button_notify_background") }
			.also(NewspassLogger.sharedInstance()::send)

		dismiss()
	}

	private fun onBalloonClicked(view: View) {
		ClickLog("notify_onboarding")
			.apply { addTarget("button_notify_background") }
			.also(NewspassLogger.sharedInstance()::send)

		dismiss()
	}

	private fun onFooterClicked(view: View) {
		ClickLog("notify_onboarding")
			.apply { addTarget("button_notify_background") }
			.also(NewspassLogger.sharedInstance()::send)

		dismiss()
	}

	companion object {
		private const val PREF_KEY_SHOWN =
			"com.lanretix.android.newspass.fragment.dialog.FooterNoticeTutorialDialogFragment"

		/**
		 * A missing key reads as false, so this is true until setAsShown has run once.
		 */
		fun shouldShow(context: Context) = Environment.getPref(context).let {
			!it.getBoolean(PREF_KEY_SHOWN, false)
		}

		private fun setAsShown(context: Context) {
			// The first `apply` is Kotlin's scope function; the trailing `apply()` is the editor
			// call that stores the change.
			Environment.getPref(context).edit().apply {
				putBoolean(PREF_KEY_SHOWN, true)
			}.apply()
		}

		/**
		 * The preference key doubles as the fragment tag, and the flag is written as soon as the
		 * show request is made.
		 */
		fun show(activity: AppCompatActivity): Boolean {
			if (!shouldShow(activity)) {
				return false
			}

			FooterNoticeTutorialDialogFragment().also {
				DialogFragmentManager.show(
					activity.supportFragmentManager,
					PREF_KEY_SHOWN,
					it
				)
				setAsShown(activity)
			}

			return true
		}
	}
}
