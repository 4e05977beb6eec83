/*
 * Keeps the bottom tab bar's selected tab in sync with its buttons, and turns button taps into tab
 * changes, click logs and a Crashlytics key. subscribe attaches the ActivityMainBinding and
 * unsubscribe clears it. While the binding is null, setTab returns at once, so taps and state
 * restore only take effect between those calls. Every tab change made here goes through setTab,
 * which also decides whether the change is a re-tap, a move into NOTICE or a move out of it.
 */
package com.lanretix.android.newspass.viewmodel

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ActivityMainBinding
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.util.CrashlyticsUtil
import io.reactivex.processors.BehaviorProcessor

class TabsViewModel(
        private var mBinding: ActivityMainBinding?,
        private val toAction: (TabsViewModel.TabState?) -> Unit,
        private val fromAction: () -> Unit
) {
    interface OnTabRefreshRequestListener {
        fun onRefreshRequest()
    }

    enum class TabState(
            /**
             * 必要以外はinvisibleにしない
             */
            val defaultBottomBarHidable: Boolean
    ) {
        HOME(true),
        FOLLOW(true),
        SEARCH(false),
        NOTICE(true),
        SETTINGS(false)
    }

    /**
     * Starts empty, so the first setTab sees a null old tab; for example, a first setTab(HOME)
     * calls neither toAction nor fromAction.
     */
    var mTabState = ObservableField<TabState>()

    /**
     * Replays the latest re-tapped tab to new subscribers, starting with HOME; it gets a value
     * only when setTab is called with the tab already selected.
     */
    var mCurrentTabTapped: BehaviorProcessor<TabState> = BehaviorProcessor.createDefault(TabState.HOME)

    private fun logClick(target: String) {
        val clickLog = ClickLog("list")
        clickLog.addTarget(target)
        NewspassLogger.sharedInstance().send(clickLog)
    }

    fun onTapTabButton(view: View) {
        when (view.getId()) {
            R.id.button_home -> {
                setTab(TabState.HOME)
                logClick("button_home")
                CrashlyticsUtil.KEY.LAST_LOWER_TAB.setObjectValue("ホーム")
            }
            R.id.button_watch -> {
                setTab(TabState.FOLLOW)
                logClick("button_follow")
                CrashlyticsUtil.KEY.LAST_LOWER_TAB.setObjectValue("フォロー")
            }
            R.id.button_search -> {
                setTab(TabState.SEARCH)
                logClick("button_search")
                CrashlyticsUtil.KEY.LAST_LOWER_TAB.setObjectValue("さがす")
            }
            R.id.button_notice -> {
                setTab(TabState.NOTICE)
                logClick("button_notice")
                CrashlyticsUtil.KEY.LAST_LOWER_TAB.setObjectValue("お知らせ")
            }
            R.id.button_settings -> {
                setTab(TabState.SETTINGS)
                logClick("button_menu")
                CrashlyticsUtil.KEY.LAST_LOWER_TAB.setObjectValue("メニュー")
            }
        }
    }

    fun restoreInstanceState(savedInstanceState: Bundle) {
        if (savedInstanceState.containsKey(PARAM_TAB)) {
            // Ordinals map back through declaration order, so reordering TabState entries changes
            // which tab a saved bundle restores; with no binding attached, setTab ignores the
            // restore.
            setTab(TabState.values()[savedInstanceState.getInt(PARAM_TAB)])
        }
    }

    fun saveInstanceState(outState: Bundle) {
        mTabState.run {
            get()?.let { outState.putInt(PARAM_TAB, it.ordinal) }
        }
    }

    fun setTab(tab: TabState) {
        if (mBinding == null) {
            return
        }
        val oldTab = mTabState.get()
        mTabState.set(tab)
        // Exactly one of the five buttons ends up selected, the one matching tab.
        mBinding?.buttonHome?.setSelected(TabState.HOME == tab)
        mBinding?.buttonSearch?.setSelected(TabState.SEARCH == tab)
        mBinding?.buttonSettings?.setSelected(TabState.SETTINGS == tab)
        mBinding?.buttonWatch?.setSelected(TabState.FOLLOW == tab)
        mBinding?.buttonNotice?.setSelected(TabState.NOTICE == tab)
        // Choosing the current tab again only emits on mCurrentTabTapped. Entering NOTICE passes
        // the previous tab to toAction, which is null on the first selection. Leaving NOTICE runs
        // fromAction, and other switches call neither.
        if (tab === oldTab) {
            mCurrentTabTapped.onNext(tab)
        } else {
            if (tab === TabState.NOTICE) {
                toAction(oldTab)
            } else if (oldTab === TabState.NOTICE) {
                fromAction()
            }
        }
    }

    fun subscribe(binding: ActivityMainBinding) {
        this.mBinding = binding
    }

    fun unsubscribe() {
        mBinding = null
    }

    companion object {
        private const val PARAM_TAB = "tab"
    }

}
