/*
 * Shows a notice about updated terms of use, with a close button and a button that opens the terms
 * page in WebviewActivity. The companion shows the dialog only while a preference flag, which
 * defaults to true, is still true, and creating the fragment sets that flag to false. It therefore
 * appears once unless the preference is cleared. Each way out sends a click log with its own
 * target: close, terms, the back key or a touch outside. onStart and onStop bracket the visible
 * time, which is sent as a session log.
 */
package com.lanretix.android.newspass.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.WebviewActivity
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.util.DialogFragmentManager
import com.lanretix.android.newspass.util.Environment

/**
 * 利用規約更新アラートダイアログ Fragment
 */
class UpdateTermsDialogFragment : DialogFragment() {

    /**
     * Set in onStart and read in onStop to measure how long the dialog stayed visible.
     */
    private var startTime = 0L

    /**
     * Reached when the dialog is cancelled, here by a touch outside; the back key is consumed by
     * onKey and does not arrive here.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendClickLog("button_background")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        // Marks the dialog as seen as soon as it is created, before the user acts; if there is no
        // context yet, the mark is skipped.
        setAsShouldNotShow(context ?: return)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // オプション設定
        val dialog = Dialog(requireContext())
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.apply {
            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        dialog.setOnKeyListener(::onKey)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // レイヤー表示
        val layout = inflater.inflate(R.layout.update_terms_dialog, container, false)
        bindButtons(layout)
        return layout
    }

    private fun bindButtons(parentView: View) {
        // 閉るボタン
        parentView.findViewById<Button>(R.id.close)!!.setOnClickListener (::onCloseClick)
        // 利用規約を表示するボタン
        parentView.findViewById<Button>(R.id.terms)!!.setOnClickListener (::onTermsClick)
    }

    override fun onStart() {
        super.onStart()
        // Reset on every start, so each start and stop pair produces its own session log.
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        sendSessionLog()
    }

    /**
     * 閉れるボタンのタップ処理
     */
    private fun onCloseClick(@Suppress("UNUSED_PARAMETER")v: View) {
        dismissAllowingStateLoss()
        sendClickLog("button_close")
    }

    /**
     * 「利用規約」ボタンのタップ処理
     */
    private fun onTermsClick(@Suppress("UNUSED_PARAMETER")v: View) {
        // The terms page is launched before the dialog is dismissed, and the click log is sent
        // after both.
        WebviewActivity.launch(context, TERMS_URL, "利用規約")
        dismissAllowingStateLoss()
        sendClickLog("button_use_agreement")
    }


    private fun onKey(@Suppress("UNUSED_PARAMETER")dlg: DialogInterface, keyCode: Int, @Suppress("UNUSED_PARAMETER")event: KeyEvent): Boolean {
        // Returning true consumes back, so the dialog's default cancel, and with it the background
        // log, does not also run; other keys fall through to normal handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendClickLog("button_android_return")
            dismissAllowingStateLoss()
            true
        } else {
            false
        }
    }

    companion object {
        private const val TERMS_URL = "https://service.example/terms"
        private const val PREF_KEY = "UpdateTermsDialogFragment"
        private const val VIEW_LOCATION = "user_confirm_dialog"
        private const val VIEW_CONTENT = "tab:1"

        /**
         * Show this dialog. If this dialog was shown once, nothing happened.
         * @param activity to show the dialog
         */
        fun show(activity: AppCompatActivity) {
            if (!(shouldShow(activity))) {
                return
            }

            val dialog = UpdateTermsDialogFragment()
            // PREF_KEY also serves as the fragment tag passed to DialogFragmentManager.
            DialogFragmentManager.show(activity.supportFragmentManager, PREF_KEY, dialog)
        }

        /**
         * もうこのダイアログを表示しないように設定
         * @param context Context
         */
        @JvmStatic
        fun setAsShouldNotShow(context: Context) {
            val editor = Environment.getPref(context).edit()
            // Stores false because the flag means the dialog should show, and shouldShow treats a
            // missing value as true.
            editor.putBoolean(PREF_KEY, false)
            editor.apply()
        }

        @JvmStatic
        fun shouldShow(context: Context): Boolean {
            return Environment.getPref(context).getBoolean(PREF_KEY, true)
        }
    }

    /**
     * 利用規約更新ダイアログのクリックログ送信。
     */
    private fun sendClickLog(target: String) {
        // All click logs share VIEW_LOCATION and differ only in their target.
        val log = ClickLog(VIEW_LOCATION)
        log.addTarget(target)
        NewspassLogger.sharedInstance().send(log)
    }

    /**
     * 利用規約更新ダイアログの表示時間ログを送信。
     */
    private fun sendSessionLog() {
        // 表示時間
        val sessionTime = (System.currentTimeMillis() - startTime).toInt()/1000
        // The session time above is in whole seconds by integer division, so 65,400 ms after
        // onStart gives 65. The view log also carries VIEW_CONTENT.
        val log = ViewLog(VIEW_LOCATION, VIEW_CONTENT)
        log.addSessionTime(sessionTime)
        NewspassLogger.sharedInstance().send(log)
    }
}
