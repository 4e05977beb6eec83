/*
 * Shows a scheduled push notification's message and up to three articles in a dialog over an
 * activity that stays open only while the screen is locked. The companion `show()` packs the
 * `NotificationInfo` and an optional `PayloadLog` into arguments. The fragment reads these lazily
 * through small loader classes. `onCreateView` fills the layout, binds clicks and logs a view, and
 * `onResume` closes the host activity once the device is unlocked. Every button, back press and
 * cancel sends a click log tagged with the payload's campaign id, then calls `finishActivity()`.
 */
package com.lanretix.android.newspass.fragment.dialog

import android.app.Dialog
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.activity.NotificationSettingsActivity
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.log.name.ViewLocation
import com.lanretix.android.newspass.model.NotificationInfo
import com.lanretix.android.newspass.model.PayloadLog
import com.lanretix.android.newspass.util.DialogFragmentManager
import com.lanretix.android.newspass.util.KeyguardManagerUtil
import com.squareup.picasso.Picasso

class LockScreenNotificationDialogFragment : DialogFragment() {
	/**
	 * Yields null when there are no arguments or show() was given a null log, since the key is
	 * then never written.
	 */
	private inner class PayloadLoader : (() -> PayloadLog?) {
		override fun invoke(): PayloadLog? =
			arguments?.getParcelable(ARGUMENT_KEY_PAYLOAD)
	}

	private inner class NotificationInfoLoader : (() -> NotificationInfo?) {
		override fun invoke(): NotificationInfo? =
			arguments?.getParcelable(ARGUMENT_KEY_NOTIFICATION_INFO)
	}

	/**
	 * Reads arguments on first access and caches the result, including null.
	 */
	private val payloadLoader = lazy(PayloadLoader())
	private val payload by payloadLoader

	private val notificationInfoLoader = lazy(NotificationInfoLoader())
	private val notificationInfo by notificationInfoLoader

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = Dialog(requireContext())

