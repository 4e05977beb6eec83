/*
 * Shows a one-time, full-screen, transparent two-page tutorial driven by a single button. The
 * first tap hides page one, shows page two and relabels the button; the second tap sends a click
 * log and a view log, then dismisses. The companion's show() reads a SharedPreferences flag keyed
 * by the class name and shows a new fragment through DialogFragmentManager under that name as tag.
 * It sets the flag at once, so later calls return false whether or not the tutorial was finished.
 */
package com.lanretix.android.newspass.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button

import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.util.DialogFragmentManager
import com.lanretix.android.newspass.util.Environment

/**
 * チャンネルのソート機能を説明するチュートリアルを表示する
 */
class TabSortHowtoTutorialDialogFragment : DialogFragment() {

    /**
     * Set to true by the first button tap; from then on the button takes the closing branch.
     */
    private var showingSecondPage = false
    private var startTime = 0L

    /**
     * ダイアログを作る
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // activity!! throws if the fragment is not attached to an activity when the dialog is
        // built.
        val dialog: Dialog = Dialog(activity!!, R.style.NoDimDialogFragmentStyle).apply {
            window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.tab_sort_howto_tutorial)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT)
        }

        // Views are looked up only after setContentView above has put the layout in place;
        // otherwise findViewById would return null and the cast or !! in setupViews would throw.
        setupViews(dialog)

        startTime = System.currentTimeMillis()

        return dialog
    }

    private fun setupViews(dialog: Dialog): Dialog = dialog.apply {

        // The cast throws if the view with this id is not a Button.
        val button = dialog.findViewById<View>(R.id.button) as Button
        val tutorial1 = dialog.findViewById<View>(R.id.tutorial1)!!
        val tutorial2 = dialog.findViewById<View>(R.id.tutorial2)!!

        button.setOnClickListener {
            onPrimaryButtonClick(button, tutorial1, tutorial2, it)
        }
    }

    /**
     * 次のチュートリアル表示に進めるか、ダイアログを閉じる
     */
    private fun onPrimaryButtonClick(button: Button, firstPage: View, secondPage: View, view: View) {

        if (!showingSecondPage) {

            // 2枚目を表示する処理
            showingSecondPage = true
            button.text = "はじめる"
            firstPage.visibility = View.GONE
            secondPage.visibility = View.VISIBLE

        } else {

            // 2枚目の場合は閉じる処理
            val clickLog = ClickLog("tab_sort_tutorial_tutorial")
            clickLog.addTarget("button")
            NewspassLogger.sharedInstance().send(clickLog)

            val viewLog = ViewLog("tab_sort_tutorial_tutorial", false)
            // Elapsed time runs from onCreateDialog across both pages and is converted to Int
            // milliseconds, then integer-divided, so 9,999 ms is logged as 9.
            viewLog.addSessionTime((System.currentTimeMillis() - startTime).toInt() / 1000)
            NewspassLogger.sharedInstance().send(viewLog)

            dismiss()
        }
    }



    companion object {

        /**
         * ダイアログを表示する
         */
        fun show(activity: FragmentActivity): Boolean {

            // チュートリアルを表示しない場合
            if (!shouldShow(activity)) {
                return false
            }

            val fragment = TabSortHowtoTutorialDialogFragment()
            val fragmentManager = activity.supportFragmentManager
            DialogFragmentManager.show(fragmentManager, TabSortHowtoTutorialDialogFragment::class.java.name, fragment)

            fragment.setAsShown(activity)

            return true
        }

        /**
         * チュートリアルを表示するかどうか
         */
        fun shouldShow(context: Context): Boolean {

            val pref = Environment.getPref(context)

            val shown = pref.getBoolean(TabSortHowtoTutorialDialogFragment::class.java.name, false)

            return !shown
        }
    }

    /**
     * 表示済みとしてSharedPreferencesに保持する
     */
    private fun setAsShown(context: Context) {
        val pref = Environment.getPref(context)
        pref.edit {
            putBoolean(this@TabSortHowtoTutorialDialogFragment::class.java.name, true)
        }
    }
}
