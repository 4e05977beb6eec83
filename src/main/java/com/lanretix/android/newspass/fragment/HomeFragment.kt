/*
 * Hosts a pager of per-tab article lists that a TabsViewPagerAdapter builds from the tab list in
 * the application model's init-condition stream. onCreate subscribes to the adapter's current-tab
 * publisher and to that stream, then calls reloadTab. Each tab list that arrives replaces the
 * adapter's tabs, scrolls to any pending tab and refreshes any requested tab. Most public methods
 * search childFragmentManager.fragments for the TabArticleListFragment whose "tab" argument
 * matches currentTab, and use tab id 1 while currentTab is null. Callers set shouldReloadTab,
 * updatedTabSort, pendingTabId and refreshTabId, and reloadTab and the init-condition handler read
 * them.
 */
package com.lanretix.android.newspass.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lanretix.android.newspass.NewspassApplication
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.activity.TabSortActivity
import com.lanretix.android.newspass.databinding.FragmentHomeBinding
import com.lanretix.android.newspass.fragment.adapter.TabsViewPagerAdapter
import com.lanretix.android.newspass.model.Tab
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.SessionUtil
import com.lanretix.android.newspass.util.TimingLogger
import com.lanretix.android.newspass.util.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import androidx.fragment.app.Fragment

/**
 * hideAd below fulfils AdFeedbackEvent by sending the ad id to the list fragment of the selected
 * tab.
 */
class HomeFragment : Fragment(), AdFeedbackEvent {
    private var binding: FragmentHomeBinding? = null
    /**
     * Holds both subscriptions made in onCreate, so disposing it in onDestroy stops the handlers
     * from touching the adapter once the fragment is gone.
     */
    private val disposables = CompositeDisposable()

    private lateinit var adapter: TabsViewPagerAdapter
    /**
     * The init-condition handler emits true into it once, the first time a tab list arrives, and a
     * BehaviorSubject replays that value to later subscribers.
     */
    var tabSetSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Starts true so a reloadTab call with a binding requests the init condition; once any tab
     * list arrives it stays false, and reloadTab then only handles updatedTabSort.
     */
    var shouldReloadTab = true
    var updatedTabSort = false
    /**
     * Set by fromAreaTabSettings and read when the next tab list is applied; onStop and gotoTab
     * clear it so an old request cannot move the pager later.
     */
    private var pendingTabId: Int? = null
    /**
     * Consumed by the next tab list and cleared there, so each area-settings request refreshes at
     * most once.
     */
    private var refreshTabId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = TabsViewPagerAdapter(childFragmentManager)
        // Every tab the adapter publishes becomes currentTab, which the lookup methods below
        // depend on; the popup bubble shows only when tab id 1 is selected and its fragment
        // reports isVisibleFirstView as true.
        disposables +=
            adapter.currentTabPublisher
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { tab: Tab ->
                    currentTab = tab
                    // Outside MainActivity, currentTab is still updated but the bubble is left
                    // alone.
                    val activity = activity as? MainActivity ?: return@subscribe
                    val isTopicVisible =
                        if (tab.id == 1) {
                            val fragment = currentTabFragment()
                            fragment?.isVisibleFirstView == true
                        } else {
                            false
                        }
                    activity.setPopupBubbleVisibility(isTopicVisible)
                }

        observeInitCondition()

