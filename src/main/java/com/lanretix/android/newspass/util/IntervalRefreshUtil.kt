/*
 * Offers the user an article refresh once more than five minutes have passed since the
 * application's lastActivated time. The check clears lastActivated before showing the prompt, so
 * the prompt appears at most once until lastActivated is set again. The two-argument overload adds
 * two gates: a feature flag and a home fragment with a current tab. The snackbar action and
 * refresh hand the reload to the activity and the current tab.
 */
package com.lanretix.android.newspass.util

import android.graphics.Color
import android.view.View
import android.widget.Button
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import com.lanretix.android.newspass.NewspassApplication
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.fragment.HomeFragment
import java.util.Date

object IntervalRefreshUtil {

    /**
     * Builds a snackbar with an empty message on the content view, with a white background and an
     * orange (255, 96, 0) action; tapping the action calls the activity's refresh and then
     * dismisses the snackbar.
     */
    private fun showRefreshSnackbar(activity: MainActivity) {
        val mainLayout: View = activity.findViewById<View>(android.R.id.content)!!
        val refreshSnackbar = Snackbar.make(mainLayout, "", Snackbar.LENGTH_LONG)
        refreshSnackbar.setAction("記事を更新する") {
            activity.onIntervalRefresh()
            refreshSnackbar.dismiss()
        }
        refreshSnackbar.view.setBackgroundColor(Color.rgb(255, 255, 255))
        refreshSnackbar.view.findViewById<Button>(R.id.snackbar_action)?.setTextColor(Color.rgb(255, 96, 0))
        refreshSnackbar.show()
    }

    fun showLayoutIfNeeded(activity: MainActivity?) {
        val now = Date()
        activity?.let {
            var app: NewspassApplication = activity.application as NewspassApplication
            var lastActivated = app.lastActivated
            if (lastActivated != null) {
                var duration: Long = now.time - lastActivated.time
                // The threshold is 300 * 1000 ms, which is five minutes. An elapsed time of 300001
                // ms shows the prompt; exactly 300000 ms does not.
                if (duration > 300 * 1000) {
                    app.lastActivated = null
                    showRefreshSnackbar(activity)
                }
            }
        }
    }

    // 選択中タブでリロードする
    fun showLayoutIfNeeded(activity: MainActivity?, fragment: HomeFragment?) {
        if (activity == null) {
            return
        }

        if(Environment.Flag.SHOW_RELOAD_BUTTON.check(activity)) {
            if(fragment?.currentTabFragment() != null) {
                showLayoutIfNeeded(activity)
            }
        }
    }

    /**
     * Does nothing when the fragment or its current tab is null.
     */
    fun refresh(fragment: HomeFragment?) {
        fragment?.currentTabFragment()?.onIntervalRefresh()
    }
}
