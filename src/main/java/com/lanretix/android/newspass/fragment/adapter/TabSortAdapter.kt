/*
 * Drives a two-section RecyclerView grid where the user orders chosen tabs at the top and adds or
 * removes tabs from categorized lists below. Two BehaviorSubjects hold the selected tabs and the
 * categories. load() fills them from the tab service, the click and drag handlers replace the
 * selected list, and bind() subscribes so each new value rebuilds the selected-ID set and redraws
 * the list. Positions are mapped on the fly: getItemViewType and getItem walk the same flat layout
 * of header, selected rows, header, then each category's tabs followed by a spacer. save() posts
 * the selected IDs, and a shared static ItemTouchHelper lets the drag handle in each selected row
 * start a drag.
 */
package com.lanretix.android.newspass.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.databinding.ListrowSelectedTabBinding
import com.lanretix.android.newspass.databinding.ListrowTabSortBinding
import com.lanretix.android.newspass.databinding.ListrowTabsortSectionHeaderBinding
import com.lanretix.android.newspass.databinding.ListrowTabsortSpacerBinding
import com.lanretix.android.newspass.model.Tab
import com.lanretix.android.newspass.model.TabCategory
import com.lanretix.android.newspass.model.TabsList
import com.lanretix.android.newspass.util.SessionUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * The helper is stored both per instance and in the shared companion slot. The per-instance copy
 * lets onDetachedFromRecyclerView clear the shared slot only when no later adapter has replaced
 * it.
 */