		dialog.window?.apply {
			setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN
			)
			// `Window` has no `isCancelable`, so inside this `apply` it resolves to the fragment's
			// own property.
			isCancelable = true
			requestFeature(Window.FEATURE_NO_TITLE)
		}

		// Back is consumed on both DOWN and UP, so the default cancel never runs. Acting only on
		// ACTION_UP gives one log and one finish per press.
		dialog.setOnKeyListener { _, i, keyEvent ->
			if (i == KeyEvent.KEYCODE_BACK) {
				if (keyEvent.action == KeyEvent.ACTION_UP) {
					logClick("button_return")
					finishActivity()
				}
				return@setOnKeyListener true
			}
			false
		}

		dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

		return dialog
	}

	/**
	 * Because back is intercepted above, this is reached by touching outside the content.
	 */
	override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)

		logClick("button_back_ground")
		finishActivity()
	}

	/**
	 * populateContent fills the views first, then setClickListeners binds the buttons, and finally
	 * the view log is sent with the campaign id.
	 */
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? =
		inflater.inflate(R.layout.lock_screen_notification_dialog, container, false)
			.apply(::populateContent)
			.apply(::setClickListeners)
			.also { logView(payload?.campaignId) }

	override fun onResume() {
		super.onResume()
		// Returns without checking if the fragment has no context.
		val context = context ?: return
		if (!KeyguardManagerUtil.isScreenLocked(context)) {
			finishActivity()
		}
	}

	/**
	 * All three containers start hidden, and zip pairs slots with articles up to the shorter list.
	 * For example, 5 articles show 3, and 2 articles leave the third container gone.
	 */
	private fun populateContent(view: View?) {
		view?.findViewById<TextView>(R.id.timetableTitle)?.also { textView ->
			val title = String.format("%s%s", notificationInfo?.message, resources.getString(R.string.build_variant))
			textView.text = title
		}

		view?.findViewById<LinearLayout>(R.id.firstArticleContainer)?.visibility = View.GONE
		view?.findViewById<LinearLayout>(R.id.secondArticleContainer)?.visibility = View.GONE
		view?.findViewById<LinearLayout>(R.id.thirdArticleContainer)?.visibility = View.GONE

		notificationInfo?.articles?.also { articles ->
			listOf(
				Triple(
					view?.findViewById<ImageView>(R.id.firstArticleImage),
					view?.findViewById<TextView>(R.id.firstArticleTitle),
					view?.findViewById<LinearLayout>(R.id.firstArticleContainer)
				),
				Triple(
					view?.findViewById<ImageView>(R.id.secondArticleImage),
					view?.findViewById<TextView>(R.id.secondArticleTitle),
					view?.findViewById<LinearLayout>(R.id.secondArticleContainer)
				),
				Triple(
					view?.findViewById<ImageView>(R.id.thirdArticleImage),
					view?.findViewById<TextView>(R.id.thirdArticleTitle),
					view?.findViewById<LinearLayout>(R.id.thirdArticleContainer)
				)
			).zip(articles).forEach { (binds, article) ->
				Picasso.get()
					.load(
						if (!article.imageUrl.isNullOrEmpty()) {
							// Picasso rejects an empty path but treats null as "nothing to load",
							// so empty URLs are mapped to null here.
							article.imageUrl
						} else {
							null
						}
					)
					.into(binds.first)
				binds.second?.text = article.title
				binds.third?.visibility = View.VISIBLE
			}
		}
	}

	/**
	 * Removes the posted notification once its content has been opened from this screen.
	 */
	private fun cancelNotification(notificationId: Int) {
		val context = context ?: return
		val notificationManager =
			context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		notificationManager.cancel(notificationId)
	}

	private fun setClickListeners(view: View?) {
		val context = context ?: return

		view?.findViewById<LinearLayout>(R.id.articleContainer)?.setOnClickListener {
			logClick("button_push_open")
			notificationInfo?.id?.also(::cancelNotification)
			// With request code 0 and FLAG_UPDATE_CURRENT, a matching existing PendingIntent has
			// its extras replaced. A failed send() is only printed, and the activity still
			// finishes.
			PendingIntent.getActivity(
				context,
				0,
				Intent(context, MainActivity::class.java)
					.putExtra(ARGUMENT_KEY_PAYLOAD, payload)
					.putExtra(ARGUMENT_KEY_URL, notificationInfo?.url)
					.putExtra(ARGUMENT_KEY_LP_URL, notificationInfo?.lpUrl),
				PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
			).runCatching {
				send()
			}.onFailure {
				it.printStackTrace()
			}

			finishActivity()
		}

		// Uses the context captured when listeners were bound, not the live fragment context.
		view?.findViewById<TextView>(R.id.notificationSettingButton)?.setOnClickListener {
			logClick("button_notification_setting")
			context.startActivity(
				Intent(context, NotificationSettingsActivity::class.java)
			)
			finishActivity()
		}

		view?.findViewById<TextView>(R.id.closeButton)?.setOnClickListener {
			logClick("button_close")
			finishActivity()
		}

		view?.findViewById<TextView>(R.id.moreButton)?.setOnClickListener {
			logClick("button_more_articles")
			// If the fragment is detached, no activity starts, and finishActivity is then a no-op
			// as well.
			activity?.startActivity(
				Intent(context, MainActivity::class.java).putExtra("go_to_top", true)
			)
			finishActivity()
		}
	}

	/**
	 * Finishing the host activity also removes this dialog; nothing happens when detached.
	 */
	private fun finishActivity() {
		activity?.finish()
	}

	private fun logClick(target: String) {
		ClickLog("multiple_scheduled_push_lock_screen")
			.apply {
				addTarget(target)
				// The campaign id is null when no payload was passed to show().
				addCampaignId(payload?.campaignId)
			}
			.also(NewspassLogger.sharedInstance()::send)
	}

	private fun logView(target: String?) {
		ViewLog(ViewLocation.MultipleScheduledPushLockScreen)
			.apply { addTarget(target) }
			.also(NewspassLogger.sharedInstance()::send)
	}

	companion object {
		private const val ARGUMENT_KEY_PAYLOAD = "push_payload_data"
		private const val ARGUMENT_KEY_URL = "push_payload_url"
		private const val ARGUMENT_KEY_LP_URL = "push_payload_lp_url"
		private const val ARGUMENT_KEY_NOTIFICATION_INFO = "push_payload_notification_info"

		/**
		 * A null log is simply left out of the bundle, and every instance uses the same fixed tag.
		 */
		fun show(
			fragmentManager: FragmentManager,
			log: PayloadLog?,
			notificationInfo: NotificationInfo
		) {
			Bundle().apply {
				log?.also {
					putParcelable(ARGUMENT_KEY_PAYLOAD, it)
				}
				putParcelable(ARGUMENT_KEY_NOTIFICATION_INFO, notificationInfo)
			}.let { arguments ->
				LockScreenNotificationDialogFragment().apply {
					setArguments(arguments)
				}
			}.also { fragment ->
				DialogFragmentManager.show(
					fragmentManager,
					"LockScreenNotificationDialogFragment",
					fragment
				)
			}
		}
	}
}
