/*
 * Hosts a MultipleArticlesFragment built from four intent extras and wraps it in a data-bound
 * toolbar and a swipe-back gesture. The fragment is added only on a fresh start; after recreation
 * the FragmentManager restores it into R.id.container, where getArticlesFragment finds it. The
 * start time is taken once in onCreate, and every onStop sends a view log with the seconds elapsed
 * since then, so a later stop reports the total time since creation. The toolbar's home and back
 * buttons navigate and send click logs under "article", while its share, more and font-size
 * buttons do nothing.
 */
package com.lanretix.android.newspass.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils
import androidx.databinding.DataBindingUtil
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ActivityMultipleArticlesBinding
import com.lanretix.android.newspass.fragment.MultipleArticlesFragment
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.viewmodel.ToolbarViewModel

class MultipleArticlesActivity : AppCompatActivity(), ToolbarViewModel.OnToolbarClickListener {
    private lateinit var binding: ActivityMultipleArticlesBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recorded only here, not in onStart, so sendViewLog always measures from creation.
        startTime = System.currentTimeMillis()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_multiple_articles)
        // A missing URL becomes an empty string; the field is reused as the page identifier in the
        // view log.
        url = intent.getStringExtra(LP_URL_KEY) ?: ""
        val initialPosition = intent.getIntExtra(LP_POSITION_KEY, 0)
        val viewLocation = intent.getStringExtra(LP_VIEW_LOCATION_KEY) ?: ""
        val fromPush = intent.getBooleanExtra(LP_VIEW_FROM_PUSH_KEY, false)
        // On recreation the restored fragment already occupies the container, so adding another
        // would stack a duplicate.
        if (savedInstanceState == null) addArticlesFragment(url, initialPosition, viewLocation, fromPush)
        setupToolbar()
        setupSwipeBack()
    }

    private fun setupToolbar() {
        toolbarViewModel = ToolbarViewModel(this)
        binding.viewModel = toolbarViewModel
        val toolbarBottom = binding.toolbarBottom
        // Launches from a push notification show a different home icon; the same extra is also
        // passed to the fragment.
        if (intent.getBooleanExtra(LP_VIEW_FROM_PUSH_KEY, false)) toolbarBottom.iconHome.setImageResource(R.drawable.ic_article_home_new)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupSwipeBack() {
        // Swiping runs the same back handling as the system back key, then records the gesture
        // under this screen's location.
        binding.swipeBack.onSwipeBack = {
            onBackPressed()
            UserActionUtil.onSwipeBack(LOCATION)
        }
    }

    private fun addArticlesFragment(url: String, initialPosition: Int, viewLocation: String, fromPush: Boolean) {
        val fragment = MultipleArticlesFragment.newInstance(url, initialPosition, viewLocation, fromPush)
        supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment)
            .commit()
    }

    /**
     * Returns the fragment added by addArticlesFragment or restored after recreation.
     */
    private fun getArticlesFragment(): MultipleArticlesFragment =
        supportFragmentManager.findFragmentById(R.id.container) as MultipleArticlesFragment

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the slide-out exit after the default back handling has run.
        overridePendingTransition(R.anim.empty, R.anim.slide_out)
    }

    override fun onClickShare(view: View) = Unit
    override fun onClickMore(view: View) = Unit
    override fun onClickFontSizeChange(view: View) = Unit
    override fun onClickHome(view: View) {
        getArticlesFragment() ?: return
        navigateToParent()
        sendClickLog(TARGET_HOME)
    }

    override fun onClickBack(view: View) {
        getArticlesFragment() ?: return
        onBackPressed()
        sendClickLog(TARGET_BACK)
    }

    private fun navigateToParent() {
        // The parent comes from the activity's declared parent. If none is declared, nothing
        // happens, although onClickHome still sends its click log.
        NavUtils.getParentActivityIntent(this)?.let {
            it.putExtra("push_home_button", true)
            NavUtils.navigateUpTo(this, it)
            overridePendingTransition(R.anim.empty, R.anim.slide_out)
        }
    }

    private fun sendClickLog(target: String) {
        val clickLog = ClickLog("article")
        clickLog.addTarget(target)
        NewspassLogger.sharedInstance().send(clickLog)
    }

    private fun sendViewLog() {
        val viewLog = ViewLog(url, LOCATION)
        // Converts elapsed milliseconds to whole seconds, e.g. 65,400 ms / 1000 = 65.
        viewLog.addSessionTime((System.currentTimeMillis() - startTime).toInt() / 1000)
        NewspassLogger.sharedInstance().send(viewLog)
    }

    override fun onStop() {
        super.onStop()
        sendViewLog()
    }

    /**
     * An IllegalArgumentException thrown during the superclass detach is printed instead of being
     * propagated.
     */
    override fun onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Extra keys that the caller must use when it builds the launching intent.
         */
        const val LP_URL_KEY = "article_id"
        const val LP_POSITION_KEY = "article_position"
        const val LP_VIEW_LOCATION_KEY = "lp_view_location"
        const val LP_VIEW_FROM_PUSH_KEY = "lp_from_push"

        const val LOCATION = "multiple_push_lp"
        const val TARGET_HOME = "button_home"
        const val TARGET_BACK = "button_back"
    }

    private var startTime = 0L
    private var url: String = ""
    lateinit var toolbarViewModel: ToolbarViewModel
}