class TabSortAdapter(helper: ItemTouchHelper?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Current selected tabs in display order. It starts empty so its value is non-null before
     * load, and each emission reaches bind()'s subscriber.
     */
    private val selectedTabs: BehaviorSubject<List<Tab>> = BehaviorSubject.createDefault<List<Tab>>(listOf())
    /**
     * Categories of selectable tabs produced by TabCategory.categorizeTabs; each contributes its
     * tabs plus one spacer row.
     */
    private val categories: BehaviorSubject<List<TabCategory>> = BehaviorSubject.createDefault<List<TabCategory>>(listOf())
    /**
     * Set to true after each add, remove or completed move so a listener can tell the selection
     * changed; nothing here resets it to false.
     */
    var shouldSave: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * IDs of the selected tabs, rebuilt from scratch on each selectedTabs emission inside bind().
     * TabViewHolder highlighting reads it, so without bind() it stays empty.
     */
    private var selectedTabIds: MutableSet<Int> = HashSet()
    /**
     * Holds save() requests; onDetachedFromRecyclerView does not clear it, so a post already
     * started keeps running after detach.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * bind() subscriptions, cleared on detach; clear() keeps the container usable so bind() can
     * subscribe again later.
     */
    private val bindDisposables: CompositeDisposable = CompositeDisposable()
    /**
     * load() requests, also cleared on detach, which drops any response not yet delivered.
     */
    private val loadDisposables: CompositeDisposable = CompositeDisposable()
    private val ownHelper: ItemTouchHelper? = helper
    /**
     * Every row type spans two columns except TAB_SORT, which spans one, so tab cells take half
     * the width of headers, spacers and selected rows.
     */
    var mSpanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when (ViewType.fromOrdinal(getItemViewType(position))) {
                ViewType.SECTION_HEADER -> 2
                ViewType.TAB_SORT -> 1
                ViewType.SPACER -> 2
                ViewType.SELECTED -> 2
            }
        }
    }

    /**
     * Running row count built by findCategoryPosition for the tab to scroll to; it is only
     * increased or decremented there, never reset.
     */
    var categoryTabPosition = 0
    /**
     * Set to selected count + 1 by updateCellItemCount, which is the position of the selectable
     * section header.
     */
    var cellItemCount = 0

    /**
     * These flags only mark that the matching value has been computed at least once.
     */
    var isSetCategoryPosition = false
    var isSetCellItemCount = false

    init {
        touchHelper = helper
        // Stable IDs come from getItemId and let RecyclerView keep holders matched across
        // notifyDataSetChanged.
        setHasStableIds(true)
    }

    /**
     * Counts rows across categories up to the category holding tabID. Each tab with a non-null ID
     * adds 1, the matching tab adds 1 more, each category visited adds 1 for its spacer, and 1 is
     * taken off at the end. Once the match is found, later categories are skipped, but the rest of
     * the matching category is still counted. Example: categories of 3 and 2 tabs with the match
     * second in the second category give 3 + 1 + 1 + 2 + 1 - 1 = 7.
     */
    private fun findCategoryPosition(tabID: Int){
        var found = false
        categories.value?.forEach { category ->
            if (!found) {
                for (ii in category.tabs.indices) {

                    category.tabs[ii].getID()?.let { tabId ->
                        if (tabID == tabId) {
                            categoryTabPosition++
                            found = true
                        }
                        categoryTabPosition++
                    }
                }
                categoryTabPosition++
            }
        }
        categoryTabPosition--
        isSetCategoryPosition = true
    }

    /**
     * The sum reduces to count + 1: with 4 selected tabs it is 5, which is where getItemViewType
     * places the second header.
     */
    private fun updateCellItemCount(){
        cellItemCount = (selectedTabs.value?.size ?: 0) + 1 + 1 - 1
        isSetCellItemCount = true
    }

    /**
     * binding is lateinit and set only by newHolder, so holders must be created through it;
     * onBindViewHolder writes the title and description into it.
     */
    class SectionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var binding: ListrowTabsortSectionHeaderBinding

        fun setTitle(title: String) {
            binding!!.title.text = title
        }

        companion object {
            fun newHolder(inflater: LayoutInflater, parent: ViewGroup): SectionHeaderViewHolder {
                val binding: ListrowTabsortSectionHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.listrow_tabsort_section_header, parent, false)
                val holder = SectionHeaderViewHolder(binding.root)
                holder.binding = binding
                return holder
            }
        }
    }

    /**
     * init binds the inflated view, then newHolder assigns the same binding again; the spacer
     * carries no data.
     */
    class SpacerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var binding: ListrowTabsortSpacerBinding? = null

        init {
            binding = DataBindingUtil.bind(itemView)
        }

        companion object {
            fun newHolder(inflater: LayoutInflater, parent: ViewGroup): SpacerViewHolder {
                val binding: ListrowTabsortSpacerBinding = DataBindingUtil.inflate(inflater, R.layout.listrow_tabsort_spacer, parent, false)
                val holder = SpacerViewHolder(binding.root)
                holder.binding = binding
                return holder
            }
        }
    }

    /**
     * Clicks on the remove button route through onClick to listener. onBindViewHolder replaces
     * listener at each bind so it acts on the tab now shown.
     */
    class SelectedTabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        lateinit var binding: ListrowSelectedTabBinding
        lateinit var listener: View.OnClickListener
        override fun onClick(v: View) {
            listener.onClick(v)
        }

        /**
         * Shows the top border and the selected background color; does nothing when context is
         * null.
         */
        fun onItemSelected(context: Context?) {
            context?.also { context ->
                binding!!.borderTop.visibility = View.VISIBLE
                binding!!.root.setBackgroundColor(ContextCompat.getColor(context, R.color.tab_sort_selected_tab_background))
            }
        }

        /**
         * Reverses onItemSelected by hiding the border and restoring a white background.
         */
        fun onItemReleased(context: Context?) {
            context?.also { context ->
                binding!!.borderTop.visibility = View.GONE
                binding!!.root.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
        }

        /**
         * A tab with id 1 gets the unremovable cell instead of the removable one; a null tab gets
         * a null name and the removable cell.
         */
        fun setTab(tab: Tab?) {
            binding!!.tabName.text = tab?.name
            if (tab?.id == 1) {
                binding!!.removableCell.visibility = View.GONE
                binding!!.unremovableCell.visibility = View.VISIBLE
            } else {
                binding!!.removableCell.visibility = View.VISIBLE
                binding!!.unremovableCell.visibility = View.GONE
            }
        }

        companion object {
            fun newHolder(inflater: LayoutInflater, parent: ViewGroup): SelectedTabViewHolder {
                val binding: ListrowSelectedTabBinding = DataBindingUtil.inflate(inflater, R.layout.listrow_selected_tab, parent, false)
                val holder = SelectedTabViewHolder(binding.root)
                holder.binding = binding
                binding.removeButton.setOnClickListener(holder)
                // The drag handle listens to touches rather than clicks, so the drag starts when
                // the finger goes down.
                binding.movebutton.setOnTouchListener { v, event -> SelectedTabViewHolder.onMoveButtonTouch(holder, v, event) }
                return holder
            }

            /**
             * Starts a drag on the shared touch helper at ACTION_DOWN and returns false so the
             * event is not consumed; with no helper set, nothing happens.
             */
            private fun onMoveButtonTouch(holder: SelectedTabViewHolder, v: View, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> touchHelper?.startDrag(holder)
                }
                return false
            }
        }
    }

    /**
     * Only baseCell is wired to onClick, and listener is set in onBindViewHolder, so a click
     * before the first bind would hit an uninitialized lateinit.
     */
    class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private var binding: ListrowTabSortBinding? = null
        lateinit var listener: View.OnClickListener

        init {
            binding = DataBindingUtil.bind(itemView)
        }

        override fun onClick(v: View) {
            Timber.d("TODO: remove!")
            listener.onClick(v)
        }

        /**
         * The tab whose name equals the literal below shows the separate topic cell, and its name
         * and selected state are not written. Every other tab shows the base cell with its name
         * and is marked selected when its ID is in selectedTabIds. A null selected flag counts as
         * not selected.
         */
        fun setTab(tab: Tab?, selected: Boolean?) {
            if ("トピック" == tab?.name) {
                binding?.topicCell?.visibility = View.VISIBLE
                binding?.baseCell?.visibility = View.GONE
            } else {
                binding?.topicCell?.visibility = View.GONE
                binding?.baseCell?.visibility = View.VISIBLE
                binding?.tabName?.text = tab?.name
                binding?.root?.isSelected = selected ?: false
            }
        }

        companion object {
            fun newHolder(inflater: LayoutInflater, parent: ViewGroup): TabViewHolder {
                val binding: ListrowTabSortBinding = DataBindingUtil.inflate(inflater, R.layout.listrow_tab_sort, parent, false)
                val holder: TabViewHolder = TabViewHolder(binding.root)
                binding.baseCell.setOnClickListener(holder)
                holder.binding = binding
                return holder
            }
        }
    }

    /**
     * getItemViewType returns these ordinals and fromOrdinal turns them back, so reordering the
     * constants changes the ints the RecyclerView sees.
     */
    enum class ViewType {
        SECTION_HEADER,
        SELECTED,
        TAB_SORT,
        SPACER;

        companion object {
            /**
             * Indexes values() directly, so an ordinal outside 0..3 throws
             * ArrayIndexOutOfBoundsException.
             */
            internal fun fromOrdinal(ordinal: Int): ViewType {
                return values()[ordinal]
            }

        }
    }

    /**
     * Matches by id rather than by instance. A tab already selected is removed using the selected
     * list's own object; otherwise the clicked tab is appended. Does nothing if selectedTabs has
     * no value.
     */
    private fun toggleTab(tab: Tab) {
        val currentTabs: Iterable<Tab> = selectedTabs.value ?: return
        val filterTab = currentTabs.firstOrNull { t: Tab -> t.id == tab.id }
        if (filterTab != null) {
            removeTab(filterTab)
        } else {
            addTab(tab)
        }
    }

    /**
     * Appends at the end, emits a new list, redraws everything and flags the change.
     */
    private fun addTab(tab: Tab) {
        val currentTabs: List<Tab> = selectedTabs.value ?: return
        selectedTabs.onNext(currentTabs + tab)
        notifyDataSetChanged()
        shouldSave.onNext(true)
    }

    private fun removeTab(tab: Tab) {
        val currentTabs: Iterable<Tab> = selectedTabs.value ?: return
        // minus removes only the first element equal to tab and keeps the rest in order.
        selectedTabs.onNext(currentTabs - tab)
        notifyDataSetChanged()
        shouldSave.onNext(true)
    }

    // region ItemTouchHelper
    fun onMoveItem(fromPosition: Int, toPosition: Int) {
        // Both rows must map to editable tabs and the target must be in the selected list, so
        // drops on headers, spacers or locked tabs are ignored. The dragged tab is removed and
        // reinserted at the target's old index. Example: dragging A at position 1 onto C at
        // position 3 in [A, B, C] gives indexOf(C) = 2, then [B, C], then [B, C, A].
        if (fromPosition == toPosition) return
        val fromItem: Tab = getItem(fromPosition) ?: return
        if (!fromItem.editable) return
        val toItem: Tab = getItem(toPosition) ?: return
        if (!toItem.editable) return
        val mutableList: MutableList<Tab> = selectedTabs.value?.toMutableList() ?: return
        val indexInCurrentList = mutableList.indexOf(toItem)
        if (indexInCurrentList < 0) return
        mutableList.remove(fromItem)
        mutableList.add(indexInCurrentList, fromItem)
        // The new list is emitted before notifyItemMoved, and bind()'s subscriber also calls
        // notifyDataSetChanged when that emission is delivered on the main thread.
        selectedTabs.onNext(mutableList)
        notifyItemMoved(fromPosition, toPosition)
        shouldSave.onNext(true)
    }
    // endregion

    // region LifeCycle
    fun bind() {
        // BehaviorSubjects replay their current value on subscription, so calling bind() after
        // load() still catches up. bind() must run for selectedTabIds to follow the selection and
        // for new values to redraw the list.
        bindDisposables.add(
                selectedTabs
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { formerTabs: List<Tab> ->
                            selectedTabIds = HashSet()
                            for (tab in formerTabs) {
                                selectedTabIds.add(tab.id)
                            }
                            notifyDataSetChanged()
                        })
        bindDisposables.add(
                categories
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { c: List<TabCategory>? ->
                            notifyDataSetChanged()
                        })
    }

    /**
     * Counts a header, the selected rows, a second header, then each category's tabs plus one
     * spacer. Example: 2 selected tabs and categories of 3 and 1 tabs give 2 + 2 + 3 + 1 + 1 + 1 =
     * 10.
     */
    override fun getItemCount(): Int {
        var count: Int = selectedTabs.value?.size ?: 0
        count++ // selected section header
        count++ // selectable section header
        for (category in (categories.value ?: emptyList<TabCategory>())) {
            count += category.tabs.size
            count++ // category spacer
        }
        return count
    }

    /**
     * Returns the tab at a selected or category row, and null for headers and spacers. Selected
     * rows are offset by the first header. Category rows strip both headers, the selected rows,
     * then each earlier category and its spacer. In the 10-row layout above, position 8 becomes 8
     * - 1 - 2 - 1 = 4, then 4 - 3 - 1 = 0 in the second category, which is its first tab.
     */
    fun getItem(position: Int): Tab? {
        when (ViewType.fromOrdinal(getItemViewType(position))) {
            ViewType.SELECTED -> {
                val currentSelected: List<Tab> = selectedTabs.value ?: return null
                return currentSelected[position - 1]
            }
            ViewType.TAB_SORT -> {
                val current: List<TabCategory> = categories.value ?: return null
                var positionInSection = position
                positionInSection-- // Exclude selected section header
                positionInSection -= selectedTabs.value?.size ?: 0 // Exclude selected tabs
                positionInSection-- // Exclude selectable section header
                for (section in current) {
                    var size = section.tabs.size
                    if (positionInSection < size) {
                        return section.tabs[positionInSection]
                    } else {
                        positionInSection -= size
                        positionInSection-- // Exclude category spacer
                    }
                }
                return null
            }
            else -> return null
        }
    }

    /**
     * Walks the same layout as getItem. Position 0 is the first header, 1 through selectedCount
     * are SELECTED, and the next row is the second header. Each category then yields TAB_SORT rows
     * plus a SPACER at the index equal to its size. In the example, position 7 reduces to 3 in a
     * 3-tab category, so it is that category's spacer.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return ViewType.SECTION_HEADER.ordinal // selected section title
        var positionInSection = position
        positionInSection-- // Exclude selected section header
        val selectedCount: Int = selectedTabs.value?.size ?: 0
        // selected section items
        if (positionInSection in 0 until selectedCount) {
            return ViewType.SELECTED.ordinal
        } else {
            positionInSection -= selectedCount
        }
        if (positionInSection == 0) return ViewType.SECTION_HEADER.ordinal // selectable section title
        positionInSection-- // Exclude selectable section header
        val current: List<TabCategory> = categories.value ?: return ViewType.SPACER.ordinal // selectable section items
        for (section in current) {
            if (positionInSection in 0 until section.tabs.size) {
                return ViewType.TAB_SORT.ordinal
            }
            if (positionInSection == section.tabs.size) {
                return ViewType.SPACER.ordinal // section spacer
            }
            positionInSection -= section.tabs.size
            positionInSection-- // Exclude category spacer
        }
        // Positions past the last category also fall back to SPACER.
        return ViewType.SPACER.ordinal
    }

    /**
     * Stable IDs keep the two sections apart: headers and spacers count down from Int.MAX_VALUE by
     * position, selected rows use the tab id, and category rows use the negated id. A tab shown in
     * both sections therefore gets two IDs, such as 5 and -5.
     */
    override fun getItemId(position: Int): Long {
        return when (ViewType.fromOrdinal(getItemViewType(position))) {
            ViewType.SECTION_HEADER, ViewType.SPACER -> {
                (Int.MAX_VALUE - position).toLong()
            }
            ViewType.SELECTED -> {
                val selected: Tab? = getItem(position)
                selected?.id?.toLong() ?: NO_ID
            }
            ViewType.TAB_SORT -> {
                val tab: Tab = getItem(position) ?: return NO_ID
                (-tab.id).toLong()
            }
        }
    }

    /**
     * Fires two independent requests on the tab service stream, and their results are handled on
     * the main thread in whichever order they arrive. The selected list replaces selectedTabs and
     * updates cellItemCount. The full list is grouped into categories and then used to count rows
     * up to the session's scroll target. Errors are only logged, so the previous subject values
     * stay in place.
     */
    fun load() {
        Timber.d("start loading tabs")
        loadDisposables.add(
                NewspassRestAdapter.tabService
                        .flatMap(SelectedTabsRequest)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ list: TabsList ->
                            Timber.d("selected tabs fetched")
                            selectedTabs.onNext(list.tabs)
                            updateCellItemCount()
                        }, SelectedTabsErrorLogger))
        loadDisposables.add(
                NewspassRestAdapter.tabService
                        .flatMap(AllTabsRequest)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ list: TabsList ->
                            Timber.d("Tabs: %s", list.tabs)
                            // categories is emitted before findCategoryPosition reads
                            // categories.value, so the count runs on the new list.
                            categories.onNext(TabCategory.categorizeTabs(list))
                            val scrollToID: Int = SessionUtil.sharedInstance.scrollToTabID

                            findCategoryPosition(scrollToID)

                        }, AllTabsErrorLogger))
    }

    // endregion

    // region RecyclerView.Adapter
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each bind rewires the click listener to the tab now at this position, since holders are
        // reused for other rows.
        Timber.d("onBindViewHolder")
        when (ViewType.fromOrdinal(getItemViewType(position))) {
            ViewType.SELECTED -> {
                val selectedTabHolder: SelectedTabViewHolder = holder as SelectedTabViewHolder
                val tab: Tab? = getItem(position)
                selectedTabHolder.setTab(tab)
                // Removal is refused for non-editable tabs, and a null tab does nothing.
                selectedTabHolder.listener = View.OnClickListener { v: View ->
                    // tabs that are not editable cannot be removed
                    if (tab != null && !tab.editable) return@OnClickListener
                    if (tab != null) removeTab(tab)
                }
            }
            ViewType.TAB_SORT -> {
                val tabHolder: TabViewHolder = holder as TabViewHolder
                val tab: Tab? = getItem(position)
                // The row is highlighted when the tab's ID is in selectedTabIds, which bind()
                // keeps in step with selectedTabs.
                tabHolder.setTab(tab, selectedTabIds.contains(tab?.id))
                tabHolder.listener = View.OnClickListener { v: View ->
                    if (tab != null) toggleTab(tab)
                }
            }
            ViewType.SPACER -> {
            }
            ViewType.SECTION_HEADER -> {
                val sectionHeaderHolder: SectionHeaderViewHolder = holder as SectionHeaderViewHolder
                val titleId: Int
                val descriptionId: Int
                // Position 0 is the top (sort) header, and any other header position is the add
                // header.
                if (position == 0) {
                    titleId = R.string.tab_sort_sec_sort_title
                    descriptionId = R.string.tab_sort_sec_sort_description
                } else {
                    titleId = R.string.tab_sort_sec_add_title
                    descriptionId = R.string.tab_sort_sec_add_description
                }
                sectionHeaderHolder.binding!!.title.setText(titleId)
                sectionHeaderHolder.binding!!.description.setText(descriptionId)
            }
        }
    }

    /**
     * viewType is an ordinal from getItemViewType, so each kind gets its own holder class, and the
     * factory methods attach bindings and click wiring.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type: ViewType = ViewType.fromOrdinal(viewType)
        val inflater = LayoutInflater.from(parent.context)
        return when (type) {
            ViewType.SECTION_HEADER -> SectionHeaderViewHolder.newHolder(inflater, parent)
            ViewType.SPACER -> SpacerViewHolder.newHolder(inflater, parent)
            ViewType.SELECTED -> SelectedTabViewHolder.newHolder(inflater, parent)
            ViewType.TAB_SORT -> TabViewHolder.newHolder(inflater, parent)
        }
    }

    /**
     * Clears the bind and load subscriptions. The shared touch helper is cleared only if it still
     * holds this adapter's helper, so a newer adapter's helper survives.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        bindDisposables.clear()
        loadDisposables.clear()
        if (touchHelper === ownHelper) touchHelper = null
    }
    // endregion

    // region Network
    fun save() {
        // Joins the selected IDs with commas and no spaces, so tabs 3, 7 and 12 give "3,7,12";
        // with no tabs the body is empty. The result is not moved to the main thread, and success
        // only sets the shared isUpdated flag.
        var builder: StringBuilder = StringBuilder()
        selectedTabs.value?.forEach {
            if (builder.isNotEmpty()) builder.append(",")
            builder.append(it.id)
        }
        disposables.add(
                NewspassRestAdapter.tabService
                        .flatMap(PostSelectedTabsRequest(builder))
                        .subscribe(SaveSuccessHandler, SaveErrorLogger))
    }

    companion object {
        /**
         * Same value as RecyclerView.NO_ID, returned when a row has no tab.
         */
        const val NO_ID: Long = -1L
        /**
         * Shared by all adapters; set by SaveSuccessHandler and not reset here.
         */
        var isUpdated = false
        /**
         * Static so the holders' companion can start drags; init overwrites it with each new
         * adapter's helper.
         */
        private var touchHelper: ItemTouchHelper? = null
    }
    // endregion
}
