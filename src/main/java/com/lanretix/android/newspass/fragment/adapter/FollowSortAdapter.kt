/*
 * Drives a single RecyclerView list in which the user reorders and removes followed tabs and
 * browses recommended tags and media. The current tab list lives in tabsSubject. loadAll fills it
 * and the recommendation fields from the REST services, and every emission redraws the list
 * through the subscription set up in bind. Drag moves and remove clicks change that same list in
 * place and push true into shouldSave, which bind turns into an upload of the editable tabs, one
 * save after another. bind must run before edits are saved, and unsubscribe releases every
 * subscription and the activity so both can be set up again.
 */
package com.lanretix.android.newspass.fragment.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.ArticleSearchActivity
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.activity.MediaArticlesPreviewActivity
import com.lanretix.android.newspass.activity.MediaListActivity
import com.lanretix.android.newspass.api.FeedService
import com.lanretix.android.newspass.api.FollowService
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.api.TagService
import com.lanretix.android.newspass.databinding.ListrowFollowAddButtonBinding
import com.lanretix.android.newspass.databinding.ListrowSelectedTabBinding
import com.lanretix.android.newspass.databinding.ListrowTabsortSectionHeaderBinding
import com.lanretix.android.newspass.databinding.ListrowTabsortSpacerBinding
import com.lanretix.android.newspass.databinding.RecommendTagsViewBinding
import com.lanretix.android.newspass.log.event.ArticleSearchLog
import com.lanretix.android.newspass.model.Feed
import com.lanretix.android.newspass.model.FeedsList
import com.lanretix.android.newspass.model.FollowTab
import com.lanretix.android.newspass.model.FollowTabsList
import com.lanretix.android.newspass.model.TagsList
import com.lanretix.android.newspass.view.TagsView
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * The ItemTouchHelper passed in is stored in the shared companion field, so the helper of the most
 * recently constructed adapter is the one every drag handle uses.
 */
