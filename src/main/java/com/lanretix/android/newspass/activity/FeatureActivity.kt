/*
 * Shows one feature page. onCreate reads the URL, feature id and source location from the intent.
 * On first creation it adds a FeatureFragment to the container, then wires the bottom toolbar and
 * swipe-back to leave the screen. The toolbar's back and home buttons act only while the fragment
 * is present, and each then sends a click log; share, font size and more do nothing. The time
 * captured in onCreate is used on every onStop to send a view log with the elapsed seconds.
 */
package com.lanretix.android.newspass.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils
import androidx.databinding.DataBindingUtil
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ActivityFeatureBinding
import com.lanretix.android.newspass.fragment.FeatureFragment
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.viewmodel.ToolbarViewModel

/**
 * LP 用の機能表示用 Activity
 */
class FeatureActivity : AppCompatActivity(),
                        ToolbarViewModel.OnToolbarClickListener
{
    // Intent extra keys read in onCreate; LOCATION is passed to swipe-back tracking rather than
    // read from the intent.
    companion object {
        const val LP_URL_KEY = "feature"
        const val LP_FEATURE_ID = "feature_id"
        const val LP_SOURCE_LOCATION = "source_location"
        const val LOCATION = "original_contents"
    }

    private lateinit var binding: ActivityFeatureBinding
    lateinit var toolbarViewModel: ToolbarViewModel
    private lateinit var sourceLocation: String
    private lateinit var url: String
    private lateinit var featureId: String
    // Set once in onCreate, so each onStop reports the total time since creation, not since the
    // last resume; stops at 30 s and then 90 s report 30 and 90.
    private var startTime: Long = 0

    //////////////////////////////////////////////////////////
    //
    // Activity Override
    //
    //////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Slide-in animation for activity
        overridePendingTransition(R.anim.slide_in, R.anim.empty)

        startTime = System.currentTimeMillis()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_feature)

        // A missing extra becomes an empty string, so the lateinit fields are always set before
        // the fragment and the logs read them.
        sourceLocation = intent?.getStringExtra(LP_SOURCE_LOCATION)?: ""
        url = intent?.getStringExtra(LP_URL_KEY)?: ""
        featureId = intent.getStringExtra(LP_FEATURE_ID)?: ""

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would put a second one in the container.
        if (savedInstanceState == null) {
            addFeatureFragment(url, featureId, sourceLocation)
        }

        setupToolbar()
        setupSwipeBack()
    }

    override fun onStop() {
        super.onStop()
        sendViewLog()
    }

    // The exit animation is set after super, so it applies to the transition that closes the
    // screen, matching the slide-in set in onCreate.
    override fun onBackPressed() {
        super.onBackPressed()

        //Slide-out animation for activity
        overridePendingTransition(R.anim.empty, R.anim.slide_out)
    }

    //////////////////////////////////////////////////////////
    //
    // Interface ToolbarViewModel.OnToolbarClickListener
    //
    //////////////////////////////////////////////////////////

    override fun onClickBack(view: View) {
        // With no fragment in the container nothing happens, not even the click log.
        getFeatureFragment() ?: return

        onBackPressed()

        sendClickLog("button_back")
    }

    override fun onClickHome(view: View) {
        getFeatureFragment() ?: return
        navigateUpToParent()

        sendClickLog("button_home")
    }

    override fun onClickShare(view: View) {
        // Not support
    }

    override fun onClickFontSizeChange(view: View) {
        // Not support
    }

    override fun onClickMore(view: View) {
        // Not support
    }

    //////////////////////////////////////////////////////////
    //
    // Private Methods
    //
    //////////////////////////////////////////////////////////

    private fun setupToolbar() {
        toolbarViewModel = ToolbarViewModel(this)
        binding.viewModel = toolbarViewModel

        val toolbar = binding.toolbarBottom

        // if this activity started by push then change the icon for home
        if (intent.getBooleanExtra("lp_from_push", false)) {
            toolbar.iconHome.setImageResource(R.drawable.ic_article_home_new)
        }

        val actionBar = supportActionBar
        actionBar?.let { actionBar ->
            actionBar.title = ""
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }


    /*
      スワイプで前画面に戻る
     */
    private fun setupSwipeBack() {
        // Swiping back both leaves the screen and records the swipe under LOCATION.
        binding.swipeBack.onSwipeBack = {
            onBackPressed()
            UserActionUtil.onSwipeBack(LOCATION)
        }
    }

    private fun getFeatureFragment(): FeatureFragment? {
        return supportFragmentManager.findFragmentById(R.id.container) as FeatureFragment
    }

    // featureId is passed as the second argument, sourceContentId.
    private fun addFeatureFragment(articleUrl: String, sourceContentId: String, sourceLocation: String) {
        val fragment = FeatureFragment.newInstance(articleUrl, sourceContentId, sourceLocation)
        supportFragmentManager
            .beginTransaction()
            .add(R.id.container, fragment)
            .commit()
    }

    // If no parent activity is declared, upIntent is null and the home button does nothing except
    // the click log sent by onClickHome.
    private fun navigateUpToParent() {
        val upIntent: Intent? = NavUtils.getParentActivityIntent(this)
        if (upIntent != null) {
            upIntent.putExtra("push_home_button", true)
            NavUtils.navigateUpTo(this, upIntent)
            overridePendingTransition(R.anim.empty, R.anim.slide_out)
        }
    }

    //////////////////////////////////////////////////////////
    //
    //  Send viewLog & clickLog
    //
    //////////////////////////////////////////////////////////

    private fun sendClickLog(target: String) {
        // Every click log uses the "article" category, with the button name as its target.
        val clickLog = ClickLog("article").apply {
            addTarget(target)
        }
        NewspassLogger.sharedInstance().send(clickLog)
    }

    private fun sendViewLog() {
        val viewLog = ViewLog(url, featureId).apply {
            // Integer division truncates elapsed milliseconds to whole seconds; for example, 2,999
            // ms gives 2.
            val sessionTimeInSec = (System.currentTimeMillis() - startTime).toInt() / 1000
            addSessionTime(sessionTimeInSec)
        }

        NewspassLogger.sharedInstance().send(viewLog)
    }
}
