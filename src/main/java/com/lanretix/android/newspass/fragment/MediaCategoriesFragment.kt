/*
 * Shows the media categories in a list whose adapter both supplies the rows and handles taps on
 * them. The view is inflated through data binding in onCreateView, then the adapter loads data
 * each time the fragment starts and unsubscribes each time it stops, so onCreateView has to run
 * before onStart.
 */
package com.lanretix.android.newspass.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.FragmentMediaCategoriesBinding
import com.lanretix.android.newspass.fragment.adapter.MediaCategoriesAdapter

class MediaCategoriesFragment : Fragment() {

    private lateinit var binding: FragmentMediaCategoriesBinding
    private lateinit var adapter: MediaCategoriesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_media_categories, container, false)

        context?.let { context ->
            adapter = MediaCategoriesAdapter(context, R.layout.listrow_media_category)
            binding.list.adapter = adapter
            // The adapter is also the item click listener, so a tapped row is handled by the
            // object that holds its data.
            binding.list.onItemClickListener = adapter
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        adapter.load()
    }

    override fun onStop() {
        // Undoes the subscription opened by load in onStart, before the fragment finishes
        // stopping.
        adapter.unsubscribe()
        super.onStop()
    }
}
