/*
 * Shows followed feeds as pages of a view pager driven by FollowsViewPagerAdapter, which also
 * serves as the binding's view model. An empty-state or tutorial child fragment is swapped in and
 * out of empty_container whenever the adapter's isEmpty flag changes. onCreateView builds the
 * adapter and subscribes to its current-tab and scroll-to-top streams for the view's lifetime.
 * onStart and onStop attach and detach the activity context, the adapter's subscriptions and this
 * fragment's emptiness and hasFollow observers. Each onStart also loads when the adapter asks to
 * and runs any reload requested through shouldReloadFollow.
 */
package com.lanretix.android.newspass.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.FollowSortActivity
import com.lanretix.android.newspass.databinding.FragmentFollowBinding
import com.lanretix.android.newspass.fragment.adapter.FollowsViewPagerAdapter
import com.lanretix.android.newspass.fragment.dialog.FollowSortButtonDialogFragment
import com.lanretix.android.newspass.fragment.dialog.FollowTutorialFragment
import com.lanretix.android.newspass.model.FollowTab
import com.lanretix.android.newspass.util.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class FollowFragment : Fragment(), AdFeedbackEvent {

    /**
     * Created in onCreateView; hideAd, isEmpty and removeArticleIDFromList check isInitialized
     * before using it.
     */
    private lateinit var adapter: FollowsViewPagerAdapter

    private var binding: FragmentFollowBinding? = null
    /**
     * Whichever child is meant for empty_container, the tutorial or an EmptyFollowFragment; it
     * stays set after removal, so isAdded is checked before reuse.
     */
    private var emptyFragment: Fragment? = null

    /**
     * Replaced on each subscribe because unsubscribe disposes it, and a disposed
     * CompositeDisposable immediately disposes anything added to it later.
     */
    private var disposables = CompositeDisposable()
    /**
     * Cleared rather than disposed in onDestroyView, so the same instance accepts new
     * subscriptions when the view is recreated.
     */
    private val viewDisposables = CompositeDisposable()

    /**
     * Set only from adapter.currentTabPublisher; hideAd uses other rules while it is still unset.
     */
    private lateinit var currentTab: FollowTab

    /**
     * Callers set this to request a reload; reloadFollow consumes and resets it, and runs on every
     * onStart.
     */
    var shouldReloadFollow: Boolean = false

    /**
     * Registered in subscribe and removed in unsubscribe, so the empty state follows the adapter
     * only between onStart and onStop.
     */
    private val emptyObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable, i: Int) {
            if (adapter.isEmpty.get()) {
                showEmptyFragment()
            } else {
                removeEmptyFragment()
            }
        }
    }

    private fun loadIfNeeded() {
        if (adapter.shouldLoad() == true) {
            adapter.load()
        }
    }

    /**
     * Stops at the first ArticlesListFragment whose "tab" argument is a FollowTab with a null
     * feed_id; if no child matches, nothing scrolls.
     */
    private fun scrollFirstListToTop() {
        for (fragment: Fragment in childFragmentManager.fragments) {
            if (fragment !is ArticlesListFragment) {
                continue
            }
            val listFragment = fragment

            if (listFragment.arguments != null) {
                val followTab = listFragment.arguments?.get("tab")
                if (followTab is FollowTab) {
                    if (followTab.feed_id == null) {
                        listFragment.binding?.list?.smoothScrollToPosition(0)
                        break
                    }
                }
            }
        }
    }

    private fun showTutorial() {
        val tutorialFragment = FollowTutorialFragment()

        // Recorded as shown before the tutorial is added under the "empty" tag.
        FollowTutorialFragment.setAsShown(activity)

        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.empty_container, tutorialFragment, "empty")
        transaction.commit()

        emptyFragment = tutorialFragment
        // On close, the tutorial is swapped for a new EmptyFollowFragment in one transaction, and
        // emptyFragment is updated so later show and remove calls act on the new child.
        tutorialFragment.setOnClickListener(object : FollowTutorialFragment.OnClickListener {
            override fun onClickClose(v: View) {
                val emptyFragment: Fragment = EmptyFollowFragment.newInstance()
                val trans = childFragmentManager.beginTransaction()
                trans.remove(tutorialFragment)
                trans.add(R.id.empty_container, emptyFragment, "empty")
                trans.commit()
                this@FollowFragment.emptyFragment = emptyFragment
            }
        })
    }

    /**
     * On the first page this scrolls its list to the top; on any other page it only switches to
     * page 0. Without a view nothing happens.
     */
    fun gotoTop() {
        if (binding != null) {
            if (binding!!.followViewpager.currentItem == 0) {
                scrollFirstListToTop()
            } else {
                binding!!.followViewpager.currentItem = 0
            }
        }
    }

    override fun hideAd(adId: String) {
        if (!this::adapter.isInitialized) {
            return
        }
        // A child counts as current when its tab name equals currentTab's. Before any tab is
        // reported, it counts when the adapter has one page or its tab has the given literal name.
        // The first match ends the loop even if it is not an ArticlesListFragment.
        for (fragment: Fragment in childFragmentManager.fragments) {
            if (fragment.arguments != null) {
                val followTab: FollowTab? = fragment.arguments!!.get("tab") as? FollowTab
                val isCurrentTab: Boolean = if (followTab == null) {
                    false
                } else if (!this::currentTab.isInitialized && (adapter.count == 1 || followTab.name == "すべて")) {
                    true
                } else {
                    followTab.name == currentTab.name
                }

                if (isCurrentTab) {
                    (fragment as? ArticlesListFragment)?.hiedAd(adId)
                    break
                }
            }
        }
    }

    /**
     * Reports false until onCreateView has created the adapter.
     */
    fun isEmpty(): Boolean {
        return if (this::adapter.isInitialized) {
            adapter.isEmpty.get()
        } else {
            false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_follow, container, false
        )

        // The adapter is view model, pager adapter, page-change listener and reselect listener at
        // once, so tab bar events reach it directly.
        adapter = FollowsViewPagerAdapter(childFragmentManager)
        if (binding != null) {
            binding!!.fragment = this
            binding!!.followViewModel = adapter
            binding!!.followViewpager.adapter = adapter
            binding!!.followTabbar.setViewPager(binding!!.followViewpager)
            binding!!.followTabbar.setOnPageChangeListener(adapter)
            binding!!.followTabbar.setOnTabReselectedListener(adapter)
        }

        // Both subscriptions live in viewDisposables until onDestroyView.
        viewDisposables += adapter.currentTabPublisher.subscribe { followTab ->
            this@FollowFragment.currentTab = followTab
        }

        viewDisposables += adapter.smoothScrollTopPublisher.subscribe {
            scrollFirstListToTop()
        }

        return binding?.root
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        adapter.context = null
        super.onDestroy()
    }

    fun onFollowSortClick(view: View) {
        val intent = Intent(activity, FollowSortActivity::class.java)
        // Started through the host activity, so the result for request code 3 goes to the
        // activity's onActivityResult, not to this fragment.
        activity?.startActivityForResult(intent, 3)
    }

    fun onFollowSortTutorialClick(view: View) {
        val intent = Intent(activity, FollowSortActivity::class.java)
        // Same screen as onFollowSortClick, plus a "tutorial" extra of 1.
        intent.putExtra("tutorial", 1)
        activity?.startActivityForResult(intent, 3)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment is shown again while hasFollow holds true, the sort button dialog
        // is shown again.
        if (!hidden) {
            if (adapter.hasFollow.value == true) {
                FollowSortButtonDialogFragment.show(activity)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The context is attached before the adapter subscribes or loads; onStop detaches it after
        // the adapter unsubscribes.
        adapter.context = activity
        adapter.subscribe()
        subscribe()
        loadIfNeeded()
        reloadFollow()
    }

    override fun onStop() {
        super.onStop()
        adapter.unsubscribe()
        adapter.context = null
        unsubscribe()
    }

    fun reloadFollow() {
        // The flag is cleared first, so each request reloads at most once; with no view it is
        // still cleared and nothing reloads.
        if (shouldReloadFollow) {
            shouldReloadFollow = false
            if (binding != null) {
                // Past the first page, the adapter is assigned to the pager again before
                // resubscribing and loading.
                if (binding!!.followViewpager.currentItem > 0) {
                    binding!!.followViewpager.adapter = adapter
                }
                adapter.subscribe()
                adapter.load()
            }
        }
    }

    fun removeArticleIDFromList(articleID: Long) {
        if (this::adapter.isInitialized) {
            adapter.removeArticle(articleID)
        }
    }

    /**
     * Removes the child only if it is added; the reference is kept, so showEmptyFragment can add
     * the same instance back.
     */
    fun removeEmptyFragment() {
        if (emptyFragment == null) {
            return
        }
        if (emptyFragment!!.isAdded) {
            val tran: FragmentTransaction = childFragmentManager.beginTransaction()
            emptyFragment?.let(tran::remove)
            tran.commit()
        }
    }

    fun showEmptyFragment() {
        if (FollowTutorialFragment.shouldShow(activity)) {
            showTutorial()
            return
        }

        // A tutorial that is no longer added is replaced by a new EmptyFollowFragment; an added
        // child is left as it is.
        if (emptyFragment == null || (emptyFragment is FollowTutorialFragment && !emptyFragment!!.isAdded)) {
            emptyFragment = EmptyFollowFragment.newInstance()
        }

        if (emptyFragment != null && emptyFragment!!.isAdded) {
            return
        }

        val tran: FragmentTransaction = childFragmentManager.beginTransaction()
        emptyFragment?.let {
            tran.add(R.id.empty_container, it, "empty")
        }
        tran.commit()
    }

    fun subscribe() {
        disposables = CompositeDisposable()
        adapter.isEmpty.addOnPropertyChangedCallback(emptyObserver)
        // Only true hasFollow values that arrive while the fragment is visible show the dialog, on
        // the main thread.
        disposables.add(adapter.hasFollow
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it -> it && isVisible }
            .subscribe {
                FollowSortButtonDialogFragment.show(activity)
            })
    }

    fun unsubscribe() {
        adapter.isEmpty.removeOnPropertyChangedCallback(emptyObserver)
        // Disposed, not cleared, which is why subscribe creates a fresh container.
        disposables.dispose()
    }

    companion object {

        fun newInstance(): FollowFragment {
            val followFragment: FollowFragment = FollowFragment()
            val bundle: Bundle = Bundle()
            // An empty bundle, so arguments is never null.
            followFragment.arguments = bundle
            return followFragment
        }
    }
}
