/*
 * Shows a list of media, either the recommended media or those in one category, chosen by the
 * arguments that newInstance writes. onCreateView reads the list type and category id from those
 * arguments, then starts the matching adapter load right away. onStop unsubscribes the adapter.
 * Because the load runs in onCreateView and not in onStart, a stop and restart that keeps the view
 * does not load again.
 */
package com.lanretix.android.newspass.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.FragmentMediaListBinding
import com.lanretix.android.newspass.fragment.adapter.MediaListAdapter

class MediaListFragment : Fragment() {
    private lateinit var binding: FragmentMediaListBinding
    /**
     * Nullable because it is only created when the fragment has a context, and every later use
     * goes through a safe call.
     */
    private var adapter: MediaListAdapter? = null
    /**
     * Kept as RECOMMEND when the fragment has no arguments.
     */
    private var listType: ListType = ListType.RECOMMEND
    private var categoryId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_media_list, container, false)

        context?.let { context ->
            adapter = MediaListAdapter(context, R.layout.listrow_media)
            binding.list.adapter = adapter
        }
        binding.list.onItemClickListener = adapter

        arguments?.let { arguments ->
            listType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                // The typed getSerializable overload only exists from API 33 on, and older
                // releases fall back to the untyped call plus a cast.
                arguments.getSerializable("type", ListType::class.java) as ListType
            else
                arguments.getSerializable("type") as ListType
            // getInt returns 0 when the key is absent, so once arguments exist, categoryId is
            // never null.
            categoryId = arguments.getInt("category_id")
        }

        // For CATEGORY, the stored id goes to loadByCategoryID; for RECOMMEND, the id is ignored.
        when (listType) {
            ListType.RECOMMEND ->
                adapter?.loadPopular()

            ListType.CATEGORY -> {
                categoryId?.let { categoryId ->
                    adapter?.loadByCategoryID(categoryId)
                }
            }
        }

        return binding.root
    }

    override fun onStop() {
        adapter?.unsubscribe()
        super.onStop()
    }

    enum class ListType {
        RECOMMEND,
        CATEGORY
    }

    companion object {
        /**
         * Writes the keys "type" and "category_id" that onCreateView reads back, and the id is
         * stored even for RECOMMEND lists.
         */
        fun newInstance(type: ListType, categoryID: Int): MediaListFragment {
            val arguments = Bundle()
            arguments.putSerializable("type", type)
            arguments.putInt("category_id", categoryID)
            val fragment = MediaListFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
