/*
 * Hosts a StockPriceFragment in its container, with a bottom toolbar and swipe-back. The fragment
 * is added only on a fresh create, and back and home act only while it is present. Clicks and view
 * time are logged under the location "stock_detail". View time runs from each onStart to the
 * matching onStop.
 */
package com.lanretix.android.newspass.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils
import androidx.databinding.DataBindingUtil
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ActivityStockPriceBinding
import com.lanretix.android.newspass.fragment.StockPriceFragment
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.viewmodel.ToolbarViewModel

class StockPriceActivity : AppCompatActivity(),
    ToolbarViewModel.OnToolbarClickListener {

    private var startTimeMillis = 0L

    private lateinit var toolbarViewModel: ToolbarViewModel

    private lateinit var binding: ActivityStockPriceBinding

    /**
     * Returns null when the container is empty or holds a fragment of another type.
     */
    private fun getStockPriceFragment(): StockPriceFragment? {
        return if (supportFragmentManager.findFragmentById(R.id.container) is StockPriceFragment) {
            supportFragmentManager.findFragmentById(R.id.container) as StockPriceFragment
        } else {
            null
        }
    }

    /**
     * commit() is asynchronous, so the fragment may not be found by getStockPriceFragment until
     * the transaction has run.
     */
    private fun addStockPriceFragment() {
        val fragment = StockPriceFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment)
            .commit()
    }

    private fun navigateUpToParent() {
        val upIntent = NavUtils.getParentActivityIntent(this)
        if (upIntent != null) {
            upIntent.putExtra("push_home_button", true)
            NavUtils.navigateUpTo(this, upIntent)
            overridePendingTransition(R.anim.empty, R.anim.slide_out)
        }
    }

    private fun sendViewLog() {
        // The referer is empty; integer division gives whole seconds, e.g. 8,900 ms gives 8.
        val log = ViewLog("stock_detail", "").apply {
            addSessionTime((System.currentTimeMillis() - startTimeMillis).toInt() / 1000)
        }
        NewspassLogger.sharedInstance().send(log)
    }

    private fun sendClickLog(target: String) {
        val log = ClickLog("stock_detail").apply { addTarget(target) }
        NewspassLogger.sharedInstance().send(log)
    }

    private fun setUpToolbar() {

        toolbarViewModel = ToolbarViewModel(this)
        binding.toolbar = toolbarViewModel
        binding.toolbarBottom.apply {
            // When the screen was opened from a push, the home icon is swapped for a different
            // drawable.
            if (intent.getBooleanExtra("lp_from_push", false)) {
                iconHome.setImageResource(R.drawable.ic_article_home_new)
            }
        }

        // supportActionBar is null when the theme has no action bar, and then this block is
        // skipped.
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onClickFontSizeChange(view: View) {

    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.empty, R.anim.slide_out)
    }

    override fun onClickBack(view: View) {
        // If no StockPriceFragment is present, the click is ignored and nothing is logged.
        getStockPriceFragment() ?: return
        onBackPressed()
        sendClickLog("button_return")
    }

    override fun onClickHome(view: View) {
        getStockPriceFragment() ?: return
        navigateUpToParent()
        sendClickLog("button_home")
    }

    override fun onClickShare(view: View) {
        // Do nothing
    }

    override fun onClickMore(view: View) {
        // Do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onStart sets this again before the first view log, so the onStart value is the one that
        // counts.
        startTimeMillis = System.currentTimeMillis()

        overridePendingTransition(R.anim.slide_in, R.anim.empty)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_stock_price
            )

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // here would create a duplicate.
        if(savedInstanceState == null) {
            addStockPriceFragment()
        }

        setUpToolbar()
        setUpSwipeBack()
    }

    override fun onStart() {
        super.onStart()
        startTimeMillis = System.currentTimeMillis()
    }

    /**
     * Sends one view log for each start-to-stop span, e.g. once each time the app goes to the
     * background.
     */
    override fun onStop() {
        super.onStop()
        sendViewLog()
    }

    /**
     * A swipe does the same as back and also reports the swipe under "stock_detail".
     */
    private fun setUpSwipeBack() {
        binding.swipeBack.onSwipeBack = {
            onBackPressed()
            UserActionUtil.onSwipeBack("stock_detail")
        }
    }

    companion object
}
