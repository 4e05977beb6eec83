/*
 * Hosts the tab sorting screen and reports back to its caller whether the order changed. The
 * toolbar up arrow and every key press replace the result with an intent that carries
 * TabSortAdapter.isUpdated under TAB_SORT_UPDATED, so the caller sees the flag as it was when the
 * user left. onCreate sets a bare RESULT_OK as the default. When the launching intent has a "from"
 * extra, onResume shows a toast naming the Tab that matches the tab_id extra.
 */
package com.lanretix.android.newspass.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.fragment.adapter.TabSortAdapter

class TabSortActivity : AppCompatActivity() {

    companion object {
        const val FROM = "from"
        const val TAB_ID = "tab_id"
        const val TAB_SORT_UPDATED = "TAB_SORT_UPDATED"
    }

    /**
     * Lazy, so the intent is read only once the activity is attached; null when the caller passed
     * no "from" extra, which suppresses the toast.
     */
    private val fromExtra = lazy { intent.getStringExtra(FROM) }
    /**
     * A missing tab_id gives 0, which getType maps to UNKNOWN.
     */
    private val tabIdExtra = lazy { intent.getIntExtra(TAB_ID, 0) }

    private val fromParam by fromExtra
    private val tabId by tabIdExtra

    /**
     * Built fresh on each call, so it reads isUpdated at the moment of leaving rather than when
     * the screen opened.
     */
    private fun buildResult() : Intent {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putBoolean(TAB_SORT_UPDATED, TabSortAdapter.isUpdated)
        intent.putExtras(bundle)

        return intent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tab_sort)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Default result with no extras, so the caller gets no TAB_SORT_UPDATED value unless an
        // exit handler below replaces it.
        setResult(Activity.RESULT_OK)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_OK, buildResult())
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs for any key, not only back; the result is set before super handles the key, so a back
     * press finishes with the extras in place.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        setResult(Activity.RESULT_OK, buildResult())
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Shown on every resume, including a return from another screen, as long as the extra was
        // given.
        if (fromParam != null) {
            val toast = Toast.makeText(
                this,
                Tab.getType(tabId).toString() + "を追加してください。",
                Toast.LENGTH_LONG
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    enum class Tab(val id: Int, val tabName: String) {
        VIDEO(1050, "動画タブ"),
        COUPON(9001, "クーポンタブ"),
        COVID19(312, "新型ウイルスタブ"),
        UNKNOWN(0, "タブ");

        override fun toString() = tabName

        companion object {
            /**
             * Linear scan in declared order that returns the first match, so getType(9001) gives
             * COUPON while getType(42) falls through to UNKNOWN.
             */
            fun getType(id: Int): Tab {
                values().forEach {
                    if (it.id == id) return it
                }

                return UNKNOWN
            }
        }
    }
}
