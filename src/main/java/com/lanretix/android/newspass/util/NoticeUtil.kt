package com.lanretix.android.newspass.util

import android.annotation.SuppressLint
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.lanretix.android.newspass.databinding.ActivityMainBinding
import com.lanretix.android.newspass.db.repository.TabNoticeRepository
import com.lanretix.android.newspass.db.repository.TabPromotionRepository
import com.lanretix.android.newspass.fragment.HomeFragment
import com.lanretix.android.newspass.fragment.NoticeFragment
import com.lanretix.android.newspass.viewmodel.NoticeViewModel
import com.lanretix.android.newspass.viewmodel.TabArticleListViewModel
import com.lanretix.android.newspass.viewmodel.TabsViewModel
import java.util.Locale

object NoticeUtil {
    enum class TabType(val pos: Int, val title: String) {
        PROMOTION(0, "開催中"),
        NOTICE(1, "お知らせ");

        companion object {
            /**
             * values()[ordinal] throws for any index outside 0..1.
             */
            internal fun fromOrdinal(ordinal: Int): TabType = TabType.values()[ordinal]
        }
    }

    /**
     * Set by callNoticeAPI and cleared whenever the bubble is hidden or the notice tab is opened.
     * The bubble shows only while this is true.
     */
    private var noticeApiCalled: Boolean = false
    fun setPopupBubbleVisibility(controlVisible: Boolean) {

        // The repository read runs on a fresh background thread. The result reaches the UI through
        // postValue.
        val handlerThread = HandlerThread("asyncThread")
        handlerThread.start()

        val handler = Handler(handlerThread.looper)
        handler.post {
            val popupBubble = TabPromotionRepository.popupBubble()
            // All three must hold: the notice API was called since the last hide, a bubble is
            // stored, and the caller wants it visible.
            val isPopupBubbleVisibility: Boolean = noticeApiCalled && popupBubble != null && controlVisible
            viewModel?.isVisiblePopupBubble?.postValue(isPopupBubbleVisibility)

            if (isPopupBubbleVisibility) {
                UserActionUtil.onPopupBubbleImpression(popupBubble)
            }
        }

        // Showing schedules an auto-hide after 2000 ms on the calling thread's looper. The hide
        // clears noticeApiCalled, so showing again needs a new callNoticeAPI.
        if (controlVisible) {
            Handler().postDelayed({
                noticeApiCalled = false
                setPopupBubbleVisibility(false)

            }, 2000)
        }
    }

    fun alreadyReadNotice() {
        TabNoticeRepository.alreadyRead()
        viewModel?.setNoticeNum(0)
    }

    fun alreadyReadPromotion() {
        TabPromotionRepository.alreadyRead()
        viewModel?.setPromotionNum(0)
    }

    /**
     * popup bubble was clicked
     */
    fun onClickPopupBubble() {
        // Marked read before the unread count is recomputed below.
        viewModel?.popupBubble?.value?.let {
            TabPromotionRepository.alreadyRead(it.id)
        }

        val handlerThread = HandlerThread("asyncThread")
        handlerThread.start()

        val handler = Handler(handlerThread.looper)
        handler.post { viewModel?.setPromotionNum(TabPromotionRepository.getUnreadCount()) }

        noticeApiCalled = false
        setPopupBubbleVisibility(false)
    }

    @SuppressLint("CheckResult")
    fun callNoticeAPI(firstCall: Boolean = false) {
        noticeApiCalled = true
        viewModel?.loadNoticeList(firstCall)
    }

    fun setPopupBubbleVisibility(firstCall: Boolean, tabsViewModel: TabsViewModel, homeFragment: HomeFragment?) {
        // Shown only on the HOME state with tab id 1 displayed, and only on the first call, a
        // refresh, or when the first view is visible.
        val afterStartupScreen = tabsViewModel.mTabState.get() == TabsViewModel.TabState.HOME
        val fragmentDataModel = homeFragment?.currentTabFragment()?.viewModel as TabArticleListViewModel?
        val tabDisplaying = fragmentDataModel?.tabId == 1
        val firstViewIfResumed = firstCall || fragmentDataModel?.isRefresh == true || homeFragment?.currentTabFragment()?.isVisibleFirstView == true

        setPopupBubbleVisibility(afterStartupScreen && tabDisplaying && firstViewIfResumed)
    }

    fun footerToNoticeAction(oldState: TabsViewModel.TabState?, homeFragment: HomeFragment?) {

        noticeApiCalled = false

        // For example, HOME with current tab id 3 gives "tab:3", and no current tab gives "tab:1".
        // Other states give the lowercase enum name, and null gives "".
        var screenName = when (oldState) {
            TabsViewModel.TabState.HOME -> "tab:" + (homeFragment?.currentTab?.id ?: 1)
            else -> oldState?.name?.lowercase(Locale.ENGLISH) ?: ""
        }

        val popupShow = viewModel?.isVisiblePopupBubble?.value == true
        // The bubble is reported only if it was on screen at the click.
        val popupBubble = if (popupShow) viewModel?.popupBubble?.value else null
        UserActionUtil.onTabNoticeClick(screenName, popupBubble)
    }

    fun footerFromNoticeAction(noticeFragment: NoticeFragment?) {
        when (noticeFragment?.currentTab) {
            TabType.PROMOTION -> {
                alreadyReadPromotion()
            }
            TabType.NOTICE -> {
                alreadyReadNotice()
            }
            null -> {
                // nothing
            }
        }
    }

    fun setupFooterNotice(binding: ActivityMainBinding?) {
        binding?.footerNotice?.visibility = View.VISIBLE
        binding?.popupBubbleImg?.clipToOutline = true
    }

    /**
     * Every call that uses viewModel silently does nothing until setup has run.
     */
    private var viewModel: NoticeViewModel? = null
    fun setup(viewModel: NoticeViewModel) {
        this.viewModel = viewModel
    }
}
