/*
 * Shows a one-time, full-screen, transparent tutorial with two tap targets. The button sends a
 * click log and a view log, dismisses and opens TabSortActivity for a result; the background sends
 * the same two logs with a different click target and only dismisses. The companion's show()
 * checks a SharedPreferences flag keyed by the class name and shows a new fragment through
 * DialogFragmentManager under that name as tag. It sets the flag immediately, so shouldShow
 * returns false from then on. startTime is set in onCreateDialog, and both handlers report whole
 * seconds since then.
 */
package com.lanretix.android.newspass.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment

import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.activity.TabSortActivity
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.util.DialogFragmentManager
import com.lanretix.android.newspass.util.Environment

/**
 * チャンネルのソートボタンの場所を紹介するチュートリアルを表示する
 */
class TabSortTutorialDialogFragment : DialogFragment() {

    private var startTime = 0L

    /**
     * ダイアログを作る
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog: Dialog = Dialog(requireContext(), R.style.NoDimDialogFragmentStyle).apply {
            window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.tab_sort_tutorial)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT)
        }

        // Listeners are attached after setContentView, since the !! lookups in setClickListeners
        // need the layout's views to exist.
        setClickListeners(dialog)

        startTime = System.currentTimeMillis()

        // Only in the develop environment do the two views get fixed content descriptions; other
        // environments leave them as the layout sets them.
        if (Environment.isDevelop()) {
            dialog.findViewById<View>(R.id.button)!!.contentDescription = "tutorial_tab_sort_plus_button"
            dialog.findViewById<View>(R.id.background)!!.contentDescription = "tutorial_tab_sort_background"
        }

        return dialog
    }

    /**
     * ボタンと背景のクリック処理を設定する
     */
    private fun setClickListeners(dialog: Dialog):Dialog {

        dialog.apply {
            findViewById<View>(R.id.button)!!.setOnClickListener {
                onButtonClick(it)
            }
            findViewById<View>(R.id.background)!!.setOnClickListener {
                onBackgroundClick(it)
            }
        }

        return dialog
    }

    /**
     * ダイアログを閉じ、並び替え画面を出す
     */
    private fun onButtonClick(view: View) {
        val clickLog = ClickLog("tab_sort_button_tutorial")
        clickLog.addTarget("button")
        NewspassLogger.sharedInstance().send(clickLog)

        val viewLog = ViewLog("tab_sort_button_tutorial", false)
        // toInt() applies before the division, so 2,300 ms since onCreateDialog is logged as 2.
        viewLog.addSessionTime((System.currentTimeMillis() - startTime).toInt() / 1000)
        NewspassLogger.sharedInstance().send(viewLog)

        dismiss()

        val intent = Intent(activity, TabSortActivity::class.java)
        // Started through the host activity, so the result for MainActivity.REQUEST_TAB_SORT
        // arrives in the activity's onActivityResult; if activity is null, nothing is started.
        activity?.startActivityForResult(intent, MainActivity.REQUEST_TAB_SORT)
    }

    /**
     * ダイアログを閉じる
     */
    private fun onBackgroundClick(view: View) {
        val clickLog = ClickLog("tab_sort_button_tutorial")
        // Same event name as the button handler; only the target tells a background tap apart in
        // the logs.
        clickLog.addTarget("background")
        NewspassLogger.sharedInstance().send(clickLog)

        val viewLog = ViewLog("tab_sort_button_tutorial", false)
        viewLog.addSessionTime((System.currentTimeMillis() - startTime).toInt() / 1000)
        NewspassLogger.sharedInstance().send(viewLog)

        dismiss()
    }

    companion object {

        /**
         * ダイアログを表示する。
         * @return チュートリアルを表示した場合はtrue
         *         表示しなかった場合はfalse
         */
        fun show(activity: AppCompatActivity): Boolean {

            // チュートリアルを表示しない場合
            if (!shouldShow(activity)) {
                return false
            }

            val fragment = TabSortTutorialDialogFragment()
            val fragmentManager = activity.supportFragmentManager
            DialogFragmentManager.show(fragmentManager, TabSortTutorialDialogFragment::class.java.name, fragment)

            fragment.setAsShown(activity)

            return true
        }

        /**
         * チュートリアルを表示するかどうか
         */
        fun shouldShow(context: Context): Boolean {

            val pref = Environment.getPref(context)

            // A missing key reads as false, so the tutorial is shown until setAsShown has run
            // once.
            val libraryShown = pref.getBoolean(TabSortTutorialDialogFragment::class.java.name, false)

            return !libraryShown
        }
    }

    /**
     * 表示済みとしてSharedPreferencesに保持する
     */
    private fun setAsShown(context: Context) {
        val pref = Environment.getPref(context)
        pref.edit {
            putBoolean(this@TabSortTutorialDialogFragment::class.java.name, true)
        }
    }
}
