package com.lanretix.android.newspass.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.fragment.AreaTabSettingFragment

/**
 * 地域タブの設定。地方 → 都道府県 → 市区町村(または検索)のフラグメントを R.id.container で切り替えます。
 */
class AreaTabSettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_area_tab_settings)
        title = getString(R.string.area_tab_setting_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Opened from the menu or from a link ("go_to_area_tab_setting"); both start at the district list.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, AreaTabSettingFragment.newInstance())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up leaves a prefecture, city or search page for the page before it.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
