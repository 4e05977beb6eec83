/*
 * Hosts an OmikujiFragment created from a URL extra and a source-location extra, with a data-bound
 * toolbar and a swipe-back gesture. Back handling goes to the fragment first. The activity runs
 * its default back step only when the fragment returns true, and the slide-out animation plays in
 * both cases. The start time is taken in onCreate, and each onStop sends a view log with the
 * elapsed seconds under a fixed location. Toolbar home and back clicks navigate and log under
 * "omikuji", while share, more and font-size clicks do nothing.
 */
package com.lanretix.android.newspass.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils
import androidx.databinding.DataBindingUtil
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ActivityOmikujiBinding
import com.lanretix.android.newspass.fragment.OmikujiFragment
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.viewmodel.ToolbarViewModel

class OmikujiActivity : AppCompatActivity(), ToolbarViewModel.OnToolbarClickListener {
    private lateinit var binding: ActivityOmikujiBinding
    private var startTime = 0L
    lateinit var toolbarViewModel: ToolbarViewModel
    private var url = ""
    private var sourceLocation = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Plays the entry animation as soon as the activity is created.
        overridePendingTransition(R.anim.slide_in, R.anim.empty)
        startTime = System.currentTimeMillis()
        sourceLocation = intent.getStringExtra(SOURCE_LOCATION) ?: ""
        url = intent.getStringExtra(URL_KEY) ?: ""
        // commit() schedules the transaction rather than running it, so the container inflated by
        // setContentView below is in place before the fragment is attached.
        if (savedInstanceState == null) addOmikujiFragment()
        toolbarViewModel = ToolbarViewModel(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_omikuji)
        binding.viewModel = toolbarViewModel
        setupSwipeBack()
    }

    private fun setupSwipeBack() {
        binding.swipeBack.onSwipeBack = {
            onBackPressed()
            UserActionUtil.onSwipeBack(LOCATION)
        }
    }

    private fun addOmikujiFragment() {
        val fragment = OmikujiFragment.newInstance(url, sourceLocation)
        supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment)
            .commit()
    }

    private fun getOmikujiFragment(): OmikujiFragment =
        supportFragmentManager.findFragmentById(R.id.container) as OmikujiFragment

    override fun onBackPressed() {
        // When the fragment returns false, it has handled back itself and the activity stays open.
        val isPopBackStackNeeded = getOmikujiFragment().onBackPressed()
        if (isPopBackStackNeeded) super.onBackPressed()
        // This runs even when the activity stays open.
        overridePendingTransition(R.anim.empty, R.anim.slide_out)
    }

    override fun onClickShare(view: View) = Unit
    override fun onClickMore(view: View) = Unit
    override fun onClickFontSizeChange(view: View) = Unit
    override fun onClickHome(view: View) {
        getOmikujiFragment() ?: return
        navigateToParent()
        sendClickLog("button_home")
    }

    override fun onClickBack(view: View) {
        getOmikujiFragment() ?: return
        onBackPressed()
        sendClickLog("button_back")
    }

    private fun navigateToParent() {
        NavUtils.getParentActivityIntent(this)?.let {
            // Flags the parent intent before navigating up to it; the same flag is used on the
            // article screen.
            it.putExtra("push_home_button", true)
            NavUtils.navigateUpTo(this, it)
            overridePendingTransition(R.anim.empty, R.anim.slide_out)
        }
    }

    private fun sendClickLog(target: String) {
        val clickLog = ClickLog("omikuji")
        clickLog.addTarget(target)
        NewspassLogger.sharedInstance().send(clickLog)
    }

    private fun sendViewLog() {
        // Unlike the article screen, this log uses the fixed location and not the URL.
        val viewLog = ViewLog(LOCATION, false)
        // Elapsed milliseconds become whole seconds, e.g. 3,999 ms gives 3.
        viewLog.addSessionTime((System.currentTimeMillis() - startTime).toInt() / 1000)
        NewspassLogger.sharedInstance().send(viewLog)
    }

    override fun onStop() {
        super.onStop()
        sendViewLog()
    }

    companion object {
        const val LOCATION = "omikuji"
        /**
         * The key string is the same as LOCATION, so callers put the URL under "omikuji".
         */
        const val URL_KEY = "omikuji"
        const val SOURCE_LOCATION = "source_location"
    }
}
