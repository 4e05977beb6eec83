/*
 * Runs a two-step follow tutorial inside a host screen, using one button to advance and then
 * close. The first press hides step one, shows step two, changes the button text and restarts the
 * timer. The second press hands closing to the host through OnClickListener. Each step logs a
 * button click and the seconds it was on screen. The companion's preference flag decides whether
 * to show it at all, and callers set it via setAsShown().
 */
package com.lanretix.android.newspass.fragment.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.FragmentFollowTutorialBinding
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.util.Environment

class FollowTutorialFragment : Fragment() {

    /**
     * The two step views; their visibility is the only record of which step is current.
     */
    private var emptyFollow1View: View? = null
    private var emptyFollow2View: View? = null
    private var button: Button? = null
    private var startTimeMillis: Long = 0
    /**
     * Without a listener, pressing the button on step two does nothing, and nothing is logged.
     */
    private var listener: OnClickListener? = null

    companion object {
        private const val FOLLOW_TUTORIAL = "com.lanretix.android.newspass.fragment.dialog.FollowTutorialFragment"
        @JvmStatic
        fun setAsShown(context: Context?) {
            if (context == null) {
                return
            }
            val pref = Environment.getPref(context)
            pref?.edit()?.apply {
                putBoolean(FOLLOW_TUTORIAL, true)
                apply()
            }
        }

        fun shouldShow(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            val pref = Environment.getPref(context)
            return !pref.getBoolean(FOLLOW_TUTORIAL, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = DataBindingUtil.inflate<FragmentFollowTutorialBinding>(inflater, R.layout.fragment_follow_tutorial, container, false)
        emptyFollow1View = view.emptyFollow1
        emptyFollow2View = view.emptyFollow2
        // Step one's display time is measured from view creation.
        resetStartTime()
        button = view.button
        button?.setOnClickListener {
            onButtonClick(it)
        }
        // The content description is set only when Environment.isDevelop() is true; advance()
        // swaps it for step two.
        if (Environment.isDevelop()) {
            view.button.contentDescription = "follow_add_button"
        }
        return view.root
    }

    private fun onButtonClick(view: View) {
        emptyFollow1View?.apply {
            // Step one is current while emptyFollow1View is visible; once advance() hides it,
            // later presses fall through to closing.
            if (this.visibility == View.VISIBLE) {
                advance(view)
                return
            }
        }

        listener?.let {
            it.onClickClose(view)
            logButtonClick("follow_tutorial2")
            logViewTime("follow_tutorial2")
        }
    }

    private fun advance(view: View) {
        emptyFollow1View?.visibility = View.GONE
        emptyFollow2View?.visibility = View.VISIBLE
        button?.text = resources.getText(R.string.follow_tutorial_button_text2)
        if (Environment.isDevelop()) {
            button?.contentDescription = "follow_keyword_search_button"
        }
        logButtonClick("follow_tutorial1")
        logViewTime("follow_tutorial1")
        // The restart makes step two's logged time exclude the time spent on step one.
        resetStartTime()
    }

    private fun logButtonClick(location: String) {
        ClickLog(location)?.apply {
            addTarget("button")
            NewspassLogger.sharedInstance().send(this)
        }
    }

    private fun logViewTime(location: String) {
        ViewLog(location, false)?.apply {
            // Dividing before toInt truncates to whole seconds, e.g. 2999 ms gives 2.
            addSessionTime(((System.currentTimeMillis() - startTimeMillis) / 1000).toInt())
            NewspassLogger.sharedInstance().send(this)
        }
    }

    fun setOnClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    private fun resetStartTime() {
        startTimeMillis = System.currentTimeMillis()
    }

    interface OnClickListener {
        fun onClickClose(view: View)
    }
}
