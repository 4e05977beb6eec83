/*
 * Lets the user reorder tabs by dragging them in a two-column grid. onCreateView builds the
 * ItemTouchHelper first, because the adapter takes it in its constructor. It then binds and loads
 * the adapter and subscribes to the adapter's shouldSave stream, so every true value runs
 * adapter.save() on an IO thread. A global layout listener waits until the adapter knows its
 * category position and cell count, then scrolls once if SessionUtil.scrollToTabID is non-zero and
 * removes itself. onDestroyView disposes the subscriptions and drops the binding, adapter, layout
 * manager and listener.
 */
package com.lanretix.android.newspass.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.databinding.FragmentTabSortBinding
import com.lanretix.android.newspass.fragment.adapter.TabSortAdapter
import com.lanretix.android.newspass.fragment.dialog.TabSortHowtoTutorialDialogFragment
import com.lanretix.android.newspass.util.SessionUtil
import com.lanretix.android.newspass.util.plusAssign
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class TabSortFragment : Fragment() {

    companion object {
        fun newInstance(): TabSortFragment {
            return TabSortFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private var binding: FragmentTabSortBinding? = null
    private var adapter: TabSortAdapter? = null
    private var layoutManager: GridLayoutManager? = null

    private lateinit var itemTouchHelper: ItemTouchHelper
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    val compositeDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTabSortBinding.inflate(inflater, container, false)
        // Must run after the binding exists, since it attaches to binding.recyclerview. It must
        // also run before TabSortAdapter is built, or reading the lateinit itemTouchHelper throws.
        attachItemTouchHelper()
        adapter = TabSortAdapter(itemTouchHelper)
        // The adapter's span size lookup decides how many of the 2 columns each item fills, so the
        // adapter has to exist first.
        layoutManager = GridLayoutManager(context, 2).also { gridLayoutManager ->
            gridLayoutManager.spanSizeLookup = adapter?.mSpanSizeLookup
        }
        adapter?.bind()
        adapter?.load()

        // False values are dropped. observeOn(io) moves save() off the main thread, and the
        // disposable is collected so onDestroyView can end it.
        adapter?.shouldSave
            ?.filter { shouldSave -> shouldSave }
            ?.observeOn(Schedulers.io())
            ?.subscribe { adapter?.save() }
            ?.apply {
            compositeDisposable += this
        }

        addLayoutListener()
        binding?.recyclerview?.layoutManager = layoutManager
        binding?.recyclerview?.adapter = adapter

        return binding?.root
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but leaves the container usable, so a later
        // onCreateView can add to it again.
        compositeDisposable.clear()
        binding?.run {
            // The listener is removed while the binding is still set, because its view tree
            // observer is reached through the binding.
            recyclerview.itemAnimator = null
            recyclerview.adapter = null
            recyclerview.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            binding = null
        }
        adapter = null
        layoutManager = null
        globalLayoutListener = null

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Reset through the class, so this flag is shared by all TabSortAdapter instances.
        TabSortAdapter.isUpdated = false
        activity?.run {
            // Called on every start, with the activity as host.
            TabSortHowtoTutorialDialogFragment.show(this)
        }
    }

    private fun addLayoutListener() {
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            scrollToSelectedTab()
        }
        binding?.recyclerview?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Each early return keeps the layout listener attached, so the next layout pass tries again.
     * For example, cellItemCount 3 and categoryTabPosition 4 give position 7, which scrolls only
     * when itemCount is at least 8. After scrolling, the ID is reset to 0 and the listener is
     * removed, so the scroll happens once.
     */
    private fun scrollToSelectedTab() {
        val sessionUtil = SessionUtil.sharedInstance
        if (sessionUtil.scrollToTabID == 0) {
            return
        }
        if (adapter == null) {
            return
        }
        if (!adapter!!.isSetCategoryPosition || !adapter!!.isSetCellItemCount) {
            return
        }
        val position: Int = adapter!!.cellItemCount + adapter!!.categoryTabPosition
        if (adapter!!.itemCount <= position) {
            return
        }
        binding?.recyclerview?.smoothScrollToPosition(position)
        sessionUtil.scrollToTabID = 0
        binding?.recyclerview?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    private fun attachItemTouchHelper() {
        val callback = object : ItemTouchHelper.Callback() {

            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // Only SELECTED rows whose item type is not "topic" can be dragged, and only up or
                // down. Returning 0 disables both drag and swipe for every other row.
                if (viewHolder.itemViewType == TabSortAdapter.ViewType.SELECTED.ordinal &&
                        adapter?.getItem(viewHolder.adapterPosition)?.type != "topic") {
                    return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.UP.or(ItemTouchHelper.DOWN))
                }
                return 0
            }

            // The adapter does the reordering. Returning true tells ItemTouchHelper the move was
            // accepted so it keeps tracking the drag.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val from = viewHolder.adapterPosition
                val to = target.adapterPosition
                adapter?.onMoveItem(from, to)
                return true
            }

            // getMovementFlags never enables swiping, so this is not reached.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // no-op
            }

            // Gives the dragged selected tab its pick-up feedback. clearView below reverses it
            // when the drag is dropped or cancelled.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG
                        && viewHolder is TabSortAdapter.SelectedTabViewHolder) {
                    viewHolder.onItemSelected(context)
                }
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                (viewHolder as? TabSortAdapter.SelectedTabViewHolder)?.onItemReleased(context)
            }

        }
        itemTouchHelper = ItemTouchHelper(callback).also { helper ->
            helper.attachToRecyclerView(binding?.recyclerview)
        }
    }
}
