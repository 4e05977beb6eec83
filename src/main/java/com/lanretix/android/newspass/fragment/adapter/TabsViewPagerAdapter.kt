/*
 * Supplies the pages and titles for a tab ViewPager and tracks which tab is current as the pager
 * reports scrolling and selection. Article-list fragments are built once per tab id and cached in
 * fragmentsForID, so refreshes, article removal and tab reselection reach the same instances that
 * getItem handed out; the coupon tab's fragment is kept apart in couponFragment. onPageScrolled
 * seeds the current tab, and each later onPageSelected logs the transition, pauses the leaving
 * tab's video and publishes the new tab on currentTabPublisher. tabs must be non-empty before the
 * pager asks for pages.
 */
package com.lanretix.android.newspass.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.lanretix.android.newspass.databinding.FragmentTabArticleListBinding
import com.lanretix.android.newspass.fragment.CouponListFragment
import com.lanretix.android.newspass.fragment.TabArticleListFragment
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.TabSwipeLog
import com.lanretix.android.newspass.model.LotteryStatus
import com.lanretix.android.newspass.model.Tab
import com.lanretix.android.newspass.util.AreaTabUtil
import com.lanretix.android.newspass.util.CrashlyticsUtil
import com.lanretix.android.newspass.util.ExoPlayerController
import com.lanretix.android.newspass.util.ListArticleAutoPlayVideoManager
import com.lanretix.android.newspass.util.PointRewardManager
import com.lanretix.android.newspass.view.PagerSlidingTabStrip

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class TabsViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), ViewPager.OnPageChangeListener, PagerSlidingTabStrip.OnTabReselectedListener {

  /**
   * Keyed by tab id; getItem reuses an entry instead of building a new fragment, and the coupon
   * tab never enters it.
   */
  private val fragmentsForID = HashMap<Int, TabArticleListFragment>()
  var currentTabPublisher = PublishSubject.create<Tab>()
  var tabs = emptyList<Tab>()
  private var currentTab: Tab? = null
  /**
   * Set when a drag starts and cleared after each selection, so the transition log can tell a
   * swipe from a tab tap.
   */
  private var userSwiped = false
  private var currentPosition: Int = 0
  /**
   * Starts false and gets true once an area tab's fragment is created; refreshContents waits for
   * that value.
   */
  private val areaTabSubject = BehaviorSubject.createDefault(false)
  private var couponFragment: CouponListFragment? = null

  /**
   * True when the fragment's tab index is currentPosition or one either side: with currentPosition
   * 3, indices 2, 3 and 4 match. A tab id missing from tabs gives a null index, which matches
   * none.
   */
  private fun isAdjacentToCurrent(fragment: TabArticleListFragment): Boolean {
    return currentPosition == getTabIndex(fragment.viewModel.tabId) ||
        currentPosition - 1 == getTabIndex(fragment.viewModel.tabId) ||
        currentPosition + 1 == getTabIndex(fragment.viewModel.tabId)
  }

  override fun getItem(position: Int): Fragment {

    val tab = getTabAt(position)

    // 9001 is the coupon list tab
    val fragment = if (tab.id == 9001) {
      CouponListFragment.newInstance(tab).also {
        couponFragment = it
      }
    } else {
      fragmentsForID[tab.id] ?: run {
        TabArticleListFragment.newInstance(
          tab,
          isAreaTab(tab.id),
          isVideoTab(tab.id),
          hasPendingLottery(position)
        )
          .also { fragmentsForID[tab.id] = it }
          .also {
            if (AreaTabUtil.isAreaTab(tab.id)) {
              areaTabSubject.onNext(true)
            }
          }
      }
    }

    return fragment
  }

  private fun isAreaTab(tabId: Int?) = AreaTabUtil.AREA_TAB_ID.getEnum(tabId) != null

  // 1050 is the video tab
  private fun isVideoTab(tabId: Int?) = tabId == 1050

  override fun getCount() = tabs.size

  override fun getPageTitle(position: Int): CharSequence? {
    val tab = getTabAt(position)
    CrashlyticsUtil.KEY.LAST_UPPER_TAB.setObjectValue(tab.name.orEmpty())
    return tab.name.orEmpty()
  }

  /**
   * A tab with no id falls back to 0; FragmentPagerAdapter uses this id to name the fragment it
   * keeps in the FragmentManager.
   */
  override fun getItemId(position: Int): Long {
    val tab = getTabAt(position)
    return tab.id?.toLong() ?: 0
  }

  /**
   * Out-of-range positions fall back to the first tab, so an empty tabs list here throws.
   */
  private fun getTabAt(position: Int): Tab {
    return if (position >= 0 && position < tabs.size) tabs[position] else tabs[0]
  }

  fun getTabIndex(tabID: Int?): Int? {
    tabID?.let {
      for (index in tabs.indices) {
        val tab = getTabAt(index)
        if (tab.id == tabID) return index
      }
    }

    return null
  }

  /**
   * POSITION_NONE makes the pager drop and request every page again on notifyDataSetChanged;
   * getItem then returns cached fragments for tabs already built.
   */
  override fun getItemPosition(tmpFragment: Any): Int {
    return PagerAdapter.POSITION_NONE
  }

  /**
   * The first callback with tabs present records the starting tab and position; until then
   * onPageSelected does nothing.
   */
  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    if (currentTab == null && tabs.isNotEmpty()) {
      currentTab = getTabAt(position)
      currentPosition = position
    }
  }

  override fun onPageSelected(position: Int) {
    currentTab?.let { currentTab ->
      val destTab = getTabAt(position)
      val type = if (userSwiped) TabSwipeLog.TransitionType.Swipe else TabSwipeLog.TransitionType.Tap
      // Moving from position 0 to 2 by tapping logs both tab locations with 0, 2 and Tap.
      NewspassLogger.sharedInstance().send(TabSwipeLog(currentTab.location(), getTabAt(position).location(), currentPosition, position, type))
      // Reselecting the same tab id leaves its video playing; otherwise the leaving tab's cached
      // fragment pauses it, or the shared manager does when none is cached.
      if (currentTab.id != destTab.id) {
        val fragment = fragmentsForID[currentTab.id]
        if (fragment != null) {
          fragment.pauseVideo()
        } else {
          ListArticleAutoPlayVideoManager.pauseVideo()
        }
      }
      // Current state is updated only after logging and pausing, which both need the leaving tab
      // and old position.
      this.currentTab = destTab
      currentTabPublisher.onNext(destTab)
      ExoPlayerController.currentLocation = destTab.location()
      currentPosition = position
      userSwiped = false
    }
  }

  override fun onPageScrollStateChanged(state: Int) {
    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
      userSwiped = true
    }
  }

  /**
   * Acts only when the reselected position is the current tab's; for an unknown id getTabPosition
   * gives -2, which no position equals.
   */
  override fun onTabReselected(position: Int) {
    currentTab?.let {
      if (position != getTabPosition(it.id)) {
        return
      }
      val fragment = fragmentsForID[it.id]
      if (fragment != null) {
        // When the cached fragment's binding has a list, it is scrolled to the top and nothing
        // else runs.
        val binding = fragment.binding as FragmentTabArticleListBinding?
        binding?.list?.also { list ->
          list.smoothScrollToPosition(0)
          return
        }
      }
      // With no list to scroll, nothing is cached: only getItem's fragments are the pager's.
      if (it.id == 9001) {
        val coupon = couponFragment
        if (coupon != null) {
          coupon.smoothScroll()
        } else {
          couponFragment = CouponListFragment.newInstance(getTabAt(position))
        }
      }
    }
  }

  fun refreshContents(position: Int) {
    // Runs only once areaTabSubject holds true; being a BehaviorSubject, it lets a call made after
    // an area tab was built proceed at once on the main thread, refreshing the cached fragment at
    // position before redrawing the pager.
    areaTabSubject.filter { aBoolean -> aBoolean }.observeOn(AndroidSchedulers.mainThread()).subscribe {
      tabs.getOrNull(position)?.id?.let { tabId -> fragmentsForID[tabId] }?.refreshContents()
      notifyDataSetChanged()
    }
  }

  /**
   * Only cached fragments within one page of the current tab remove the article.
   */
  fun removeArticle(articleID: Long) {
    fragmentsForID.values
        .filter { isAdjacentToCurrent(it) }
        .forEach { it.removeArticle(articleID) }
  }

  // Returns -2 when no tab has the given id
  private fun getTabPosition(id: Int?): Int {
    for ((index, tab) in tabs.withIndex()) {
      if (tab.id == id) {
        return index
      }
    }
    return -2
  }

  /**
   * True only at position 0 when the lottery status is neither WINNING nor LOSS, which includes a
   * null pointReward; position 0 with status WINNING gives false.
   */
  private fun hasPendingLottery(position: Int) =
      position == 0 && (PointRewardManager.pointReward?.lotteryStatus != LotteryStatus.WINNING) &&
          (PointRewardManager.pointReward?.lotteryStatus != LotteryStatus.LOSS)

  companion object
}
