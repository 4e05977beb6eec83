package com.lanretix.android.newspass.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.db.repository.TabNoticeRepository
import com.lanretix.android.newspass.db.repository.TabPromotionRepository
import com.lanretix.android.newspass.fragment.adapter.NoticePagerAdapter
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.util.NoticeUtil
import com.lanretix.android.newspass.util.UserActionUtil

class NoticeFragment : Fragment() {

    internal var currentTab = NoticeUtil.TabType.PROMOTION
    private var lastClickSource = ""

    private fun createNoticeTabView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.notice_custom_tab, null)
        val badgeView = view.findViewById<View>(R.id.badge)!!

        (activity as? MainActivity)?.noticeViewModel?.noticeBadgeNum?.observe(viewLifecycleOwner) { num ->
            updateNoticeBadge(badgeView, num)
        }
        view.setOnTouchListener { _, _ ->
            lastClickSource = "notify_list_notice"
            false
        }
        return view
    }

    private fun updateNoticeBadge(badgeView: View, num: Int) {
        badgeView.visibility = if (num > 0) View.VISIBLE else View.GONE
    }

    private fun createPromotionTabView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.notice_custom_tab, null)
        val badgeView = view.findViewById<View>(R.id.badge)!!

        (activity as? MainActivity)?.noticeViewModel?.promotionBadgeNum?.observe(viewLifecycleOwner) { num ->
            updatePromotionBadge(badgeView, num)
        }
        view.setOnTouchListener { _, _ ->
            lastClickSource = "notify_list_promotion"
            false
        }
        return view
    }

    private fun updatePromotionBadge(badgeView: View, num: Int) {
        badgeView.visibility = if (num > 0) View.VISIBLE else View.GONE
    }

    private fun logView() {
        val viewLog = ViewLog(
            "notify_list",
            TabPromotionRepository.unreadCountCache,
            TabNoticeRepository.unreadCountCache
        )
        NewspassLogger.sharedInstance().send(viewLog)
    }

    private fun setupTabs(tabs: TabLayout) {
        tabs.getTabAt(NoticeUtil.TabType.PROMOTION.pos)?.customView = createPromotionTabView()
        tabs.getTabAt(NoticeUtil.TabType.NOTICE.pos)?.customView = createNoticeTabView()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                lastClickSource = ""
                currentTab = NoticeUtil.TabType.fromOrdinal(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                when (NoticeUtil.TabType.fromOrdinal(tab?.position ?: 0)) {
                    NoticeUtil.TabType.PROMOTION -> {
                        tab?.customView?.let {
                            it.findViewById<View>(R.id.badge)
                            NoticeUtil.alreadyReadPromotion()
                        }
                        if (lastClickSource == "notify_list_notice") {
                            UserActionUtil.onNoticeTabClick(
                                "notify_list_promotion",
                                "button_notice",
                                TabNoticeRepository.unreadCountCache
                            )
                        } else {
                            UserActionUtil.onNoticeTabSwipe(
                                "notify_list_promotion",
                                "notify_list_notice",
                                TabNoticeRepository.unreadCountCache
                            )
                        }
                    }
                    NoticeUtil.TabType.NOTICE -> {
                        tab?.customView?.let {
                            it.findViewById<View>(R.id.badge)
                            NoticeUtil.alreadyReadNotice()
                        }
                        if (lastClickSource == "notify_list_promotion") {
                            UserActionUtil.onNoticeTabClick(
                                "notify_list_notice",
                                "button_promotion"
                            )
                        } else {
                            UserActionUtil.onNoticeTabSwipe(
                                "notify_list_notice",
                                "notify_list_promotion"
                            )
                        }
                    }
                    else -> {
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                lastClickSource = ""
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logView()
        return inflater.inflate(R.layout.fragment_notice, container, false).apply {
            val sectionsPagerAdapter = NoticePagerAdapter(childFragmentManager)
            val viewPager: ViewPager = this.findViewById<ViewPager>(R.id.view_pager)!!
            viewPager.adapter = sectionsPagerAdapter

            val tabs: TabLayout = this.findViewById<TabLayout>(R.id.tabs)!!
            tabs.setupWithViewPager(viewPager)

            setupTabs(tabs)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            NoticeFragment().apply {
                arguments = Bundle()
            }
    }
}
