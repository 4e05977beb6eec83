/*
 * Shows the notice list screen with an up arrow in the action bar. Up is handled as back,
 * returning to the previous screen.
 */
package com.lanretix.android.newspass.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.lanretix.android.newspass.R

/**
 * お知らせ一覧。NoticeListFragment はレイアウトから作られます。
 */
class NoticeListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice_list)
        title = getString(R.string.notice_list_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the action bar's up item. Other items fall through to the default
        // handling.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
