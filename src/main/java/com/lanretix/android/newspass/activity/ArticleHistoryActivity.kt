/*
 * Shows the article read-history screen. The screen's list lives in a fragment held in the
 * R.id.fragment container. A menu action clears all history after the user confirms, then asks
 * that fragment to reload. onStart records a start time that onStop reads to log how long the
 * screen was visible, so the two always run as a pair.
 */
package com.lanretix.android.newspass.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.db.repository.ArticleHistoryRepository
import com.lanretix.android.newspass.fragment.ArticleHistoryFragment
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.DeleteLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.log.name.ViewLocation

class ArticleHistoryActivity : AppCompatActivity() {

    /**
     * Milliseconds timestamp set in onStart and read in onStop to measure visible time; it stays 0
     * until the first onStart.
     */
    private var startTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article_history)
        title = getString(R.string.article_history_title)
        // The action bar's up arrow arrives as android.R.id.home, which onOptionsItemSelected
        // treats as a back press.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.article_history_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each handled item returns true to mark it consumed; any other id falls through to the
        // default handling.
        when (item.itemId) {
            R.id.remove_all -> {
                showDeleteAllDialog()
                return true
            }
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun showDeleteAllDialog() {
        val m = "履歴を全て削除しますか？"
        AlertDialog.Builder(this)
                .setTitle("履歴の削除")
                .setMessage(m)
                .setPositiveButton("OK") { _, _ ->
                    NewspassLogger.sharedInstance().send(
                            DeleteLog(
                                    "article_read_history",
                                    "delete_all_button"
                            )
                    )
                    // History is cleared before the fragment refresh so that the refresh reloads
                    // an already empty store.
                    ArticleHistoryRepository.removeAll()

                    // The nullable cast means that if the container holds no fragment yet, the
                    // refresh is skipped and only the stored data is cleared.
                    val f =
                            supportFragmentManager.findFragmentById(R.id.fragment) as ArticleHistoryFragment?
                    if (f != null) {
                        f.refresh()
                    }
                }
                .setNegativeButton("キャンセル", null)
                .show()
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // One view log is sent per onStop. With onStart at 10,000 ms and onStop at 25,500 ms, the
        // session time below is 15,500 / 1000 = 15, because integer division drops the fraction.
        val log = ViewLog(ViewLocation.ArticleReadHistory.toString(), false)
        // Time spent on the screen, in seconds
        log.addSessionTime(((System.currentTimeMillis() - startTime).toInt()) / 1000)
        NewspassLogger.sharedInstance().send(log)
    }
}
