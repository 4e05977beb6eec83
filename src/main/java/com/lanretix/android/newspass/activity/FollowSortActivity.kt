/*
 * Hosts the follow sort screen. The up button acts as back, and onCreate always sets RESULT_OK, so
 * the caller gets OK however the screen is closed.
 */
package com.lanretix.android.newspass.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.fragment.FollowSortFragment

/**
 * フォローのソートをする画面
 */
class FollowSortActivity : AppCompatActivity() {
    companion object {
        const val FROM_TUTORIAL_KEY = "tutorial"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a tutorial extra above 1, such as 2, puts the tutorial variant of
        // FollowSortFragment in place; a missing extra (0) or 1 replaces nothing.
        if (intent.getIntExtra(FROM_TUTORIAL_KEY, 0) > 1) {
            //Set Fragment From Tutorial
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragment, FollowSortFragment.newInstance(true)
                )
                .commit()
        }
        setContentView(R.layout.activity_follow_sort)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setResult(RESULT_OK)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
