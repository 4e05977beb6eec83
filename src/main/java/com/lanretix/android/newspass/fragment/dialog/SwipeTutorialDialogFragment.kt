/*
 * Shows a one-time, full-screen, transparent tutorial whose slider image is animated across its
 * background and which closes on a tap on the base view. The companion's show() checks a
 * SharedPreferences flag keyed by the class name. It then hands a new fragment to
 * DialogFragmentManager under that same name as tag and sets the flag at once, so the tutorial
 * counts as seen even if it is never tapped. onCreateDialog builds the window and records the
 * start time, onActivityCreated waits for layout before animating, and the tap handler sends a
 * click log and a view log with the elapsed seconds before dismissing.
 */
package com.lanretix.android.newspass.fragment.dialog

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment

import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.util.DialogFragmentManager
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.view.tutorial.SwipeTutorialAnimation

/**
 * タブ移動のチュートリアルを表示するダイアログ
 */
class SwipeTutorialDialogFragment : DialogFragment() {

    /**
     * スライドするアニメーション
     */
    private var slideAnimator: Animator? = null

    /**
     * 開始時刻
     */
    private var startTime = 0L

    /**
     * レイアウト完了時にスライドのアニメーションを開始するよう登録する
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without a dialog there is nothing to animate, so the listener is never registered.
        val dialog: Dialog = this.dialog ?: return
        val slider = dialog.findViewById<View>(R.id.slider) as ImageView
        val sliderWrapper = dialog.findViewById<View>(R.id.slider_background) as RelativeLayout

        // Measured widths are only known after layout, so the animation waits for a global layout
        // listener, which stays registered and fires on every later layout pass too.
        sliderWrapper.viewTreeObserver.addOnGlobalLayoutListener {
            animateSliderIn(slider, sliderWrapper)
        }
    }

    /**
     * スライドを表示するアニメーション処理
     */
    private fun animateSliderIn(slider: ImageView, sliderWrapper: RelativeLayout) {

        // Only the first layout pass creates an animator; later passes find it set and do nothing,
        // so the slide is not restarted.
        if(slideAnimator == null) {
            // With a 1080px wrapper and a 200px slider, the value passed is -1080 + 200 = -880f,
            // next to 0f.
            slideAnimator = SwipeTutorialAnimation.swipeAnimation(slider, (-sliderWrapper.measuredWidth + slider.measuredWidth).toFloat(), 0f)
            slideAnimator?.start()
        }
    }

    /**
     * ダイアログを作る
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = Dialog(requireContext(), R.style.NoDimDialogFragmentStyle).apply {
            // Window.requestFeature has to come before setContentView, which is why the content is
            // set after it.
            window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.swipe_tutorial)

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT)

            findViewById<View>(R.id.base)!!.apply {
                setOnClickListener {
                    onDialogClick(it)
                }
            }
        }

        startTime = System.currentTimeMillis()

        if (Environment.isDevelop()) {
            dialog.findViewById<View>(R.id.slider_background)!!.contentDescription = "tutorial_swipe_slider"
            dialog.findViewById<View>(R.id.base)!!.contentDescription = "tutorial_swipe_slider_background"
        }

        return dialog
    }

    /**
     * ダイアログを閉じる
     */
    private fun onDialogClick(view: View?) {

        val clickLog = ClickLog("swipe_tutorial")
        clickLog.addTarget("background")
        NewspassLogger.sharedInstance().send(clickLog)

        val viewLog = ViewLog("swipe_tutorial", false)
        // Milliseconds are converted to Int and then divided as integers, so 4,750 ms since
        // onCreateDialog is logged as 4.
        viewLog.addSessionTime((System.currentTimeMillis() - startTime).toInt() / 1000)
        NewspassLogger.sharedInstance().send(viewLog)

        dismiss()
    }

    companion object {

        /**
         * ダイアログを表示する
         */
        fun show(activity: AppCompatActivity): Boolean {

            // チュートリアルを表示しない場合
            if (!shouldShow(activity)) {
                return false
            }

            val fragment = SwipeTutorialDialogFragment()
            val fragmentManager = activity.supportFragmentManager
            DialogFragmentManager.show(fragmentManager, SwipeTutorialDialogFragment::class.java.name, fragment)

            fragment.setAsShown(activity)

            return true
        }

        /**
         * チュートリアルを表示するかどうか
         */
        fun shouldShow(context: Context) :Boolean {

            val pref = Environment.getPref(context)

            // A missing key reads as false, so the tutorial is shown until setAsShown has run
            // once.
            val libraryShown = pref.getBoolean(SwipeTutorialDialogFragment::class.java.name, false)

            return !libraryShown
        }
    }

    /**
     * 表示済みとしてSharedPreferencesに保持する
     */
    private fun setAsShown(context: Context) {
        val pref = Environment.getPref(context)
        pref.edit {
            putBoolean(this@SwipeTutorialDialogFragment::class.java.name, true)
        }
    }
}