        // In onCreate the binding is still null, so this call only clears updatedTabSort and does
        // not request the init condition.
        reloadTab()
    }

    private fun observeInitCondition(){
        val application = activity?.application as NewspassApplication
        // onBackpressureBuffer keeps every emission in a buffer while the main thread is busy, so
        // no tab list is dropped.
        val d = application.appModel.mInitCondition
            .onBackpressureBuffer()
            .observeOn(AndroidSchedulers.mainThread()).subscribe { initCondition ->
                initCondition.tabs?.let { tabs ->
                    shouldReloadTab = false

                    // The tabs are replaced before notifyDataSetChanged so that the pager rebuilds
                    // its pages from the new list.
                    adapter.tabs = tabs

                    if (tabSetSubject.value == null) {
                        tabSetSubject.onNext(true)
                    }

                    adapter.notifyDataSetChanged()

                    pendingTabId?.let { id ->
                        scrollToTab(id)
                    }
                    // The new area city's page is refreshed after the rebuild above, which would
                    // load again a page that a refresh still under way has emptied.
                    refreshTabId?.let { id ->
                        childFragmentManager.fragments.filterIsInstance<TabArticleListFragment>()
                            .filter { it.viewModel.tabId == id }.forEach { it.refreshContents() }
                    }
                    refreshTabId = null

                    // A non-empty conversion parameter makes every new tab list also refresh the
                    // attached lists for tab id 1.
                    val conversionParam = Environment.PREF.CONVERSION_PARAM.getString(context)
                    if (conversionParam.isNotEmpty()) {
                        refreshContents()
                    }

                    // The first tab's id is stored as TOP_TAB_ID; an empty list leaves the stored
                    // value unchanged.
                    if (tabs.isNotEmpty()) {
                        Environment.INTEGER_PREF.TOP_TAB_ID.set(application, tabs[0].id)
                    }
                }
            }

        disposables.add(d)
    }

    private fun scrollToTab(tabID: Int?) {
        val binding = this.binding ?: return
        tabID ?: return
        // An id missing from adapter.tabs gives an index of -1, and that value goes to
        // setCurrentItem as it is.
        val index = adapter.tabs.indexOfFirst { it.id == tabID }
        binding.viewpager.setCurrentItem(index)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding goes into the field first so that other methods, and onDestroy, can reach
        // it.
        val binding = DataBindingUtil.inflate<FragmentHomeBinding>(inflater, R.layout.fragment_home, container, false).also { this.binding = it }

        if (binding != null) {
            binding.setFragment(this)

            binding.viewpager.run {
                // With a limit of 1, only the selected page and its neighbours stay attached, and
                // those are the children that the lookup methods search.
                offscreenPageLimit = 1
                adapter = this@HomeFragment.adapter
                binding.tabbar.setViewPager(this)
            }
            // The adapter serves as both pager adapter and tab bar listener for page changes and
            // reselections.
            binding.tabbar.setOnPageChangeListener(adapter)
            binding.tabbar.setOnTabReselectedListener(adapter)

            if (Environment.isDevelop()) {
                binding.addButton.contentDescription = "header_tab_add_button"
            }
        }

        return this.binding?.root
    }

    override fun onDestroy() {
        disposables.dispose()
        // Unlinks the fragment from the binding before the binding reference is dropped.
        binding?.setFragment(null)
        binding = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        TimingLogger.log(TimingLogger.TIMING.HOME_FRAGMENT_CREATED)
    }

    override fun onStop() {
        super.onStop()
        pendingTabId = null
    }

    fun isTopicTabCurrent(): Boolean {
        if(!isAdded) return false
        var isTabCurrent = false
        val list = childFragmentManager.fragments
        for (fragment in list) {
            if (fragment is TabArticleListFragment) {
                // Returns true only when the attached child fragment with tab id 1 is the selected
                // tab, or when the adapter has not published a tab yet.
                val tab = fragment.arguments?.get("tab") as? Tab ?: continue
                when (tab.id) {
                    1 -> isTabCurrent = currentTab == null || currentTab?.id == 1
                }
            }
        }
        return isTabCurrent
    }

    fun currentTabFragment(): TabArticleListFragment? {
        if(!isAdded) return null
        val list = childFragmentManager.fragments
        for (fragment in list) {
            if (fragment is TabArticleListFragment) {
                val tab = fragment.arguments?.get("tab") as? Tab ?: continue
                // Same rule as isTopicTabCurrent: while no tab has been published, the child for
                // tab id 1 counts as current.
                if (currentTab == null && tab.id == 1) {
                    return fragment
                } else if (currentTab?.id == tab.id) {
                    return fragment
                }
            }
        }
        return null
    }

    fun gotoTopic() {
        val binding =  this.binding ?: return
        // If page 0 is already selected, its list scrolls to the top; otherwise the pager only
        // moves to page 0.
        if (binding.viewpager.currentItem == 0) {
            scrollTopicListToTop()
        } else {
            binding.viewpager.setCurrentItem(0)
        }
    }

    fun operationVideo(isVisible: Boolean) {
        if(!isAdded) return
        val list = childFragmentManager.fragments
        for (fragment in list) {
            if (fragment is TabArticleListFragment) {
                val tab = fragment.arguments?.get("tab") as? Tab ?: continue
                if (currentTab == null && tab.id == 1) {
                    // The loop stops at the first match, so only one child gets operationAd.
                    fragment.operationAd(isVisible = isVisible)
                    break
                } else if ( currentTab?.id == tab.id) {
                    fragment.operationAd(isVisible = isVisible)
                    break
                }
            }
        }
    }

    /**
     * Requests a new init condition and records the id so that, once the tab list arrives, the
     * pager scrolls to that tab and its page is refreshed.
     */
    fun fromAreaTabSettings(tabID: Int) {
        val application = activity?.application as? NewspassApplication ?: return
        application.appModel.loadInitCondition()
        pendingTabId = tabID
        refreshTabId = tabID
    }

    fun gotoTab(tabID: Int?, from: String?) {
        pendingTabId = null
        // A null index means the tab is not in the adapter; the id then goes to SessionUtil and
        // TabSortActivity opens for a result with "from" and "tab_id" extras.
        val tabIndex = adapter.getTabIndex(tabID)
        if (tabIndex != null) {
            binding?.viewpager?.currentItem = tabIndex
        } else {
            SessionUtil.sharedInstance.scrollToTabID = tabID
            val intent = Intent(activity, TabSortActivity::class.java).apply {
                putExtra("from", from)
                putExtra("tab_id", tabID)
            }
            activity?.startActivityForResult(intent, MainActivity.REQUEST_TAB_SORT)
        }
    }

    fun onTabSortClick(view: View) {
        val intent = Intent(activity, TabSortActivity::class.java)
        activity?.startActivityForResult(intent, MainActivity.REQUEST_TAB_SORT)
    }

    fun reloadTab() {
        // Example: with page 3 selected, the adapter is reattached, page 3 is restored without
        // animation and the data is re-notified; with page 0 that step is skipped and only the
        // init condition is requested.
        if (shouldReloadTab && activity != null) {
            binding?.let { binding ->
                val selectedKey = binding.viewpager.currentItem
                if (selectedKey > 0) {
                    binding.viewpager.adapter = adapter
                    binding.viewpager.setCurrentItem(selectedKey, false)
                    adapter.notifyDataSetChanged()
                }

                activity?.let {
                    ((it.application) as NewspassApplication).appModel.loadInitCondition()
                }
            }
        }
        // Once a tab sort has set this flag, the pager returns to page 0 a single time and the
        // flag is reset.
        if (updatedTabSort) {
            binding?.viewpager?.setCurrentItem(0)
            binding?.viewpager?.adapter?.notifyDataSetChanged()
            updatedTabSort = false
        }
    }

    private fun scrollTopicListToTop() {
        val list = childFragmentManager.fragments
        for (fragment in list) {
            if (fragment is TabArticleListFragment) {
                val tab = fragment.arguments?.get("tab") as? Tab ?: continue
                if (currentTab == null) {
                    if (tab.id == 1) {
                        fragment.binding?.list?.smoothScrollToPosition(0)
                        break
                    }
                } else if (currentTab!!.id == tab.id) {
                    fragment.binding?.list?.smoothScrollToPosition(0)
                    break
                }
            }
        }
    }

    override fun hideAd(adId: String) {
        // hideAd can run before onCreate assigns the adapter; in that case it returns without
        // doing anything.
        if (!this::adapter.isInitialized) {
            return
        }
        // Every child is checked, not only list fragments; the safe cast below skips a match of
        // any other type.
        childFragmentManager.fragments.firstOrNull {
            val tab = it.arguments?.get("tab") as? Tab ?: return@firstOrNull false
            return@firstOrNull (currentTab == null && tab.id == 1)
                            || tab.id == currentTab?.id
        }?.run {
            val currentTabFragment = this as? TabArticleListFragment
            currentTabFragment?.hiedAd(adId)
        }
    }

    fun removeArticleIDFromList(articleID: Long) {
        adapter.removeArticle(articleID)
    }

    /**
     * Only attached lists for tab id 1 are refreshed, and pages that are not attached are not
     * affected.
     */
    fun refreshContents() {
        childFragmentManager.fragments
            .filterIsInstance<TabArticleListFragment>()
            .filter { it.viewModel.tabId == 1 }
            .forEach {
                it.refreshContents()
            }
    }

    /**
     * Null until the adapter publishes a tab; every lookup treats null as tab id 1.
     */
    var currentTab: Tab? = null

    companion object {
        fun newInstance(): HomeFragment{
            return HomeFragment()
        }
    }


}
