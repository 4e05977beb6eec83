/*
 * Base class for full-screen reward dialogs with a transparent background. Each subclass supplies
 * the binding and the log targets for the close button, the back key and outside taps. Each of
 * these ways of closing sends a click log. onStart records when the dialog became visible, and
 * onStop sends a view log that includes the number of seconds it was shown.
 */
package com.lanretix.android.newspass.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.log.name.ViewLocation

abstract class BaseRewardDialogFragment<DataBinding: ViewDataBinding> : DialogFragment() {

    protected abstract val location: ViewLocation
    protected abstract val closeTarget: String
    protected abstract val backKeyTarget: String
    protected abstract val backgroundTarget: String

    /**
     * 0 means no campaign term. Any other value adds the term id and the "not_yet_entry" status to
     * the logs.
     */
    var termId: Int = 0

    private lateinit var binding: ViewDataBinding
    private var startTime = 0L

    abstract fun onClickDetail(view: View)

    abstract fun onClickEntry(view: View)

    protected abstract fun getBinding(): DataBinding

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        sendLog(location.toString(), backgroundTarget, termId)
    }

    /**
     * No termId is passed here, so close clicks always build a plain ClickLog without campaign
     * fields.
     */
    fun onClickClose(view: View) {
        sendLog(location.toString(), closeTarget)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext()).apply {
            setCanceledOnTouchOutside(true)
            window?.apply {
                setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                // requestFeature must run before the content view is set, which happens further
                // down in this method.
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        // The binding is created inside onCreateDialog and becomes the dialog's content directly,
        // so getBinding must not depend on a fragment view.
        binding = getBinding()
        dialog.setContentView(binding.root)
        dialog.setOnKeyListener { dialogInterface, keyCode, event ->
            return@setOnKeyListener when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    sendLog(location.toString(), backKeyTarget, termId)
                    dismissAllowingStateLoss()
                    true
                }

                else -> false
            }
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()

        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()

        sendViewLog()
    }

    /**
     * A nonzero termId builds a "present_campaign_click" log with term and status fields. Zero
     * builds a plain click log for the location, and both kinds then get the target.
     */
    protected fun sendLog(location: String, target: String, termId: Int = 0) {
        val clickLog = if (termId != 0) {
            ClickLog(
                action = "present_campaign_click",
                location = location
            ).apply {
                addTermId(termId)
                addUserStatus("not_yet_entry")
            }
        } else {
            ClickLog(location)
        }
        clickLog.addTarget(target)
        NewspassLogger.sharedInstance().send(clickLog)
    }

    private fun sendViewLog() {
        ViewLog(location).apply {
            if (termId != 0) {
                addTermId(termId)
                addUserStatus("not_yet_entry")
            }
            // The elapsed milliseconds are converted to Int and then integer-divided, so 2500 ms
            // is reported as 2 seconds.
            addSessionTime((System.currentTimeMillis() - startTime).toInt() / 1000)
        }.also {
            NewspassLogger.sharedInstance().send(it)
        }
    }
}
