/*
 * Hosts the notification settings fragment declared in the layout. Both back and the action-bar up
 * arrow go to that fragment when it is present.
 */
package com.lanretix.android.newspass.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.fragment.NotificationSettingsFragment

/**
 * 通知設定。戻る操作は未保存の変更を確かめるフラグメントに任せます。
 */
class NotificationSettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_settings)
        title = getString(R.string.notification_setting_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onBackPressed() {
        // The fragment is found by R.id.fragment. When it is absent, the default back behaviour
        // runs.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment) as NotificationSettingsFragment?
        if (fragment != null) fragment.onBackPressed() else super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up calls onBackPressed, so it takes the same path through the fragment as the back
            // key.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
