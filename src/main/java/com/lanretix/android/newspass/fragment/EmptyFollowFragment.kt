package com.lanretix.android.newspass.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.FollowSortActivity
import com.lanretix.android.newspass.databinding.FragmentEmptyFollowBinding

/**
 * フォローが1件もないときに表示します。
 */
class EmptyFollowFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentEmptyFollowBinding.inflate(inflater, container, false)
        binding.followAdd.name.setText(R.string.follow_add)
        binding.followAdd.button.setOnClickListener {
            // The same request code as FollowFragment, so the host activity refreshes the follows.
            activity?.startActivityForResult(Intent(activity, FollowSortActivity::class.java), 3)
        }
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance() = EmptyFollowFragment()
    }
}