class FollowSortAdapter(helper:ItemTouchHelper): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the one mutable list of tabs shown in the SELECTED rows. Edits change this list in
     * place and then re-emit it, and any late subscriber gets the current list replayed.
     */
    private var tabsSubject =
        BehaviorSubject.createDefault(ArrayList<FollowTab>())

    private var recommendedTags: List<String> = ArrayList()
    private var recommendedFeeds: List<Feed> = ArrayList()

    /**
     * Emitting true asks for an upload of the editable tabs. The default false is filtered out in
     * bind, so subscribing alone never saves.
     */
    var shouldSave = BehaviorSubject.createDefault(false)
    /**
     * Only true values reach the limit dialog subscription in bind.
     */
    private var limitErrorSubject = BehaviorSubject.createDefault(false)
    /**
     * Set by bind and cleared by unsubscribe. It is the context for starting screens and the
     * source of the layout inflater for the recommendation row.
     */
    var activity: FragmentActivity? = null
    /**
     * Collects every subscription from bind and loadAll so unsubscribe can release them together.
     */
    private var disposables = CompositeDisposable()

    /**
     * Row kinds. Each value's ordinal is the int view type that getItemViewType returns and that
     * onCreateViewHolder and onBindViewHolder decode again.
     */
    enum class ViewType {

        FOLLOW_ADD,

        SECTION_HEADER,

        SELECTED,

        RECOMMEND,

        SPACER;

        companion object {
            /**
             * Inverse of ordinal; an int outside the enum's range throws an index exception.
             */
            fun fromOrdinal(ordinal: Int) :ViewType{
                return ViewType.values()[ordinal]
            }
        }
    }

    init {
        itemTouchHelper = helper
        // Stable ids let RecyclerView match rows across notifyDataSetChanged calls; the ids come
        // from getItemId.
        setHasStableIds(true)
    }

    /**
     * Fetches the followed tabs once the follow service is available and unwraps the list from its
     * response wrapper.
     */
    private fun loadFollowTabs(): Observable<ArrayList<FollowTab>> {
        return NewspassRestAdapter.followService
            .flatMap(Function<FollowService, ObservableSource<FollowTabsList>>{
                it.getFollows()
            })
            .map(Function<FollowTabsList, ArrayList<FollowTab>>{
                it.follows
            })
    }

    private fun loadRecommendations(): Flowable<Pair<List<String>, List<Feed>>> {


        // combineLatest waits until both the recommended tags and the recommended feeds have
        // arrived, then pairs them. A null list in either response becomes an empty list so the
        // row can still render. Both requests are subscribed on the IO scheduler.
        return Flowable
            .combineLatest(NewspassRestAdapter.tagService
                .flatMap (Function<TagService, ObservableSource<TagsList>>{
                    it.recommended
                }).toFlowable(BackpressureStrategy.BUFFER)
                .map(Function<TagsList, List<String>>{
                    it.tags ?: ArrayList()
                }),
                NewspassRestAdapter
                    .feedService
                    .flatMap(Function<FeedService, ObservableSource<FeedsList>>{
                        it.getRecommended()
                    }).toFlowable(BackpressureStrategy.BUFFER)
                    .map(Function<FeedsList, List<Feed>>{
                        it.feeds ?: ArrayList()
                    }),
                BiFunction<
                        List<String>,
                        List<Feed>,
                        Pair<List<String>, List<Feed>>>{
                        rtags,rfeeds->
                    Pair.create(rtags, rfeeds)
                }
            )
            .subscribeOn(Schedulers.io())

    }


    /**
     * Holder for the leading add button. The click is forwarded to a listener that
     * onBindViewHolder assigns on every bind.
     */
    internal class FollowAddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        lateinit var binding: ListrowFollowAddButtonBinding
        lateinit var listener: View.OnClickListener

        override fun onClick(v: View) {
            listener.onClick(v)
        }

        companion object {

            fun newHolder(inflater: LayoutInflater, parent: ViewGroup): FollowAddViewHolder{
                val binding = DataBindingUtil.inflate<ListrowFollowAddButtonBinding>(
                    inflater, R.layout.listrow_follow_add_button, parent, false
                )
                val holder = FollowAddViewHolder(binding.root)
                holder.binding = binding
                // The holder itself is the click target, so the listener can be swapped on each
                // bind without touching the view.
                binding.button.setOnClickListener(holder)
                return holder
            }
        }
    }

    internal class SelectedTabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        lateinit var binding: ListrowSelectedTabBinding
        lateinit var listener: View.OnClickListener

        override fun onClick(view: View) {
            listener.onClick(view)
        }

        /**
         * Restores the idle look after a drag; with a null context nothing changes.
         */
        fun onItemReleased(context: Context?) {
            if (context != null) {
                binding.borderTop.visibility = View.GONE
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            }
        }

        /**
         * Marks the row as being dragged by showing its top border and a highlighted background.
         */
        fun onItemSelected(context: Context?) {
            if (context != null) {
                binding.borderTop.visibility = View.VISIBLE
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.tab_sort_selected_tab_background
                    )
                )
            }
        }

        /**
         * Tabs of type all get the cell without a remove button and show their name there. Every
         * other tab, including a null one, gets the removable cell.
         */
        fun setTab(tab: FollowTab?) {
            binding.tabName.text = tab?.name
            if (tab?.type == "all") {
                binding.unremovableTabName.text = tab.name
                binding.removableCell.visibility = View.GONE
                binding.unremovableCell.visibility = View.VISIBLE
            } else {
                binding.removableCell.visibility = View.VISIBLE
                binding.unremovableCell.visibility = View.GONE
            }
        }

        companion object {

            fun newHolder(inflater: LayoutInflater, parent: ViewGroup): SelectedTabViewHolder{
                val binding = DataBindingUtil.inflate<ListrowSelectedTabBinding>(
                    inflater, R.layout.listrow_selected_tab, parent, false
                )
                val holder = SelectedTabViewHolder(binding.root)
                holder.binding = binding
                binding.removeButton.setOnClickListener(holder)
                // Pressing the move handle starts a drag at once through the shared
                // ItemTouchHelper. The listener returns false, so the touch is not consumed.
                binding.movebutton.setOnTouchListener( View.OnTouchListener{
                    _,event->
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                        if (itemTouchHelper != null) {
                            itemTouchHelper?.startDrag(holder)
                        }
                    }
                    false
                })
                return holder
            }
        }
    }

    internal class SectionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var binding: ListrowTabsortSectionHeaderBinding
        fun setTitle(title: String) {
            binding.title.setText(title)
        }

        companion object {

            fun newHolder(inflater: LayoutInflater, parent: ViewGroup): SectionHeaderViewHolder{
                val binding = DataBindingUtil.inflate<ListrowTabsortSectionHeaderBinding>(
                    inflater,
                    R.layout.listrow_tabsort_section_header,
                    parent,
                    false
                )
                val holder = SectionHeaderViewHolder(binding.root)
                holder.binding = binding
                return holder
            }
        }
    }

    /**
     * Spacer rows carry no data, so the binding is not kept.
     */
    class SpacerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            fun newHolder(inflater: LayoutInflater, parent: ViewGroup): SpacerViewHolder{
                val binding = DataBindingUtil.inflate<ListrowTabsortSpacerBinding>(
                    inflater,
                    R.layout.listrow_tabsort_spacer,
                    parent,
                    false
                )
                return SpacerViewHolder(binding.root)
            }
        }
    }

    /**
     * Row showing recommended tags and media. Its own click, wired to the other-media button,
     * opens the media list screen.
     */
    class RecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener{
        lateinit var binding: RecommendTagsViewBinding

        override fun onClick(view: View) {
            val intent = Intent(view.context, MediaListActivity::class.java)
            view.context?.startActivity(intent)
        }

        /**
         * Clicking a tag opens article search for that tag, marked as started from follow
         * settings.
         */
        fun setTags(inflater: LayoutInflater, tags: List<String>?) {
            binding.tags.addTags(inflater, tags)
            binding.tags.setOnTagClickListener {
                openTagSearch(this, it)
            }
        }
        /**
         * A null list leaves the row unchanged. Each feed becomes an icon tag built from its title
         * and image url, and a click is mapped back to a feed by its title.
         */
        fun setFeeds(inflater: LayoutInflater, feeds: List<Feed>?) {
            if (feeds == null) return
            val tags = ArrayList<TagsView.Tag>()

            for(feed in feeds) {
                tags.add(TagsView.Tag(
                    feed.title,
                    feed.image_url
                ))
            }

            binding.feeds.addTagsWithIcon(inflater, tags)
            binding.feeds.setOnTagClickListener {
                openMediaPreview(feeds, this, it)
            }
        }


        companion object {

            fun newHolder(inflater: LayoutInflater, parent: ViewGroup): RecommendViewHolder{
                val binding = DataBindingUtil.inflate<RecommendTagsViewBinding>(
                    inflater,
                    R.layout.recommend_tags_view,
                    parent,
                    false
                )
                val holder = RecommendViewHolder(binding.root)
                binding.otherMedia.setOnClickListener(holder)
                binding.root.setBackgroundColor(Color.WHITE)
                holder.binding = binding
                return holder
            }
            /**
             * Scans all feeds for one whose title equals the clicked label. The loop does not stop
             * early, so with duplicate titles the last match wins. With no match nothing opens.
             * The id is passed as an Int under feed_id, so a missing id throws.
             */
            private fun openMediaPreview(feeds:List<Feed>,holder: RecommendViewHolder, tag:String){
                var head: Feed? = null
                for(feed in feeds) {
                    if (feed.title != null && feed.title == tag) {
                        head = feed
                    }
                }

                if(head != null) {
                    val intent = Intent(holder.binding.root.context, MediaArticlesPreviewActivity::class.java)
                    intent.putExtra("feed_id", head.id!!.toInt())
                    holder.binding.root.context?.startActivity(intent)
                }
            }

            private fun openTagSearch(holder: RecommendViewHolder, tag: String) {
                val intent = Intent(holder.binding.root.context, ArticleSearchActivity::class.java)
                intent.putExtra("tag", tag)
                intent.putExtra("search_from", ArticleSearchLog.InputType.FOLLOW_SETTINGS)
                holder.binding.root.context?.startActivity(intent)
            }
        }
    }

    /**
     * Removes the tab from the shared list in place, re-emits the list, redraws and asks for a
     * save. A tab that is not in the list leaves it unchanged, but the redraw and the save still
     * happen.
     */
    private fun removeTab(tab: FollowTab?) {
        tabsSubject.apply {
            value?.let {
                tabs ->
                tabs.remove(tab)
                onNext(tabs)
                notifyDataSetChanged()
                shouldSave.onNext(true)

            }
        }

    }

    //Not to move root tab
    fun onMoveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition == toPosition) return
        // Rows other than SELECTED give null here, so a drag onto a header, spacer or recommend
        // row is refused, just like a move of a non-editable tab.
        val fromTab = getItem(fromPosition)
        if(fromTab?.editable != true) {

            return
        }
        val toTab = getItem(toPosition)
        if(toTab?.editable != true ) {

            return
        }

        tabsSubject.also {
            List->
            val tabs = List.value ?: return

            // The target index is read before fromTab is removed. With [all, A, B, C], moving A
            // onto C gives idx 3; the removal leaves [all, B, C], and the insertion gives [all, B,
            // C, A]. Moving C onto A gives idx 1 and [all, C, A, B]. Either way the dragged tab
            // takes the place the target held.
            val idx = tabs.indexOf(toTab)

            tabs.remove(fromTab)
            tabs.add(idx, fromTab)
            List.apply{

                // Re-emitting also fires the bind subscription, which calls notifyDataSetChanged
                // after notifyItemMoved.
                onNext(tabs)
                notifyItemMoved(fromPosition, toPosition)

                shouldSave.onNext(true)

            }
        }
    }

    /**
     * Takes the tabs as they are when the save runs, keeps only the editable ones and sends them
     * as a Gson JSON array, so non-editable tabs are never sent.
     */
    private fun saveFollows(): Observable<FollowTabsList> {

        val gson = Gson()
        val saves = ArrayList<FollowTab>()
        tabsSubject
            .value
            ?.filter { it.editable }
            ?.let{saves.addAll(it)}

        val tabsJson = gson.toJson(saves)


        return NewspassRestAdapter
            .followService
            .flatMap(Function<FollowService, ObservableSource<FollowTabsList>>{
                it.sendFollows(tabsJson)
            }
        )

    }

    /**
     * A null context shows nothing.
     */
    private fun showFollowLimitError(context:Context?) {
        if(context == null) return
        AlertDialog.Builder(context)
            .setTitle(R.string.error_title)
            .setMessage(R.string.follow_limitation_error)
            .setPositiveButton("OK", null)
            .show()
    }


    /**
     * Wires the adapter to the activity: a redraw on each tab list emission, a save on each true
     * in shouldSave, and the limit dialog on each true in limitErrorSubject.
     */
    fun bind(b: FragmentActivity?) {
        activity = b
        disposables.add(
            tabsSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer{
                // Runs at once on subscribe, because the BehaviorSubject replays its current list.
                notifyDataSetChanged()
            })
        )
        disposables.add(
            shouldSave
            .subscribeOn(Schedulers.io())
            .filter{it}
            .concatMap(Function<Boolean, ObservableSource<FollowTabsList>>{
                saveFollows().subscribeOn(Schedulers.io())
                    .doOnError { Timber.e(it, "save follows failed") }
                    .onErrorResumeNext(Observable.empty<FollowTabsList>())
            })
            .subscribe({
                MainActivity.notifyFollow(b)
              },
                Consumer{
                    Timber.e(it, "save follows failed")
                })
        )
        disposables.add(
            limitErrorSubject.filter{it}
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer{
                showFollowLimitError(b)
            })
        )
    }

    /**
     * Four fixed rows surround the tabs: the add button and the sort header come before them, and
     * the spacer and the recommend row come after. With three tabs the count is 7; with no list it
     * is 4.
     */
    override fun getItemCount(): Int {
        return 2 + (tabsSubject.run{
            value
        }?.size ?: 0) + 2
    }

    /**
     * Only SELECTED rows map to a tab, at index position minus 2, because two fixed rows come
     * first.
     */
    fun getItem(position:Int): FollowTab? {
        return when(ViewType.fromOrdinal(getItemViewType(position))) {
            ViewType.FOLLOW_ADD,ViewType.SECTION_HEADER,ViewType.SPACER,ViewType.RECOMMEND -> null
            ViewType.SELECTED -> tabsSubject.run {
                value?.let { List->List[position-2] }
            }
        }
    }

    /**
     * Fixed rows get ids counting down from Int.MAX_VALUE by position; position 1, for example,
     * gives 2147483646. Tab rows use the tab's hashCode, so the id follows the tab when it moves.
     * If no tab is found, the position-based id is used instead.
     */
    override fun getItemId(position:Int):Long {
        return when(ViewType.fromOrdinal(getItemViewType(position))) {
            ViewType.FOLLOW_ADD,ViewType.SECTION_HEADER,ViewType.SPACER,ViewType.RECOMMEND -> (Int.MAX_VALUE-position).toLong()
            ViewType.SELECTED -> (getItem(position)?.hashCode() ?: Int.MAX_VALUE-position).toLong()
        }
    }

    /**
     * Layout for n tabs: 0 is the add button, 1 the section header, 2 to n+1 the tabs, n+2 the
     * spacer and n+3 the recommend row. With 2 tabs, position 4 is the spacer and 5 the recommend
     * row. Positions past the count fall back to spacer.
     */
    override fun getItemViewType(position: Int): Int {
        if( position == 0) {
            return ViewType.FOLLOW_ADD.ordinal
        } else if( position-1 == 0) {
            return ViewType.SECTION_HEADER.ordinal
        }else {
            tabsSubject.run{
                val size = value?.size ?: 0
                when{
                    position-2 >= 0
                         && position-2 < size  -> return ViewType.SELECTED.ordinal
                    position-2-size == 0 -> return ViewType.SPACER.ordinal
                    position-3-size == 0 -> return ViewType.RECOMMEND.ordinal
                    else -> {
                        return ViewType.SPACER.ordinal
                    }
                }
            }
        }
    }

    /**
     * Starts both loads. Each result is applied on the main thread, and a failure is only logged.
     * The tab list replaces the subject value, which redraws through bind; the recommendations are
     * stored and redrawn directly.
     */
    fun loadAll() {
        disposables.add(
            loadFollowTabs()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                tabsSubject.onNext(it)
            },
                {
                    Timber.e(it, "error on loading followtab")
                })
        )

        disposables.add(
            loadRecommendations()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                list->
                recommendedTags = list.first
                recommendedFeeds = list.second
                notifyDataSetChanged()
            }, {
                Timber.e(it, "error on loading recommended query")
            })
        )

    }

    /**
     * Decodes the view type ordinal and builds the matching holder with an inflater from the
     * parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) :
            RecyclerView.ViewHolder{

        val context = parent.context
        val inflater = LayoutInflater.from(context)

        return when(ViewType.fromOrdinal(viewType)) {
            ViewType.FOLLOW_ADD -> FollowAddViewHolder.newHolder(inflater, parent)
            ViewType.SECTION_HEADER -> SectionHeaderViewHolder.newHolder(inflater, parent)
            ViewType.SPACER -> SpacerViewHolder.newHolder(inflater, parent)
            ViewType.SELECTED -> SelectedTabViewHolder.newHolder(inflater, parent)
            ViewType.RECOMMEND -> RecommendViewHolder.newHolder(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position:Int) {
        when(ViewType.fromOrdinal(getItemViewType(position))) {
            ViewType.FOLLOW_ADD -> {
                val fholder = holder as FollowAddViewHolder
                val listener = View.OnClickListener{
                // 検索画面を開く
                   val intent = Intent(activity, ArticleSearchActivity::class.java)
                   activity?.startActivity(intent)
                }

                fholder.listener = listener
            }
            ViewType.SECTION_HEADER -> {
                // True when this header sits right after the last tab, that is at position n+1.
                val isAdd = tabsSubject.run {
                    position == (value?.size ?: 0) + 1
                }
                val sholder = holder as SectionHeaderViewHolder
                when{
                    // Position 1 gets the sort section's title and description.
                    position-1 == 0 ->{
                        sholder.binding.title.setText(R.string.follow_sort_sec_sort_title)
                        sholder.binding.description.setText(R.string.follow_sort_sec_sort_description)
                    } else -> {
                        sholder.binding.title.setText(
                            if( isAdd ) R.string.follow_sort_sec_add_title
                            else R.string.follow_sort_sec_add_media_title)
                        sholder.binding.description.setText(
                            if(isAdd) R.string.follow_sort_sec_add_description
                            else R.string.follow_sort_sec_add_media_description)
                    }
                }
            }
            ViewType.SPACER -> {}
            ViewType.SELECTED -> {
                val sholder = holder as SelectedTabViewHolder
                val tab = getItem(position)
                sholder.setTab(tab)
                // A click removes the tab only when it is editable, so tabs that cannot be edited
                // stay in the list.
                val listener = View.OnClickListener{
                    if( tab == null || tab.editable) {
                        removeTab(tab)
                    }
                }
                sholder.listener = listener
            }
            ViewType.RECOMMEND -> {
                val rholder = holder as RecommendViewHolder
                // Without a bound activity the recommend row is left unfilled, because its
                // inflater comes from the activity.
                activity?.apply {
                    rholder.setTags(layoutInflater, recommendedTags)
                }
                activity?.apply {
                    rholder.setFeeds(layoutInflater, recommendedFeeds)
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every adapter instance so that the static newHolder factory can start drags;
         * each new adapter overwrites it.
         */
        private var itemTouchHelper: ItemTouchHelper? = null
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later, so a fresh one is
     * created to let bind and loadAll run again.
     */
    fun unsubscribe() {
        disposables.dispose()
        disposables = CompositeDisposable()
        activity = null
    }

    /**
     * Every row kind returns span 2, so each row spans two grid columns.
     */
    var spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when(ViewType.fromOrdinal(getItemViewType(position))) {
                ViewType.FOLLOW_ADD,ViewType.SECTION_HEADER,ViewType.SPACER,ViewType.SELECTED,ViewType.RECOMMEND-> {
                    2
                }
            }
        }
    }

}
