/*
 * Shows a three-tab screen whose pages are fragments that an inner pager adapter creates on demand
 * and links to the tab bar. A keyword passed in the launching intent is copied into the activity's
 * field in onStart. The adapter reads that field when it first builds the search page, so the
 * keyword reaches that page only if it is set before page 2 is created.
 */
package com.lanretix.android.newspass.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ActivityMediaListBinding
import com.lanretix.android.newspass.fragment.MediaCategoriesFragment
import com.lanretix.android.newspass.fragment.MediaListFragment
import com.lanretix.android.newspass.fragment.MediaSearchFragment

class MediaListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMediaListBinding
    /**
     * Set only by onStart, and only to a non-empty extra; the adapter passes it, possibly null, to
     * the search fragment.
     */
    private var keyword: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_media_list)

        // ツールバーの戻るボタンを表示する
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val adapter = MediaPagerAdapter(supportFragmentManager)
        binding.viewpager.adapter = adapter
        // The tab bar takes its labels from the adapter's getPageTitle.
        binding.tabbar.setViewPager(binding.viewpager)
    }

    // ツールバーの戻るボタンを押した際の処理
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()  // 戻る処理を実行
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so a keyword extra moves the pager to the search tab each time
        // the activity comes back. A missing or empty extra leaves the current tab unchanged.
        val inputKeyword = intent.getStringExtra(KEYWORD_KEY)
        if (inputKeyword != null && inputKeyword.isNotEmpty()) {
            keyword = inputKeyword
            // Index 2 is the search page in both getItem and getPageTitle.
            binding.viewpager.currentItem = 2
        }
    }

    inner class MediaPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                1 -> MediaCategoriesFragment()
                // FragmentPagerAdapter calls getItem only when no fragment exists yet for a
                // position. A keyword set after the search page is created therefore does not
                // reach it.
                2 -> MediaSearchFragment.newInstance(keyword)
                else -> MediaListFragment()
            }
        }

        /**
         * This count must match the three titled positions; any other index falls back to the list
         * fragment.
         */
        override fun getCount(): Int = 3

        override fun getPageTitle(position: Int): CharSequence? =
            when (position) {
                0 -> "人気"
                1 -> "カテゴリ"
                2 -> "検索"
                else -> ""
            }
    }

    companion object {
        const val KEYWORD_KEY = "keyword"
    }
}
