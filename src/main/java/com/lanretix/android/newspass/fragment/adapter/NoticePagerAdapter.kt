/*
 * Supplies the notice screen's tab pages: position 0 gets the promotion list and every other
 * position gets the notice list. The number of tabs and their titles come from NoticeUtil.TabType,
 * looked up by ordinal, so the enum's order has to match this position mapping. Only the page
 * currently shown is resumed.
 */
package com.lanretix.android.newspass.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lanretix.android.newspass.fragment.TabNoticeListFragment
import com.lanretix.android.newspass.fragment.TabPromotionListFragment
import com.lanretix.android.newspass.util.NoticeUtil

class NoticePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            TabPromotionListFragment.newInstance()
        } else {
            TabNoticeListFragment.newInstance()
        }
    }

    override fun getCount(): Int = NoticeUtil.TabType.values().size

    override fun getPageTitle(position: Int): CharSequence? {
        return NoticeUtil.TabType.fromOrdinal(position).title
    }
}
