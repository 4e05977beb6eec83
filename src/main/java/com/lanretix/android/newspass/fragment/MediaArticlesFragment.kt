/*
 * Shows the article list for a single feed, with the feed's icon, description and title in a
 * header and a follow toggle. The fragment builds its view model from arguments written by one of
 * the two newInstance factories: a parcelled Feed is pushed into mFeed at once, while the id route
 * only passes the id. bindViewModelToView then reacts on the main thread to loading, NG and feed
 * emissions, and each feed emission fills the header and starts a following check. onFollowClick
 * flips the follow state through the view model, with clickable blocking repeated taps.
 */
package com.lanretix.android.newspass.fragment

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.databinding.FragmentMediaArticlesBinding
import com.lanretix.android.newspass.model.Feed
import com.lanretix.android.newspass.util.ArticleNGUtil
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.viewmodel.MediaArticlesListViewModel
import com.squareup.picasso.Picasso
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException
import timber.log.Timber

open class MediaArticlesFragment : BaseArticleListFragment<MediaArticlesListViewModel, FragmentMediaArticlesBinding>() {

    var clickable = ObservableField(true)
    fun onFollowClick(view: View) {
        // Disabled until the request completes, so repeated taps can't send duplicate follow or
        // unfollow requests. onComplete or onError re-enables it.
        clickable.set(false)
        // The follow state only changes in the success callback, so it flips after the server call
        // succeeds, not when the button is tapped.
        if (viewModel.mFeedFollowState.get() === MediaArticlesListViewModel.FollowState.NO_FOLLOW) {
            compositeDisposable += viewModel.addToFollow()
                .subscribe(
                    { _ ->
                        viewModel.mFeedFollowState.set(MediaArticlesListViewModel.FollowState.FOLLOW)
                        MainActivity.notifyFollow(context)
                    },
                    {
                        clickable.set(true)
                        // Only HTTP errors are shown to the user; other failures just re-enable
                        // the button.
                        if (it is HttpException) {
                            viewModel.showCannotFollowError(context, it)
                        }
                    },
                    { clickable.set(true) }
                )
        } else if (viewModel.mFeedFollowState.get() === MediaArticlesListViewModel.FollowState.FOLLOW) {
            compositeDisposable += viewModel.removeFromFollow()
                .subscribe(
                    { _ ->
                        viewModel.mFeedFollowState.set(MediaArticlesListViewModel.FollowState.NO_FOLLOW)
                        MainActivity.notifyFollow(context)
                    },
                    {
                        clickable.set(true)
                        Timber.e(it, "failed to add follow")
                    },
                    { clickable.set(true) }
                )
        }
    }

    /**
     * Every subscription goes into the passed CompositeDisposable, including the following check
     * started for each feed emission, so disposing it stops them all.
     */
    override fun bindViewModelToView(subscriptions: CompositeDisposable, b: MediaArticlesListViewModel, binding: FragmentMediaArticlesBinding?) {
        subscriptions.add(
            b.isLoading
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only the end of loading is mirrored here; the refresh spinner is started by
                    // the swipe gesture itself.
                    if (!it) {
                        binding?.swipeLayout?.isRefreshing = false
                    }
                }
        )

        // The dialog gets a callback that removes the reported article from the list by its id.
        subscriptions.add(b.ngEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { article ->
                ArticleNGUtil.showNGDialog(context, article, b.viewLocation()) { b.removeArticle(article.id) }
            }
        )

        subscriptions.add(
            b.mFeed
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { feed ->

                    if (feed != null) {
                        // Each header part is set only when its field is non-null, so a null field
                        // leaves whatever was shown before.
                        feed.image_url?.also {
                            Picasso.get().load(Uri.parse(feed.image_url)).into(binding?.mediaIcon)
                        }

                        feed.description?.also {
                            binding?.mediaDescription?.text = it
                        }

                        (activity as? AppCompatActivity)?.apply {
                            // The title is set only when the host is an AppCompatActivity that has
                            // a support action bar.
                            supportActionBar?.apply {
                                feed.title?.also {
                                    supportActionBar?.title = it
                                }
                            }
                        }

                        // This runs on every mFeed emission, so a feed emitted twice starts two
                        // checks.
                        subscriptions.add(b.checkFollowing(feed.id))
                    }
                }
        )
    }

    /**
     * The view model is the swipe refresh listener, so pull to refresh goes straight to it.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, viewModel: MediaArticlesListViewModel): FragmentMediaArticlesBinding {
        val b = FragmentMediaArticlesBinding.inflate(inflater, container, false)
        b.viewmodel = viewModel
        b.fragment = this
        b.swipeLayout.setOnRefreshListener(viewModel)
        if (Environment.isDevelop()) {
            b.followButton.contentDescription = "article_follow_add_button"
        }
        return b
    }

    override fun getRecyclerView(binding: FragmentMediaArticlesBinding): RecyclerView = binding.list

    /**
     * A parcelled Feed takes priority over the id. When the bundle is absent, feedID is null; when
     * only the feed key was stored, getInt returns 0, but the feed branch is used.
     */
    override fun createViewModel(): MediaArticlesListViewModel {
        val feedID = arguments?.getInt(ARG_FEED_ID, 0)
        // Android 13 and later use the typed getParcelable; older versions fall back to the
        // untyped, deprecated one.
        val feed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_FEED, Feed::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(ARG_FEED)
        }
        val vm =
            if (feed != null) {
                MediaArticlesListViewModel(context, feed.id).apply {
                    // Seeds mFeed with the parcelled feed; the id branch below leaves mFeed
                    // unseeded here.
                    mFeed.onNext(feed)
                }
            } else {
                MediaArticlesListViewModel(context, feedID)
            }
        return vm
    }

    companion object {
        /**
         * These keys are also read and written by the preview subclass's createViewModel and
         * factories.
         */
        val ARG_FEED_ID = "feed_id"
        val ARG_FEED = "feed"

        @JvmStatic
        fun newInstance(feedID: Int): MediaArticlesFragment {
            val fragment = MediaArticlesFragment()

            val args = Bundle()
            args.putInt(ARG_FEED_ID, feedID)
            fragment.arguments = args

            return fragment
        }

        @JvmStatic
        fun newInstance(feed: Feed): MediaArticlesFragment {
            val fragment = MediaArticlesFragment()

            val args = Bundle()
            args.putParcelable(ARG_FEED, feed)
            fragment.arguments = args

            return fragment
        }
    }
}
