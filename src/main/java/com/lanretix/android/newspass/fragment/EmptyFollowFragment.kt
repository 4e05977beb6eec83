/*
 * Fills the screen shown when there are no follows with two ways to start following. An add button
 * opens the follow sort screen for a result, and RecommendTagsViewModel supplies recommended tags
 * and media feeds. Its three streams drive the screen: mTags fills the tag view, mFeeds fills the
 * feed view, and mQuery opens a search. All subscriptions go into one CompositeDisposable, which
 * onDestroyView clears along with the view model's own subscriptions. load is called only when the
 * device is online.
 */
package com.lanretix.android.newspass.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.ArticleSearchActivity
import com.lanretix.android.newspass.activity.FollowSortActivity
import com.lanretix.android.newspass.activity.MediaArticlesPreviewActivity
import com.lanretix.android.newspass.activity.MediaListActivity
import com.lanretix.android.newspass.databinding.FragmentEmptyFollowBinding
import com.lanretix.android.newspass.log.event.ArticleSearchLog.InputType
import com.lanretix.android.newspass.util.NetworkUtil
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.view.TagsView
import com.lanretix.android.newspass.viewmodel.RecommendTagsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * フォローが1件もないときに表示します。
 */
class EmptyFollowFragment : Fragment() {

    private val disposables = CompositeDisposable()
    private lateinit var recommendTagsViewModel: RecommendTagsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        val binding = FragmentEmptyFollowBinding.inflate(inflater, container, false)
        binding.followAdd.name.setText(R.string.follow_add)
        binding.followAdd.button.setOnClickListener {
            // The same request code as FollowFragment, so the host activity refreshes the follows.
            activity?.startActivityForResult(Intent(activity, FollowSortActivity::class.java), 3)
        }
        // The recommendations as ArticleSearchFragment shows them; a tag opens its search.
        recommendTagsViewModel = RecommendTagsViewModel()
        // The view model itself receives tag clicks.
        binding.tagsview.tags.setOnTagClickListener(recommendTagsViewModel)
        if (NetworkUtil.isOnline(context))
            recommendTagsViewModel.load(activity)
        // observeOn makes the view update run on the main thread, whatever thread emits the tags.
        disposables += recommendTagsViewModel.mTags.observeOn(AndroidSchedulers.mainThread()).subscribe { tags ->
            binding.tagsview.tags.addTags(activity?.layoutInflater, tags)
        }
        disposables += recommendTagsViewModel.mFeeds.observeOn(AndroidSchedulers.mainThread()).subscribe { feeds ->
            binding.tagsview.feeds.addTagsWithIcon(activity?.layoutInflater, feeds.map { TagsView.Tag(it.title, it.image_url) })
            // The click listener is replaced on each emission and finds the feed by title, so when
            // two feeds share a title the first one in the list is opened.
            binding.tagsview.feeds.setOnTagClickListener { s ->
                feeds.firstOrNull { it.title == s }?.let { feed ->
                    activity?.startActivity(Intent(activity, MediaArticlesPreviewActivity::class.java).putExtra("feed_id", feed.id!!.toInt()))
                }
            }
        }
        // Each emitted tag opens an article search for that tag, marked as coming from trends.
        disposables += recommendTagsViewModel.mQuery.subscribe { tag ->
            activity?.startActivity(Intent(activity, ArticleSearchActivity::class.java)
                .putExtra("tag", tag).putExtra("search_from", InputType.TREND))
        }
        binding.tagsview.otherMedia.setOnClickListener {
            activity?.startActivity(Intent(activity, MediaListActivity::class.java))
        }
        return binding.root
    }

    override fun onDestroyView() {
        // As ArticleSearchFragment does, nothing keeps updating a view that is gone.
        recommendTagsViewModel.unsubscribe()
        // clear disposes the subscriptions but keeps the container usable, so a recreated view can
        // subscribe again.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance() = EmptyFollowFragment()
    }
}
