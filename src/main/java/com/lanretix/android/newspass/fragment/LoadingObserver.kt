package com.lanretix.android.newspass.fragment

import com.lanretix.android.newspass.databinding.FragmentBaseArticlesListBinding
import io.reactivex.functions.Consumer

/**
 * Stops the pull-to-refresh spinner when loading turns false. A true value leaves it as is, and a
 * null binding does nothing.
 */
internal class LoadingObserver(private val binding: FragmentBaseArticlesListBinding?) : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        binding?.swipeLayout?.run {
            if (!it) {
                isRefreshing = false
            }
        }
    }
}
