/*
 * Drives an article search screen made of a search bar with a query-history dropdown, recommended
 * tags and feeds, and a paged result list. onCreateView builds the view models, hands them to the
 * layout binding and wires the listeners. onStart subscribes to the tag, feed, query, focus and
 * article streams and runs any query passed in the arguments. onStop disposes all of those
 * subscriptions so the next onStart can bind them again. The firstStart flag is set in onCreate
 * from whether saved state exists and cleared at the end of onStart, so the argument search and
 * the first recommended query run only on a fresh start.
 */
package com.lanretix.android.newspass.fragment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.branodex.ads.sdk.android.Ad
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.MediaArticlesPreviewActivity
import com.lanretix.android.newspass.activity.MediaListActivity
import com.lanretix.android.newspass.databinding.FragmentArticleSearchBinding
import com.lanretix.android.newspass.fragment.dialog.CommonDialogFragment
import com.lanretix.android.newspass.log.event.ArticleSearchLog.InputType
import com.lanretix.android.newspass.model.Feed
import com.lanretix.android.newspass.util.ArticleNGUtil
import com.lanretix.android.newspass.util.NetworkUtil
import com.lanretix.android.newspass.view.TagsView
import com.lanretix.android.newspass.viewmodel.RecommendTagsViewModel
import com.lanretix.android.newspass.viewmodel.SearchHeaderViewModel
import com.lanretix.android.newspass.viewmodel.SearchQueryAdapter
import com.lanretix.android.newspass.viewmodel.SearchViewModel
import com.lanretix.android.newspass.viewmodel.SearchedArticleViewModel
import com.mugen.Mugen
import com.mugen.MugenCallbacks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class ArticleSearchFragment : Fragment(), CommonDialogFragment.DialogListener, AdFeedbackEvent {
    private lateinit var binding: FragmentArticleSearchBinding
    /**
     * Created in onCreateView; every use goes through ?. so calls made before then are skipped.
     */
    private var searchViewModel: SearchViewModel? = null
    private lateinit var searchedArticleViewModel: SearchedArticleViewModel
    private lateinit var queryAdapter: SearchQueryAdapter
    /**
     * Collects every subscription made in bindRecommendTags and observeArticleEvents; onStop
     * replaces it because a disposed CompositeDisposable disposes anything added later at once.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()
    private lateinit var recommendTagsViewModel: RecommendTagsViewModel
    /**
     * True only for a fresh creation with no saved state, and only until the first onStart
     * finishes.
     */
    private var firstStart: Boolean = true
    /**
     * Filled from the arguments in onCreateView; it stays null when the fragment has no arguments.
     */
    private var showBottomPadding : Boolean? = false

    /**
     * Runs only on the first start, so a restored or restarted fragment does not repeat the
     * initial search.
     */
    private fun searchFromArguments() {
        if (!firstStart) {
            return
        }

        val query = arguments?.getString(ARGUMENT_QUERY)
        // API 33 and later use the typed getSerializable overload; with no arguments bundle the
        // input type falls back to OTHER.
        val inputType = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(ARGUMENT_INPUT_TYPE, InputType::class.java) as InputType
            } else {
                bundle.getSerializable(ARGUMENT_INPUT_TYPE) as InputType
            }
        } ?: InputType.OTHER

        // A null or empty query starts no search and leaves the search bar text untouched.
        if (!query.isNullOrEmpty()) {
            searchViewModel?.search(context, query, inputType)
            binding.searchbar.setText(query)
        }
    }

    private fun refreshArticles() {
        searchedArticleViewModel.onPullRefresh()
    }

    /**
     * The position indexes queryAdapter, and the search reuses the adapter's current input type
     * rather than a fixed one.
     */
    private fun onQueryItemClick(context: Context, position: Int) {
        val query = queryAdapter.getItem(position) as String?

        if (query != null) {
            searchViewModel?.search(context, query, queryAdapter.mCurrentInputType)
            // Moving focus to the root and pushing false to mHasFocus hides the unfocus overlay,
            // which bindRecommendTags subscribes to that stream.
            binding.root.requestFocus()
            searchViewModel?.mHasFocus?.onNext(false)
        }
    }

    /**
     * Acts on the IME search action or an Enter key event, searching the typed text as FREE input
     * and returning true to consume the event; anything else returns false so default handling
     * continues.
     */
    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH
            || event?.keyCode == KeyEvent.KEYCODE_ENTER
        ) {

            val editable = v.editableText
            searchViewModel?.search(context, editable.toString(), InputType.FREE)
            binding.root.requestFocus()
            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden only when some view in the activity holds focus, since the
            // window token comes from that view.
            if (activity?.currentFocus != null) {
                imm.hideSoftInputFromWindow(
                    activity?.currentFocus?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
            searchViewModel?.mHasFocus?.onNext(false)
            return true
        }
        return false
    }

    /**
     * Gaining focus switches the state to Tag and tells the view model the search view is gone;
     * every change, gained or lost, is pushed to mHasFocus, which toggles the unfocus overlay.
     */
    private fun onSearchFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            searchViewModel?.mState?.set(SearchViewModel.SearchState.Tag)
            searchViewModel?.onSearchViewGone()
        }

        searchViewModel?.mHasFocus?.onNext(hasFocus)
    }

    private fun onOtherMediaClick(view: View) {
        openMediaList(view)
    }

    private fun openMediaList(view: View) {
        val i = Intent(activity, MediaListActivity::class.java)
        activity?.let {
            it.startActivity(i)

        }
    }

    /**
     * Maps a clicked tag's text back to a feed by exact title, and the first match wins; unmatched
     * text opens nothing, and the id is sent as an Int "feed_id" extra.
     */
    private fun openFeedPreview(feeds: List<Feed>, s: String) {
        val feed = feeds.firstOrNull { it.title == s }

        if (feed != null) {
            val intent = Intent(activity, MediaArticlesPreviewActivity::class.java)
            intent.putExtra("feed_id", feed.id!!.toInt())
            activity?.let { activity ->
                activity.startActivity(intent)
            }
        }
    }

    /**
     * setup loading next page of the articles.
     */
    private fun setupLoadMore() {
        // Mugen watches the result list. isLoading is true only when the value is exactly true,
        // and hasLoadedAllItems only when hasMore is exactly false, so a null hasMore still allows
        // loading.
        val loadMoreAttacher = Mugen.with(
            binding.result,
            object : MugenCallbacks {
                override fun onLoadMore() {
                    searchedArticleViewModel.searchMoreArticles()
                }

                override fun isLoading(): Boolean {
                    return searchedArticleViewModel.isLoading.value == true
                }

                override fun hasLoadedAllItems(): Boolean {
                    return searchedArticleViewModel.hasMore.value == false
                }
            }).start()

        loadMoreAttacher.isLoadMoreEnabled = true
        // Loading of the next page starts when the list scrolls to within four items of its end.
        loadMoreAttacher.setLoadMoreOffset(4)
        loadMoreAttacher.setOnScrollListener(searchedArticleViewModel.onScrollListener)
    }

    /**
     * Runs on every onStart. All subscriptions go into disposables so that onStop can drop them
     * together.
     */
    private fun bindRecommendTags() {

        searchViewModel?.bindSearchView(binding.searchbar, queryAdapter)
        queryAdapter.bind()

        disposables.add(
            recommendTagsViewModel
                .mTags
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { tags ->
                    binding.tagsview.tags.addTags(activity?.layoutInflater, tags)
                }
        )

        disposables.add(
            recommendTagsViewModel.mFeeds
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { feeds ->
                    showRecommendFeeds(feeds)
                }
        )

        // Empty or null queries are filtered out. On a fresh first start every tag searches as
        // TREND input, while later starts skip the first non-empty emission so the same tag does
        // not search again. This chain has no observeOn, so the search runs on whatever thread
        // mQuery emits on.
        disposables.add(
            recommendTagsViewModel.mQuery
                .filter(NonEmptyQueryPredicate::isNonEmpty)
                .run { if (firstStart) {
                    this
                } else {
                    this.skip(1)
                } }
                .subscribe { tag ->
                    searchViewModel?.search(context, tag, InputType.TREND)
                }
        )

        // The unfocus overlay is visible exactly while the search bar has focus.
        searchViewModel?.let { viewModel ->
            disposables.add(
                viewModel.mHasFocus
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { hasFocus ->
                        binding.unfocusSearchbar.visibility =
                            if (hasFocus) View.VISIBLE else View.GONE
                    }
            )
        }

        observeArticleEvents()
    }

    /**
     * ngEvent opens the NG dialog with "search" as its source, and confirming removes that article
     * by id. isLoading turning false stops the pull-to-refresh spinner.
     */
    private fun observeArticleEvents() {
        disposables.add(
            searchedArticleViewModel.ngEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { article ->
                    ArticleNGUtil.showNGDialog(
                        context,
                        article,
                        "search"
                    ) {
                        searchedArticleViewModel.removeArticle(article.id)
                    }
                }
        )
        disposables.add(
            searchedArticleViewModel.isLoading
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loading ->
                    if (!loading) {
                        binding.swipeLayout.isRefreshing = false
                    }
                }
        )
    }

    /**
     * Scans every row, taking the ad from superMediation or else from the carousel item and
     * reading its bidId for the four Branodex ad types; other types or no ad yield null, which
     * never equals adId. Every row whose bidId matches is hidden, not just the first.
     */
    override fun hideAd(adId: String) {
        searchedArticleViewModel.items.get()?.forEachIndexed { index, rowViewModel ->
            (rowViewModel.superMediation?.ad ?: rowViewModel.carouselAdRowItem?.ad).let { ad ->
                when (ad) {
                    is Ad.BranodexAd -> ad.ad.bidId
                    is Ad.BranodexHeaderAd -> ad.ad.bidId
                    is Ad.BranodexBannerAd -> ad.ad.bidId
                    is Ad.BranodexCarouselAd -> ad.ad.bidId
                    else -> null
                }
            }.also { id ->
                if (id == adId) rowViewModel.isHide.set(true)
            }
        }
    }

    /**
     * Each emission rebuilds the feed tags from title and image URL and replaces the click
     * listener, which then resolves clicks against this latest list.
     */
    private fun showRecommendFeeds(feeds: MutableList<Feed>) {
        val tags = ArrayList<TagsView.Tag>()
        feeds.forEach { feed ->
            tags.add(TagsView.Tag(feed.title, feed.image_url))
        }
        binding.tagsview.feeds.addTagsWithIcon(activity?.layoutInflater, tags)

        binding.tagsview.feeds.setOnTagClickListener { s ->
            openFeedPreview(feeds, s)
        }
    }

    /**
     * pressed Back key, return false if pressed back key in recommend tags
     */
    fun onBackPressed(): Boolean {
        // Back is consumed in every state except RecommendTag, including when the view model is
        // null, and the screen first returns to the recommended tags; false lets the host handle
        // it.
        if (searchViewModel?.mState?.get() != SearchViewModel.SearchState.RecommendTag) {
            onTapUnfocus(null)
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // firstStart stays true only when there is no saved state to restore.
        firstStart = savedInstanceState == null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentArticleSearchBinding.inflate(inflater, container, false)
        binding.apply {

            // The order matters: SearchViewModel takes the searched-article view model, and the
            // header view model needs both along with this fragment.
            searchedArticleViewModel = SearchedArticleViewModel(
                context = context,
            )
            searchViewModel = SearchViewModel(searchedArticleViewModel)
            searchedArticleViewModel.setHeaderViewModel(
                SearchHeaderViewModel(
                    context,
                    searchViewModel,
                    searchedArticleViewModel,
                    this@ArticleSearchFragment
                )
            )
            // These are the layout binding variables, so the layout's expressions and click
            // handlers use these exact instances.
            searchVM = searchViewModel
            searchedVM = searchedArticleViewModel
            fragment = this@ArticleSearchFragment

            swipeLayout.setOnRefreshListener(this@ArticleSearchFragment::refreshArticles)

            //Tag
            recommendTagsViewModel = RecommendTagsViewModel()
            tagsview.tags.setOnTagClickListener(recommendTagsViewModel)
            showBottomPadding = arguments?.getBoolean(ARGUMENT_BOTTOM_PADDING, false)
            // Recommended tags are requested only when online; offline, the tag area is left
            // without loaded tags.
            if(NetworkUtil.isOnline(context))
                recommendTagsViewModel.load(activity)

            // queryAdapter is assigned only inside this block, so it exists only when a context is
            // present here; bindRecommendTags and onStop rely on it.
            context?.apply {
                queryAdapter = SearchQueryAdapter(
                    this,
                    android.R.layout.simple_dropdown_item_1line
                )
                taglist.setAdapter(queryAdapter)

                //search query history list item click
                taglist.setOnItemClickListener { _, _, position, _ ->
                    onQueryItemClick(this, position)
                }

                searchbar.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (s != null) {
                            // Each text change narrows the history dropdown to match the current
                            // text.
                            queryAdapter.filter(s.toString())
                        }

                    }

                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    }
                })
            }

            searchbar.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
                onSearchEditorAction(v, actionId, event)
            }

            //monitor focus change event
            searchbar.setOnFocusChangeListener { v, hasFocus ->
                onSearchFocusChange(v, hasFocus)
            }

            tagsview.otherMedia.setOnClickListener { view ->
                onOtherMediaClick(view)
            }

            // This applies the binding variables to the views right away, before load-more is
            // attached to the result list.
            executePendingBindings()

            setupLoadMore()

        }

        return binding.root
    }

    /**
     * pressed delete button
     */
    fun onDeleteClick(view: View) {
        // The confirmation dialog has no title; its positive button clears the whole search
        // history through onPositiveClick.
        activity?.let { activity ->
            CommonDialogFragment.show(
                activity, this@ArticleSearchFragment, null,
                resources.getString(R.string.search_delete_conform_dialog_message),
                resources.getString(R.string.search_delete_conform_dialog_positive),
                resources.getString(R.string.search_delete_conform_dialog_negative)
            )
        }
    }

    override fun onDestroy() {
        searchViewModel?.onDestroy()
        super.onDestroy()
    }

    /**
     * Hiding and showing the fragment pass through to the view model's gone/visible hooks.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            searchViewModel?.onSearchViewGone()
        } else {
            searchViewModel?.onSearchViewVisible()
        }
    }

    /**
     * firstStart is cleared only after bindRecommendTags and searchFromArguments have both read
     * it.
     */
    override fun onStart() {
        super.onStart()
        bindRecommendTags()
        searchFromArguments()
        searchViewModel?.onSearchViewVisible()
        searchedArticleViewModel.ensureCompositeSubscriptionIsNotUnsubscribed()
        firstStart = false
    }

    /**
     * Unsubscribes every view model and adapter before disposing the local subscriptions.
     */
    override fun onStop() {
        searchViewModel?.unsubscribe()
        searchViewModel?.onSearchViewGone()
        queryAdapter.unsubscribe()
        recommendTagsViewModel.unsubscribe()
        disposables.dispose()
        // A fresh container is needed because the disposed one would dispose any subscription
        // added in the next onStart immediately.
        disposables = CompositeDisposable()
        super.onStop()
    }

    /**
     * go back to recommend tags
     */
    fun onTapUnfocus(view: View?) {
        // Accepts a null view, as onBackPressed passes. It always returns to the recommended tags,
        // but clears the text and focus only once the view has been created.
        searchViewModel?.showRecommendTag()

        if (this::binding.isInitialized) {
            binding.searchbar.setText("")
            unfocus()
        }
    }

    /**
     * hide the soft keyboard and clear focus from the search bar
     */
    fun unfocus() {
        // Accessing the binding before onCreateView throws UninitializedPropertyAccessException,
        // which is caught here and logged.
        try {
            // The keyboard is hidden and focus cleared only while the search bar has focus and the
            // fragment is attached to an activity.
            if (binding.searchbar.hasFocus() && activity != null) {
                val imm =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.searchbar.windowToken, 0)
                binding.searchbar.clearFocus()
            }
        } catch (e: UninitializedPropertyAccessException) {
            Timber.e(e.message, e)
        }
    }

    /**
     * switch to recommended tags
     */
    fun goToTop() {

        // Only the view model state changes; the search text and focus are kept, unlike in
        // onTapUnfocus.
        searchViewModel?.showRecommendTag()
    }

    /**
     * Cancelling the delete dialog takes no action here.
     */
    override fun onNegativeClick() {

    }

    /**
     * Confirming the delete dialog removes every saved search query.
     */
    override fun onPositiveClick() {
        searchViewModel?.removeAllHistroy()
    }

    /**
     * Elimiate null or empty keyword
     */
    private object NonEmptyQueryPredicate : ((String?) -> Boolean) {
        /**
         * isNonEmpty returns false for null and "", and true otherwise, so " " passes. filter uses
         * it as a method reference, and invoke lets the object itself serve as a function value.
         */
        @JvmStatic
        fun isNonEmpty(query: String?) =
            query?.isNotEmpty() ?: false


        override fun invoke(query: String?): Boolean {
            return isNonEmpty(query)
        }

    }

    /**
     * Argument keys written by newInstance and read back in searchFromArguments and onCreateView.
     */
    companion object {
        private const val ARGUMENT_QUERY = "query"
        private const val ARGUMENT_INPUT_TYPE = "search_from"
        private const val ARGUMENT_BOTTOM_PADDING = "bottom_padding"

        @JvmStatic
        fun newInstance(query: String?, inputType: InputType, showBottomPadding: Boolean) = ArticleSearchFragment().apply {
            arguments = Bundle().apply {
                putString(ARGUMENT_QUERY, query)
                putSerializable(ARGUMENT_INPUT_TYPE, inputType)
                putBoolean(ARGUMENT_BOTTOM_PADDING,showBottomPadding)
            }
        }
    }
}
