/*
 * Drives a tabbed pager of follow tabs. load() fetches the follow list, replaces the tabs, updates
 * isEmpty and hasFollow, and calls notifyDataSetChanged; getItem then creates one
 * ArticlesListFragment per tab on demand and caches it. As the pager's page-change listener, it
 * records the current tab on the first scroll callback. On each later selection it sends a
 * TabSwipeLog, marked Swipe if a drag came first and Tap otherwise, and publishes the new tab.
 * Reselecting a tab scrolls that tab's list to the top. After unsubscribe(), subscribe() must run
 * before load(), or the new request is cancelled at once.
 */
package com.lanretix.android.newspass.fragment.adapter

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.databinding.FragmentBaseArticlesListBinding
import com.lanretix.android.newspass.fragment.ArticlesListFragment
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.TabSwipeLog
import com.lanretix.android.newspass.model.FollowTab
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.view.PagerSlidingTabStrip
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class FollowsViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 0),
        ViewPager.OnPageChangeListener,
        PagerSlidingTabStrip.OnTabReselectedListener {

    var context: Context? = null

    var isEmpty = ObservableBoolean(false)

    /**
     * Fragment cache keyed by tab, shared by getItem, onTabReselected and removeArticle; entries
     * are only added here, never removed, so fragments for tabs dropped by a reload stay in the
     * map.
     */
    private val fragments = HashMap<FollowTab, ArticlesListFragment>()

    var hasFollow: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Stays null until the first onPageScrolled that sees tabs; while it is null, onPageSelected
     * neither logs nor publishes.
     */
    private var currentTab: FollowTab? = null

    private var currentTabPosition: Int? = null

    /**
     * Set by a drag and cleared after each handled selection, so it tells whether the next
     * selection came from a swipe.
     */
    private var userSwiping: Boolean = false

    private var disposables = CompositeDisposable()

    private var followsLoaded: Boolean = false

    private var tabs = listOf<FollowTab>()

    var currentTabPublisher: PublishSubject<FollowTab> = PublishSubject.create()

    var smoothScrollTopPublisher: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * True until the first successful load; a failed load leaves it true.
     */
    fun shouldLoad(): Boolean? = !followsLoaded

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(position: Int): Fragment {
        val tab = tabAt(position)

        var fragment: ArticlesListFragment? = fragments[tab]
        if (fragment == null) {
            fragment = ArticlesListFragment.newInstance(tab)
            fragments[tab] = fragment
        }

        return fragment
    }

    override fun getItemId(position: Int): Long {
        // Derived from the tab rather than its position, so a tab keeps the same id when a reload
        // shifts its index.
        return tabAt(position).hashCode().toLong()
    }

    override fun getItemPosition(`object`: Any): Int {
        // Makes the pager treat every page as changed on notifyDataSetChanged, so the pages are
        // rebuilt after load() replaces the tabs.
        return PagerAdapter.POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabAt(position).name
    }

    fun load() {
        disposables += NewspassRestAdapter
                .followService
                .flatMap { it.getFollows() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ followTabsList ->

                    followsLoaded = true

                    tabs = followTabsList.follows

                    val isEmpty = followTabsList.follows.isNullOrEmpty()
                    this.isEmpty.set(isEmpty)
                    hasFollow.onNext(!isEmpty)
                    notifyDataSetChanged()

                }) { Timber.e(it, "loading follows failed.") }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Seeds the current tab from the first scroll after tabs exist; later scrolls leave it
        // alone because onPageSelected keeps it up to date.
        if (currentTab == null && tabs.isNotEmpty()) {
            currentTab = tabAt(position)
            currentTabPosition = position
        }
    }

    override fun onPageSelected(position: Int) {
        currentTab?.let { tab ->
            val next = tabAt(position)
            // A drag before the selection gives Swipe; a tab tap without a drag gives Tap.
            val transitionType = if (userSwiping) {
                TabSwipeLog.TransitionType.Swipe
            } else {
                TabSwipeLog.TransitionType.Tap
            }

            val log = TabSwipeLog(tab.location(),
                    next.location(),
                    currentTabPosition,
                    position,
                    transitionType)

            NewspassLogger.sharedInstance().send(log)

            currentTab = next
            currentTabPosition = position
            userSwiping = false

            currentTabPublisher.onNext(next)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (ViewPager.SCROLL_STATE_DRAGGING == state) {
            userSwiping = true
        }
    }

    override fun onTabReselected(position: Int) {
        val key = currentTab
        // With a cached fragment, its list scrolls to 0 and smoothScrollTopPublisher fires;
        // otherwise a new fragment is created and cached, and nothing is published.
        var fragment: ArticlesListFragment? = if (key != null) fragments[key] else null
        if (fragment != null) {
            val listView = (fragment.binding as FragmentBaseArticlesListBinding?)?.list
            listView?.smoothScrollToPosition(0)
            smoothScrollTopPublisher.onNext(true)
        } else {
            if (key == null) {
                return
            }
            fragment = ArticlesListFragment.newInstance(key)
            fragments.put(key, fragment)
            val listView = (fragment.binding as FragmentBaseArticlesListBinding?)?.list
            listView?.smoothScrollToPosition(0)
        }
    }

    /**
     * Out-of-range positions fall back to 0: with 3 tabs, position 5 returns tabs[0]. With no
     * tabs, any position throws.
     */
    private fun tabAt(position: Int): FollowTab = tabs[when (position < 0 || position >= tabs.size) {
                    false -> position
                    else -> 0
                }]

    fun removeArticle(articleID: Long) {
        // Only fragments already created through getItem or onTabReselected receive the removal.
        fragments.values.forEach { it.removeArticle(articleID) }
    }

    fun subscribe() {
        // Replaces a disposed container, because a subscription added to a disposed
        // CompositeDisposable is disposed immediately.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
    }

    fun unsubscribe() {
        disposables.dispose()
    }
}
