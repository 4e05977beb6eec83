/*
 * Shows a two-column grid where followed tabs are reordered by dragging, and logs how long the
 * screen was visible. onCreateView builds the ItemTouchHelper first, then the adapter that takes
 * it, then the grid layout that gets its span sizes from the adapter. Lifecycle callbacks drive
 * the adapter in order: onStart binds it and records the start time, onResume loads items, onPause
 * sends false to its shouldSave stream, and onStop unsubscribes it and sends a view log with
 * elapsed seconds and where the screen was opened from.
 */
package com.lanretix.android.newspass.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.databinding.FragmentFollowSortBinding
import com.lanretix.android.newspass.fragment.adapter.FollowSortAdapter
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ViewLog

class FollowSortFragment : Fragment() {

    companion object {
        /**
         * Stores the flag under "tutorial" in the arguments bundle so it survives fragment
         * recreation; onCreateView reads it back, defaulting to false.
         */
        fun newInstance(fromTutorial: Boolean): FollowSortFragment {
            val fragment = FollowSortFragment()
            Bundle().apply {
                putBoolean("tutorial", fromTutorial)
            }.also {
                fragment.arguments = it
            }
            return fragment
        }
    }

    private var binding: FragmentFollowSortBinding? = null
    private lateinit var itemTouchHelper: ItemTouchHelper
    private var layoutManager: GridLayoutManager? = null
    private var adapter: FollowSortAdapter? = null
    private var startTime: Long = 0
    private var fromTutorial: Boolean = false

    private fun setupItemTouchHelper() {
        val simpleCallback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Only rows of the selected-tab view type can be dragged; every other row type
                // gets 0, which turns off both drag and swipe.
                if (viewHolder.itemViewType == FollowSortAdapter.ViewType.SELECTED.ordinal) {
                    val item = adapter?.getItem(viewHolder.adapterPosition)
                    // The "all" tab stays fixed; other selected tabs can be dragged up or down
                    return if (item?.type == "all") {
                        0
                    } else {
                        makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.UP or ItemTouchHelper.DOWN)
                    }
                }
                return 0
            }

            override fun onMove(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Called for each step of a drag with the dragged row's current position and the
                // target's; returning true tells ItemTouchHelper the move was accepted.
                adapter?.onMoveItem(
                    viewHolder.adapterPosition,
                    target.adapterPosition
                )
                return true
            }

            // Left empty because getMovementFlags never sets swipe directions, so no swipe can
            // start.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // The highlight starts only when a drag begins; clearView below pairs it with
                // onItemReleased when the drag ends.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    if (viewHolder is FollowSortAdapter.SelectedTabViewHolder) {
                        viewHolder.onItemSelected(context)
                    }
                }
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                (viewHolder as? FollowSortAdapter.SelectedTabViewHolder)?.onItemReleased(context)
            }

        }

        itemTouchHelper = ItemTouchHelper(simpleCallback)
        itemTouchHelper.attachToRecyclerView(binding?.recyclerview)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFollowSortBinding.inflate(inflater, container, false)

        // Must run before the adapter is created, because the lateinit itemTouchHelper is passed
        // to the adapter constructor and reading it earlier throws
        // UninitializedPropertyAccessException.
        setupItemTouchHelper()
        adapter = FollowSortAdapter(itemTouchHelper)
        layoutManager = GridLayoutManager(context, 2)
        // The adapter's lookup decides for each position how many of the 2 columns a row spans.
        layoutManager?.spanSizeLookup = adapter?.spanSizeLookup
        binding?.recyclerview?.layoutManager = layoutManager
        binding?.recyclerview?.adapter = adapter

        arguments?.let {
            fromTutorial = it.getBoolean("tutorial", false)
        }

        return binding?.root
    }

    override fun onDestroyView() {
        // Detaching the adapter and animator from the RecyclerView lets the view and the adapter
        // be released separately once the view is destroyed.
        binding?.let {
            it.recyclerview.itemAnimator = null
            it.recyclerview.adapter = null
            binding = null
        }
        adapter = null
        layoutManager = null
        super.onDestroyView()
    }

    override fun onPause() {
        adapter?.shouldSave?.onNext(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adapter?.loadAll()
    }

    override fun onStart() {
        super.onStart()
        adapter?.bind(activity)
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        adapter?.unsubscribe()
        // Integer division truncates to whole seconds, so 4,900 ms gives 4.
        val sessionTime = (System.currentTimeMillis() - startTime) / 1000
        NewspassLogger.sharedInstance().send(ViewLog("follow_settings", false).apply {
            addSessionTime(sessionTime.toInt())
            addFromLocation(if (fromTutorial) "tutorial_button" else "add_tab")
        })
        super.onStop()
    }
}
